/*
 * Circle collision test for two points: a hit when the squared distance is below the squared
 * radius sum, so no square root is taken.
 */
package net.renbevo.ryujinroku.utils;

import android.graphics.PointF;

/**
 * 計算のutils
 */
public class MathUtils {

	/**
	 * 二点の距離がrangeより近ければ当たり。
	 * @param range 両者の当たり判定の半径の和
	 */
	public static boolean isHit(PointF a, PointF b, float range) {
		float dx = a.x - b.x;
		float dy = a.y - b.y;
		// The comparison is strict, so exact touching is no hit: (0, 0) and (3, 4) at range 5
		// miss, while range 5.01 hits.
		return dx * dx + dy * dy < range * range;
	}

	/**
	 * インスタンス化させない
	 */
	private MathUtils() {
	}
}
