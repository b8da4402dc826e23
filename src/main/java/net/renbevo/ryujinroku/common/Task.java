package net.renbevo.ryujinroku.common;

import javax.microedition.khronos.opengles.GL10;

/**
 * A per-frame object. Overrides call super and stop early when it returns false.
 */
public abstract class Task {
	/** タスクを更新する。オーバーライドしてね
	 *
	 * @return 処理を続けるなら true
	 */
	public boolean update(){
		return true;
	}

	/** 描画する。オーバーライドしてね
	 *
	 * @return 処理を続けるなら true
	 */
	public boolean draw(GL10 gl){
		return true;
	}
}
