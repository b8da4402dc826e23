package net.renbevo.ryujinroku.define;

/**
 * ゲーム全体で使用する定数を集めたクラス。
 */
public class Def {
	public static final float PI = (float)Math.PI;

	/** このゲームのメインとなるゲーム領域のワイド */
	public static final int W = 384;

	/** このゲームのメインとなる領域 */
	public static final int H = 492;

	/**
	 * The bottom of the UI drawn below the game area, and so the base screen's height: 492 + 100 = 592.
	 */
	public static final int H_end = H + 100; //UIここからかく
}
