/*
 * A pattern whose register spawns no bullets; it is built without an HP getter, so
 * _implHpRateGetter stays null.
 */
package net.renbevo.ryujinroku.barrages.boss;

import net.renbevo.ryujinroku.Facade;
import net.renbevo.ryujinroku.barrages.base.BaseBarrage;
import net.renbevo.ryujinroku.bullets.Bullet;

/**
 * テスト。
 *
 */
public class Barrage_test extends BaseBarrage {

	public Barrage_test(Facade facade) {
		super(facade);
	}

	/**
	 * 弾幕の登録を行います。
	 */
	@Override
	protected void register() {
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
