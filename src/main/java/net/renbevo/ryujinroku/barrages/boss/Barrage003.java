/*
 * Boss pattern on a 120-frame cycle, timed by _cnt modulo 120: at frame 1 it fires five arms of
 * three large bullets around the player angle.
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
public class Barrage003 extends BaseBarrage {
	//----------------------------------------
	// メソッド
	//----------------------------------------
	public Barrage003(Facade facade, IGettableHp impl) {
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
			int handle = ImgData.ins().getBul(ImgData.BUL_TYPE_ODAMA, ImgData.BUL_COL_BLUE);
			float hitRange = ImgData.ins().getBulHitRange(ImgData.BUL_TYPE_ODAMA);
			float[] spd = new float[] {2.8f, 3, 2.8f};
			// Arms are 2π/5 apart, covering the full circle.
			for (int i = 0; i < 5; ++i) {
				for (int s = 0; s < 3; ++s) {
					// Within an arm the bullets sit at −π/10, 0 and +π/10; the middle one moves at
					// 3, slightly faster than the 2.8 of its sides.
					_list.add(new Bullet(pt.x, pt.y,
							angle + 2 * PI / 5 * i - 1 * PI / 10 + 2 * PI / 20 * s,
							spd[s], handle, 0, hitRange));
				}
			}
			SndData.ins().setPlay(SndData.ENEMY_SHOT_KIRAN);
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
