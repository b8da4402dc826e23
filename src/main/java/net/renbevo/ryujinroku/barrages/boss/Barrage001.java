/*
 * Boss pattern on a 120-frame cycle, timed by _cnt modulo 120. At frame 1 it fires five arms of
 * five large bullets around the player angle and remembers that angle. At frame 40, below an HP
 * rate of 0.7, it fires eight-bullet arms offset from the remembered angle. At frame 80, below
 * 0.4, it fires faster pink arms aimed at the current angle.
 */
package net.renbevo.ryujinroku.barrages.boss;

import android.graphics.PointF;

import net.renbevo.ryujinroku.Facade;
import net.renbevo.ryujinroku.barrages.base.BaseBarrage;
import net.renbevo.ryujinroku.bullets.Bullet;
import net.renbevo.ryujinroku.charactor.enemy.boss.IGettableHp;
import net.renbevo.ryujinroku.data.images.ImgData;
import net.renbevo.ryujinroku.data.sounds.SndData;

/**
 * ボスの弾幕です。
 *
 */
public class Barrage001 extends BaseBarrage {
	//----------------------------------------
	// メンバ変数
	//----------------------------------------
	/**
	 * 一層目の弾幕の時の「自機狙い」の角度。
	 */
	private float _remAngle = 0;

	//----------------------------------------
	// メソッド
	//----------------------------------------
	public Barrage001(Facade facade, IGettableHp impl) {
		super(facade, impl);
	}

	/**
	 * 弾幕の登録を行います。
	 */
	@Override
	protected void register() {
		PointF pt = _facade.getBossPos();
		float angle = _facade.getAngleBossToPlayer();
		int cnt = _cnt % 120;

		//1周目
		if (cnt == 1) {
			// Saved so the frame-40 fan follows the angle at frame 1, not the angle 39 frames
			// later.
			_remAngle = angle;
			int handle = ImgData.ins().getBul(ImgData.BUL_TYPE_ODAMA, ImgData.BUL_COL_BLUE);
			float hitRange = ImgData.ins().getBulHitRange(ImgData.BUL_TYPE_ODAMA);
			// Speeds peak at the middle. Each arm's five bullets, spread π/20 apart from −π/10 to
			// +π/10, form an arrowhead with the centre bullet leading.
			float[] spd = new float[] {2, 2.5f, 3, 2.5f, 2};
			for (int i = 0; i < 5; ++i) {
				for (int s = 0; s < 5; ++s) {
					_list.add(new Bullet(pt.x, pt.y,
							angle + 2 * PI / 5 * i - PI / 10 + PI / 20 * s,
							spd[s], handle, 0, hitRange));
				}
			}
			SndData.ins().setPlay(SndData.ENEMY_SHOT);
		}

		//2周目
		if (cnt == 40 && (_implHpRateGetter.getRemainHpRate() < 0.7f)) {
			int handle = ImgData.ins().getBul(ImgData.BUL_TYPE_BUTTERFLY, ImgData.BUL_COL_BLUE);
			float hitRange = ImgData.ins().getBulHitRange(ImgData.BUL_TYPE_BUTTERFLY);
			float[] spd = new float[] {1.4f, 1.8f, 2.2f, 2.6f, 3, 2.6f, 2.2f, 1.8f};
			// Shifts the fan by 4π/20 = π/5, half of the 2π/5 gap between arms, so these arms land
			// between the frame-1 arms.
			float ang = _remAngle + 4 * PI / 20;
			for (int i = 0; i < 5; ++i) {
				for (int s = 0; s < 8; ++s) {
					_list.add(new Bullet(pt.x, pt.y,
							ang + 2 * PI / 5 * i - 2 * PI / 10 + PI / 20 * s,
							spd[s], handle, 0, hitRange));
				}
			}
			SndData.ins().setPlay(SndData.ENEMY_SHOT);
		}

		//3周目
		if (cnt == 80 && (_implHpRateGetter.getRemainHpRate() < 0.4f)) {
			int handle = ImgData.ins().getBul(ImgData.BUL_TYPE_BUTTERFLY, ImgData.BUL_COL_PINK);
			float hitRange = ImgData.ins().getBulHitRange(ImgData.BUL_TYPE_BUTTERFLY);
			// Same fan shape as at frame 40, but every speed is 1.2 times higher, from 1.68 to
			// 3.6.
			float[] spd = new float[] {1.4f, 1.8f, 2.2f, 2.6f, 3, 2.6f, 2.2f, 1.8f};
			for (int i = 0; i < 5; ++i) {
				for (int s = 0; s < 8; ++s) {
					_list.add(new Bullet(pt.x, pt.y,
							angle + 2 * PI / 5 * i - 2 * PI / 10 + PI / 20 * s,
							spd[s] * 1.2f, handle, 0, hitRange));
				}
			}
			SndData.ins().setPlay(SndData.ENEMY_SHOT);
		}
	}

	/**
	 * 弾幕の更新を行います。
	 */
	@Override
	protected void updateBullets() {
		for (int i = 0; i < _list.size(); ++i) {
			Bullet bullet = _list.get(i);

		}
	}
}
