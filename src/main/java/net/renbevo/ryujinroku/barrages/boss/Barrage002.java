/*
 * Boss pattern on a 560-frame cycle, timed by _cnt modulo 560. At frame 1, five emitters each
 * release eight directions of paired bullets that curl opposite ways and burst into six-bullet
 * lines at their 130th frame. At frames 180, 230, 280 and 330, half-circle fans appear beside the
 * boss and turn into aimed six-bullet lines at their 90th frame.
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
public class Barrage002 extends BaseBarrage {
	//----------------------------------------
	// private static変数
	//----------------------------------------
	/** 最初の同心円鯖の状態です。 */
	private static final int STT_START = 0;
	/**
	 * Tags stored in Bullet.status. The first-wave pair uses STT_START and STT_START + 1, and fans
	 * use STT_HALF_CIR + i % 2, so each pair of values must stay adjacent.
	 */
	private static final int STT_HALF_CIR = 10;
	private static final int STT_HALF_CIR_REV = 11;

	private static final int STT_SCND = 2;
	private static final int STT_HALF_SCND = 12;

	//----------------------------------------
	// メソッド
	//----------------------------------------
	public Barrage002(Facade facade, IGettableHp impl) {
		super(facade, impl);
	}

	/**
	 * 弾幕の登録を行います。
	 */
	@Override
	protected void register() {
		PointF pt = _facade.getBossPos();
		float angle = _facade.getAngleBossToPlayer();
		int cnt = _cnt % 560;
		if (1 == cnt) {
			//弾の色の配列です。
			int[] col = new int[] {ImgData.BUL_COL_YELLOW, ImgData.BUL_COL_LIME, ImgData.BUL_COL_CYAN, ImgData.BUL_COL_LIME, ImgData.BUL_COL_YELLOW};
			// Emitter x positions are 60 apart and symmetric about 192; the y values are offset by
			// −30 or +30 from the boss.
			float[] x = new float[] {72, 132, 192, 252, 312};
			float[] y = new float[] {pt.y, pt.y + 30, pt.y - 30, pt.y + 30, pt.y};
			float[] spd = new float[] {1.4f, 1.2f, 1.6f, 1.2f, 1.4f};
			float hitRange = ImgData.ins().getBulHitRange(ImgData.BUL_TYPE_BUTTERFLY);
			for (int i = 0; i < 5; ++i) {
				int handle = ImgData.ins().getBul(ImgData.BUL_TYPE_BUTTERFLY, col[i]);
				for (int s = 0; s < 8; ++s) {
					// t = 0 and t = 1 put two bullets on the same path with statuses 0 and 1,
					// which then curl opposite ways.
					for (int t = 0; t < 2; ++t) {
						Bullet bul = new Bullet(x[i], y[i],
								angle + s * PI / 4, spd[i], handle, STT_START + t, hitRange);
						bul.col = col[i];
						_list.add( bul );
					}
				}
			}
			SndData.ins().setPlay(SndData.ENEMY_SHOT);
		}
		for (int i = 0; i < 4; ++i) {
			// i from 0 to 3 gives frames 180, 230, 280 and 330. Even i spawns 100 left of the
			// boss, odd i 100 right, and i of 2 or 3 has y reduced by 50.
			if (cnt == 180 + 50 * i) {
				float hitRange = ImgData.ins().getBulHitRange(ImgData.BUL_TYPE_BUTTERFLY);
				int handle = ImgData.ins().getBul(ImgData.BUL_TYPE_BUTTERFLY, ImgData.BUL_COL_BLUE);
				// Angles run from π to π + 7π/8 in π/8 steps, a half circle of eight bullets.
				for (int s = 0; s < 8; ++s) {
					Bullet bul = new Bullet(
							pt.x - 100 + (i % 2) * 200, pt.y + 30 - (i / 2) * 50,
							PI + PI / 8 * s, 1.2f, handle, STT_HALF_CIR + i % 2, hitRange);
					_list.add( bul );
				}
				SndData.ins().setPlay(SndData.ENEMY_SHOT);
			}
		}
	}

	/**
	 * 弾幕の更新を行います。
	 */
	@Override
	protected void updateBullets() {
		// Size is read once, so bullets spawned in this pass wait for the next update.
		int size = _list.size();
		for (int i = 0; i < size; ++i) {
			Bullet bul = _list.get(i);
			if (bul.status == STT_START || bul.status == STT_START + 1) {
				// 1° per frame for 130 frames turns each bullet 130°; status 0 adds the turn and
				// status 1 subtracts it.
				if (bul.status == STT_START) {
					if (bul.cnt < 130) bul.ang += 1 * PI / 180f;
				} else {
					if (bul.cnt < 130) bul.ang -= 1 * PI / 180f;
				}
				if (bul.cnt == 130) {
					float hitRange = ImgData.ins().getBulHitRange(ImgData.BUL_TYPE_BUTTERFLY);
					int handle = ImgData.ins().getBul(ImgData.BUL_TYPE_BUTTERFLY, bul.col);
					// Six bullets along the current heading, with speeds from 0.7 up to 0.7 +
					// 25/12 ≈ 2.78.
					for (int s = 0; s < 6; ++s) {
						_list.add( new Bullet(bul.pt.x, bul.pt.y,
								bul.ang, 0.7f + 5f / 12f * s, handle, STT_SCND, hitRange) );
					}
					bul.disable();
					SndData.ins().setPlay(SndData.ENEMY_SHOT_KIRAN);
				}
			}
			if (bul.status == STT_HALF_CIR ||
					bul.status == STT_HALF_CIR_REV) {
				if (bul.status == STT_HALF_CIR) {
					if (bul.cnt < 130) bul.ang -= 1 * PI / 180f;
				} else {
					if (bul.cnt < 130) bul.ang += 1 * PI / 180f;
				}
				if (bul.cnt == 90) {
					float hitRange = ImgData.ins().getBulHitRange(ImgData.BUL_TYPE_BUTTERFLY);
					int handle = ImgData.ins().getBul(ImgData.BUL_TYPE_BUTTERFLY, bul.col);
					float ang = _facade.getAngleToPlayer(bul.pt);
					// Speeds run from 0.9 up to 0.9 + 25/15 ≈ 2.57, all along the aimed angle.
					for (int s = 0; s < 6; ++s) {
						_list.add( new Bullet(bul.pt.x, bul.pt.y,
								ang, 0.9f + 5f / 15f * s, handle, STT_HALF_SCND, hitRange) );
					}
					bul.disable();
					SndData.ins().setPlay(SndData.ENEMY_SHOT);
				}
			}
		}
	}
}
