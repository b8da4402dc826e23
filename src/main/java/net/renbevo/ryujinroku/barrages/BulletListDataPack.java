/*
 * Pairs a bullet list with an IOnBulletDelete handler, so both can be handed over as one object.
 */
package net.renbevo.ryujinroku.barrages;

import java.util.LinkedList;

import net.renbevo.ryujinroku.bullets.Bullet;
import net.renbevo.ryujinroku.interfaces.IOnBulletDelete;

/**
 * 弾迷路を渡す時にリストだけでなく、リストを削除するクラスも渡す必要があります。
 * そこで、渡すリストとクラスを保持するクラスを作成しました。
 *
 */
public class BulletListDataPack {
	public LinkedList<Bullet> list = null;
	public IOnBulletDelete impl = null;
}
