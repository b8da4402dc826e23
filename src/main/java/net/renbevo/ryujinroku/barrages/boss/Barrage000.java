/*
 * Boss pattern on a 300-frame cycle, timed by _cnt modulo 300. register fires six-way curving
 * volleys in frames 0 to 59 and a three-layer ring at frame 120. At frame 150 it adds a four-layer
 * ring, but only while the HP rate is below 0.5. updateBullets turns the curving bullets, then
 * slows and stops the BARA_0 ring bullets and at their 100th frame splits each one into eight.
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
public class Barrage000 extends BaseBarrage {
	//----------------------------------------
	// private static変数
	//----------------------------------------
	/** 弾の状態です。 */
	private final static int BARA_0 = 0;
	/**
	 * These tags go in Bullet.status. REN_0 marks curving bullets, BARA_0 ring bullets that split,
	 * and BARA_1 the pieces they split into.
	 */
	private final static int BARA_1 = 1;
	private final static int REN_0 = 2;

	//----------------------------------------
	// メソッド
	//----------------------------------------
	public Barrage000(Facade facade, IGettableHp impl) {
		super(facade, impl);
	}

	/**
	 * 弾幕の登録を行います。
	 */
	@Override
	protected void register() {
		PointF pt = _facade.getBossPos();
		float angle = _facade.getAngleBossToPlayer();
		int cnt = _cnt % 300;

		//背面から放射状に襲いくる弾を通過（速い）
		if (cnt >= 0 && cnt < 60 && cnt % 4 == 0) {
			int handle = ImgData.ins().getBul(ImgData.BUL_TYPE_BUTTERFLY, ImgData.BUL_COL_BLUE);
			float hitRange = ImgData.ins().getBulHitRange(ImgData.BUL_TYPE_BARRIER);
			// Every fourth frame from 0 to 56 gives 15 volleys of six bullets spaced π/3 apart.
			for (int i = 0; i < 6; ++i) {
				_list.add( new Bullet(pt.x, pt.y, angle + PI / 3 * i, 3, handle, REN_0, hitRange, 240) );
			}
			if (cnt % 8 == 0) SndData.ins().setPlay(SndData.ENEMY_SHOT_KIRAN);
		}

		//1周目
		if (cnt == 120) {
			int handle = ImgData.ins().getBul(ImgData.BUL_TYPE_BUTTERFLY, ImgData.BUL_COL_BLUE);
			float hitRange = ImgData.ins().getBulHitRange(ImgData.BUL_TYPE_BARRIER);
			for (int s = 0; s < 3; ++s) {
				for (int i = 0; i < 6; ++i) {
					// Layer s turns by π/15 and speeds up by 5/6, giving speeds 3.5, about 4.33
					// and about 5.17.
					_list.add( new Bullet(pt.x, pt.y, angle + PI / 3 * i + PI / 15 * s, 3.5f + 5f / 6f * s, handle, BARA_0, hitRange, 240) );
				}
			}
			SndData.ins().setPlay(SndData.ENEMY_SHOT);
		}

		//2周目
		if (_implHpRateGetter.getRemainHpRate() < 0.5f && cnt == 150) {
			int handle = ImgData.ins().getBul(ImgData.BUL_TYPE_BUTTERFLY, ImgData.BUL_COL_BLUE);
			float hitRange = ImgData.ins().getBulHitRange(ImgData.BUL_TYPE_BARRIER);
			for (int s = 0; s < 4; ++s) {
				for (int i = 0; i < 8; ++i) {
					// Each layer holds eight bullets π/4 apart, with speeds from 3.5 up to 3.5 +
					// 15/8 = 5.375.
					_list.add( new Bullet(pt.x, pt.y, angle + PI / 4 * i + PI / 15 * s, 3.5f + 5f / 8f * s, handle, BARA_0, hitRange, 240) );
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
			// For REN_0 bullets, a turn of 2π/180 per frame over 180 frames adds up to 2π, one
			// full circle.
			Bullet bul = _list.get(i);

			//背後に回り込む弾は曲がる
			if (bul.status == REN_0 && bul.cnt < 180) bul.ang += 2f * PI / 180f;

			if (bul.status != BARA_0) continue;
			// Multiplying by 0.95 on frames 30 to 79, 50 times, leaves about 8% of the speed;
			// frame 80 then sets it to zero.
			if (30 <= bul.cnt && bul.cnt < 80) bul.spd *= 0.95;
			if (80 == bul.cnt) bul.spd = 0;
			if (bul.cnt == 100) {
				int handle = ImgData.ins().getBul(ImgData.BUL_TYPE_BUTTERFLY, ImgData.BUL_COL_BLUE);
				float hitRange = ImgData.ins().getBulHitRange(ImgData.BUL_TYPE_BARRIER);
				// Offsets by −π/8, and t adds π/4, so the two columns sit π/8 either side of
				// getAngleToBoss for this bullet's position.
				float ang = _facade.getAngleToBoss(bul.pt) - PI / 8;
				for (int k = 0; k < 4; ++k) {
					for (int t = 0; t < 2; ++t) {
						// Four speeds, 1, 1.4, 1.8 and 2.2, each using the next image handle,
						// handle + k.
						_list.add( new Bullet(bul.pt.x, bul.pt.y,
								ang + t * PI / 4, 1 + 2f / 5 * k, handle + k, BARA_1, hitRange, 120) );
					}
				}
				bul.disable();
				SndData.ins().setPlay(SndData.ENEMY_SHOT);
			}
		}
	}
}
