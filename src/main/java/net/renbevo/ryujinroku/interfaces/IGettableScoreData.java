/*
 * Exposes score, life count, bomb count and graze for display.
 */
package net.renbevo.ryujinroku.interfaces;

/**
 * スコア表示できるインターフェイス
 */
public interface IGettableScoreData {
	public int getScore();
	public int getLifeN();
	public int getBombN();
	public int getGraze();
}
