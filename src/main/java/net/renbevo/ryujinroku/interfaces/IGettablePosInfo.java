/*
 * Marks a class that reports its position as a PointF.
 */
package net.renbevo.ryujinroku.interfaces;

import android.graphics.PointF;

/**
 * 座標つかさどるところはこれつけとく。
 */
public interface IGettablePosInfo {
	public PointF getPoint();
}
