/*
 * Holds a rectangle inside an image as four UV edges; width and height are derived as right minus
 * left and bottom minus top, with no ordering of the edges enforced.
 */
package net.renbevo.dxlib;

/**
 * ＊このクラスはエンジン用クラスです。
 *
 * 画像内の矩形をUV座標（0.0〜1.0）で持つクラスです。
 */
public class D_uv {
	public float left;
	public float top;
	public float right;
	public float bottom;

	public D_uv(float left, float top, float right, float bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	// 幅を取得
	public float width() {
		return right - left;
	}

	// 高さを取得
	public float height() {
		return bottom - top;
	}
}
