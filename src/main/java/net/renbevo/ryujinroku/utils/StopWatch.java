/*
 * Measures elapsed wall-clock milliseconds since construction or the last start() call.
 */
package net.renbevo.ryujinroku.utils;

/**
 * ストップワッチ
 * 現在時刻のミリ秒を持っている。
 */
public class StopWatch {
	private long _t;

	public StopWatch() {
		_t = System.currentTimeMillis();
	}

	public void start() {
		_t = System.currentTimeMillis();
	}

	/**
	 * 経過時間を取得する。
	 */
	public int getDiff() {
		// The result is in milliseconds, and the int cast holds up to about 24.8 days.
		return (int)(System.currentTimeMillis() - _t);
	}
}
