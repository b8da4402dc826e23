/*
 * Common base type for backgrounds; it adds nothing to Task.
 */
package net.renbevo.ryujinroku.background;

import net.renbevo.ryujinroku.common.Task;

/**
 * 背景クラスのベースです。
 * 背景は背後で表示されます。
 */
public class BaseBackground extends Task {
	public BaseBackground() {
	}

}
