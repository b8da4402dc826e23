/*
 * Receives a movement delta in pixels, as Finger.move passes it after any slow-mode scaling.
 */
package net.renbevo.ryujinroku.charactor.player;

public interface IOnMoveListener {
	void onMove(float x,float y);
}
