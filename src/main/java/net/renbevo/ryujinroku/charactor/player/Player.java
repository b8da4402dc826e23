/*
 * Keeps the player ship. Touch events go through a Finger whose deltas come back to onMove, which
 * moves the position and clamps it while the status controller allows control. update starts the
 * looping shot sound and drifts the ship upward while control is off. draw blinks the sprite while
 * invincible, and drawUpperLayer spins the hit-area image in slow mode. onOneDead spends a life,
 * resets position and hp, and hands the status controller either dead or deadReally.
 */
package net.renbevo.ryujinroku.charactor.player;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import net.renbevo.dxlib.define.BlendMode;
import net.renbevo.dxlib.dx;
import net.renbevo.ryujinroku.barrages.BulletListDataPack;
import net.renbevo.ryujinroku.barrages.player.Barrage;
import net.renbevo.ryujinroku.charactor.base.BaseCharactor;
import net.renbevo.ryujinroku.data.images.ImgData;
import net.renbevo.ryujinroku.data.sounds.SndData;
import net.renbevo.ryujinroku.define.Def;
import net.renbevo.ryujinroku.interfaces.IGettablePosInfo;
import net.renbevo.ryujinroku.interfaces.IGettableScoreData;
import net.renbevo.ryujinroku.utils.Lg;

public class Player extends BaseCharactor implements IOnMoveListener,IGettablePosInfo,IGettableScoreData {
	/**
	 * Pixels the ship rises per update while not controllable, which carries it up from the
	 * respawn point at y 572.
	 */
	private static final int OUT_UP_SPD = 3;//3 pixel
	private Finger _finger = null;
	private int _score = 0;
	private int _graze = 0;
	private int _bombN = 4;

	@Override
	public void initialize(){
		_barrage = new Barrage(_facade);
	}
	public Player() {
		// initialize
		_pt.x = 192f;
		_pt.y = 393f;
		_cnt = 0;
		_finger = new Finger(this);
		_lifeN = 3;
		_statusController = new PlayerStatusController();

		_hitRange = 3f;
		_hp=1f;
	}


	@Override
	public boolean update() {
		boolean flag = super.update();
		if (!flag)
			return flag;

		// Starts only when the count is 1, after the count was set to 0 in the constructor.
		if(_cnt==1)
			SndData.ins().setPlay(SndData.PLAYER_SHOT,true);

		if(!_statusController.isControllable()){
			_pt.y-=OUT_UP_SPD;
		}
		_cnt++;

		return flag;
	}

	@Override
	public boolean draw(GL10 gl) {
		boolean flag = super.draw(gl);
		if (!flag) {
			return flag;
		}

		// Example: at counts 0, 3 and 6 the normal sprite is drawn, and at other counts the faded
		// one, so the ship blinks.
		if(_statusController.isInvincible() && _cnt%3 != 0){
			dx.DrawRotaGraph(gl, _pt.x, _pt.y, 1f, -(float)(Math.PI/2f),ImgData.ins().get(ImgData.PLAYER),BlendMode.ALPHA,0.2f);
		}else{
			dx.DrawRotaGraph(gl, _pt.x, _pt.y, 1f, -(float)(Math.PI/2f),ImgData.ins().get(ImgData.PLAYER));
		}

		return flag;
	}
	@Override
	public boolean drawUpperLayer(GL10 gl) {
		boolean flag = super.drawUpperLayer(gl);
		if(!flag){
			return flag;
		}
		if(_finger.isSlowMode()){
			// The two copies spin in opposite directions at PI/120 per count, one full turn every
			// 240 counts.
			dx.DrawRotaGraph(gl, _pt.x, _pt.y, 1f,-(float)(Math.PI/120f)*_cnt,ImgData.ins().get(ImgData.PLAYER_HitArea));
			dx.DrawRotaGraph(gl, _pt.x, _pt.y, 1f, (float)(Math.PI/120f)*_cnt,ImgData.ins().get(ImgData.PLAYER_HitArea));
		}

		return flag;
	}

	/**
	 * フィンガーにタッチイベント転送
	 * @param e 渡すイベント
	 */
	public void onTouch(MotionEvent e) {
		_finger.onTouch(e);
	}
	/**
	 * プレイヤーを移動させる
	 * 操作不能中は動かない
	 * @param x
	 * @param y
	 */
	@Override
	public void onMove(float x,float y){
		if(_statusController.isControllable()){
			_pt.x += x;
			_pt.y += y;
			// Clamps each axis to 0..Def.W and 0..Def.H after the move.
			if(_pt.x< 0){
				_pt.x = 0;
			}
			if(_pt.y< 0){
				_pt.y = 0;
			}
			if(_pt.x> Def.W){
				_pt.x = Def.W;
			}
			if(_pt.y> Def.H){
				_pt.y = Def.H;
			}
		}
	}


	@Override
	public BulletListDataPack getBulletList() {
		return _barrage.getBulletList();
	}
	@Override
	public BulletListDataPack getAdversaryBulletList() {
		return _facade.getBossBulletList();
	}

	@Override
	protected void onOneDead() {
		_lifeN--;
		Lg.d("onOneDead()");
		// _lifeN starts at 3, so the fourth death leaves -1 and takes the deadReally branch.
		if(_lifeN>=0){
			Lg.d("onOneDead() >= 0");
			_statusController.dead();
		}else{
			Lg.d("onOneDead() == 0");
			_statusController.deadReally();
			// Stops the shot sound, which update started looping.
			SndData.ins().stop(SndData.PLAYER_SHOT);
		}
		SndData.ins().setPlay(SndData.PLAYER_DEATH);
		// Respawn lies at a larger y than the starting point of 393, and the upward drift while
		// uncontrollable brings the ship back up.
		_pt.x=192f;
		_pt.y=572f;
		_hp=1f;
	}


	@Override
	public int getScore() {
		return _score;
	}
	@Override
	public int getLifeN() {
		return _lifeN;
	}
	@Override
	public int getGraze() {
		return _graze;
	}
	@Override
	public int getBombN() {
		return _bombN;
	}
}
