/*
 * Lets a caller fetch an object's BulletListDataPack without knowing its class.
 */
package net.renbevo.ryujinroku.interfaces;

import net.renbevo.ryujinroku.barrages.BulletListDataPack;

/**
 * BulletListDataPack を取得できるインターフェイス
 */
public interface IGettableBulletList {
	public BulletListDataPack getBulletList();
}
