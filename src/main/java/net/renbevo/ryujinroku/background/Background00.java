/*
 * Scrolls two copies of one background image upward and draws them, then draws a second image over
 * them at the origin. update shifts and wraps both copies, and draw renders them.
 */
package net.renbevo.ryujinroku.background;

import javax.microedition.khronos.opengles.GL10;

import net.renbevo.dxlib.dx;
import net.renbevo.ryujinroku.data.images.ImgData;

/**
 * 背景です。
 * 一枚絵が表示されます。
 */
public class Background00 extends BaseBackground {
	/** 画像サイズです。高さのみ使用します。（384のはず） */
	private final float IMG_SIZE = 384;

	// 以下の変数は画像スクロールのためのものです。
	private float _y[] = {0, IMG_SIZE};
	/**
	 * Pixels each copy moves per update call.
	 */
	private final float SPD = 2;

	/**
	 * 表示位置の更新を行います。
	 * 画像は二枚切り替わりでスクロールされます。
	 */
	public boolean update() {
		for (int i = 0; i < _y.length; ++i) {
			_y[i] -= SPD;
			// The wrap adds 384 × 2 = 768. A copy that reaches −194 jumps to 574, which keeps it
			// 384 below the other copy, then at 190.
			if (_y[i] < -IMG_SIZE / 2) _y[i] += IMG_SIZE * _y.length;
		}
		return true;
	}

	/**
	 * 描画処理を行います。
	 * シールドイメージ（画面周辺）の描画も行ってしまいます。
	 * この時点では当たり判定はありません。
	 */
	public boolean draw(GL10 gl) {
		//光河の背景を描画します。
		for (int i = 0; i < _y.length; ++i) dx.DrawRotaGraph(gl,
				192, _y[i], 1.5f, -(float)Math.PI / 2,
				ImgData.ins().get(ImgData.BACK_00));

		//シールドを描画します。
		dx.DrawGraph(gl, 0, 0, ImgData.ins().get(ImgData.BACK_01));
		return true;
	}
}
