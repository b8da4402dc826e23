/*
 * Base for bullet patterns that run as a Task. Each update first calls register so the subclass
 * can spawn bullets. It then advances every bullet and drops those whose update returns false.
 * Next it calls updateBullets so the subclass can steer bullets, and last it advances the frame
 * counter _cnt that subclasses use for timing. draw renders the bullets that remain, and
 * getBulletList exposes the live list with this object as its delete handler.
 */
package net.renbevo.ryujinroku.barrages.base;

import java.util.Iterator;
import java.util.LinkedList;

import javax.microedition.khronos.opengles.GL10;

import net.renbevo.ryujinroku.Facade;
import net.renbevo.ryujinroku.barrages.BulletListDataPack;
import net.renbevo.ryujinroku.bullets.Bullet;
import net.renbevo.ryujinroku.charactor.enemy.boss.IGettableHp;
import net.renbevo.ryujinroku.common.Task;
import net.renbevo.ryujinroku.interfaces.IOnBulletDelete;

/**
 * 弾幕（＝弾迷路）のベースとなるものです。
 *
 */
public class BaseBarrage extends Task implements IOnBulletDelete {
	static protected final float PI = (float) Math.PI;
	static protected final float PI2 = PI * 2;

	//----------------------------------------
	// メンバ変数
	//----------------------------------------
	/** 弾のリストです。 */
	protected LinkedList<Bullet> _list = new LinkedList<Bullet>();

	/** 経過フレーム数です。 */
	protected int _cnt = 0;

	/** ファサードです。情報を取得するのに使用します。 */
	protected Facade _facade = null;

	/** 弾リストと、弾リストを扱うクラス */
	protected BulletListDataPack _bulListDataPack = new BulletListDataPack();

	/**
	 * Stays null when the one-argument constructor is used.
	 */
	protected IGettableHp _implHpRateGetter = null;

	//----------------------------------------
	// メソッド
	//----------------------------------------
	/**
	 * 生成時に渡すファサードで使いまわすことになります。
	 * コンストラクタでは、情報取得や連動に使うファサードを受け取ります。
	 * @param facade ファサードです。
	 */
	public BaseBarrage(Facade facade) {
		this(facade, null);
	}

	public BaseBarrage(Facade facade, IGettableHp impl) {
		_facade = facade;
		_implHpRateGetter = impl;
	}

	/**
	 * このオブジェクトが破棄される時に呼び出されます。
	 * 弾を消します。
	 */
	public void destroy() {
		_list.clear();
	}

	/**
	 * 更新処理を行います。
	 * 弾の更新に入る前にregisterを呼びます。
	 * ユーザーの位置など、連動させたい情報はかならずupdateの時に取得してください。
	 */
	public boolean update() {
		register();
		//弾の更新を行います。
		for (Iterator<Bullet> i = _list.iterator(); i.hasNext(); ) {
			if (!i.next().update()) i.remove();
		}
		updateBullets();
		// Incremented after both hooks, so register sees 0 on the first update.
		++_cnt;
		return true;
	}

	/** 弾幕の登録を行います。 */
	protected void register() {}

	/** 弾幕の更新を行います。 */
	protected void updateBullets() {}

	/** 描画処理を行います。 */
	public boolean draw(GL10 gl) {
		//弾の描画を行います。
		for (Bullet bul : _list) bul.draw(gl);
		return true;
	}

	public BulletListDataPack getBulletList() {
		// Returns the same pack object on every call, refilled with the live list, not a copy.
		_bulListDataPack.list = _list;
		_bulListDataPack.impl = this;
		return _bulListDataPack;
	}

	@Override
	/**
	 * 弾が削除される時に呼ばれるメソッドです。
	 * 特に何もせず、ステータスを死亡に変更します。
	 */
	public void OnBulletDelete(Bullet bul) {
		bul.isDisable = true;
	}
}
