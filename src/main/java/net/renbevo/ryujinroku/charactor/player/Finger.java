/*
 * Turns touch events into relative movement. Each event whose action pointer has id 0 stores its
 * position, and move and up events pass the difference from the last stored position to the
 * listener. That difference is cut to a third while exactly two pointers are down.
 */
package net.renbevo.ryujinroku.charactor.player;

import android.view.MotionEvent;

public class Finger {
	private float _x = 0;
	private float _y = 0;
	private IOnMoveListener _impl = null;
	private int _pointerN = 0;

	public boolean isSlowMode(){
		return _pointerN==2;
	}
	public Finger(IOnMoveListener impl) {
		_impl = impl;
	}

	public void onTouch(MotionEvent e) {
		_pointerN = e.getPointerCount();
		int id = 0;

		int index = e.getActionIndex();
		int pointer_id = e.getPointerId(index);
		// Events whose action pointer has any other id are dropped, but the pointer count above is
		// still updated first.
		if(pointer_id!=id)
			return;

		float x = e.getX();
		float y = e.getY();
		float nextX = 0;
		float nextY = 0;
		switch (e.getAction()) {
		case MotionEvent.ACTION_UP:
			nextX = x - _x;
			nextY = y - _y;
			move(nextX, nextY);
			break;
		case MotionEvent.ACTION_DOWN:
			_x = e.getX();
			_y = e.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			nextX = x - _x;
			nextY = y - _y;
			move(nextX, nextY);
			break;
		}
		_x = x;
		_y = y;
	}

	public void move(float x, float y) {
		// Example: a 9-pixel drag with two fingers down moves the listener 3 pixels.
		if(isSlowMode()){
			_impl.onMove(x/3f, y/3f);
		}else{
			_impl.onMove(x, y);
		}
	}
}
