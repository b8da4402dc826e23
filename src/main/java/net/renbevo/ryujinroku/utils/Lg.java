/*
 * Writes debug messages through android.util.Log under the fixed tag Ryujin.
 */
package net.renbevo.ryujinroku.utils;

import android.util.Log;

/**
 * ログだす用!
 */
public class Lg {
	/**
	 * デバッグログを出力する
	 */
	public static void d(String s) {
		Log.d("Ryujin", s);
	}
}
