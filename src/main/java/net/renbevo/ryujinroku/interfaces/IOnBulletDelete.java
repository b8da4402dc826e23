/*
 * Callback run with a Bullet when that bullet is deleted.
 */
package net.renbevo.ryujinroku.interfaces;

import net.renbevo.ryujinroku.bullets.Bullet;

/**
 * Bulletクラスが消滅するとき呼ばれるインターフェイス
 */
public interface IOnBulletDelete {
	public void OnBulletDelete(Bullet b);
}
