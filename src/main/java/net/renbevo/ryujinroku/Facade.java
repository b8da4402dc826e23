/*
 * Gives player and boss code read access to each other's positions and bullet lists through four
 * interface sources supplied at construction. Each accessor first checks its source for null and
 * then returns null for positions and bullet lists, or 0 for angles, when that source is missing.
 * Angles come from Math.atan2 on target minus origin, so they are in radians within [-π, π].
 */
package net.renbevo.ryujinroku;

import android.graphics.PointF;

import net.renbevo.ryujinroku.barrages.BulletListDataPack;
import net.renbevo.ryujinroku.interfaces.IGettableBulletList;
import net.renbevo.ryujinroku.interfaces.IGettablePosInfo;

/**
 * GameMgrをプレイヤーやボスにさらす
 */
public class Facade {

    /**
     * Any of the four sources may be null; every accessor below checks the one it reads before
     * using it.
     */
    private IGettablePosInfo _implPosInfoPlyr = null;
    private IGettablePosInfo _implPosInfoBoss = null;

    private IGettableBulletList _implBulListPlyr = null;
    private IGettableBulletList _implBulListBoss = null;

    public Facade(IGettablePosInfo implPosInfoPlayer,
                  IGettablePosInfo implPosInfoBoss,
                  IGettableBulletList implBulListPlayer,
                  IGettableBulletList implBulListBoss) {
        _implPosInfoPlyr = implPosInfoPlayer;
        _implPosInfoBoss = implPosInfoBoss;
        _implBulListPlyr = implBulListPlayer;
        _implBulListBoss = implBulListBoss;
    }

    public final PointF getPlayerPos() {
        return (_implPosInfoPlyr == null) ? null : _implPosInfoPlyr.getPoint();
    }

    public final PointF getBossPos() {
        return (_implPosInfoBoss == null) ? null : _implPosInfoBoss.getPoint();
    }

    /**
     * プレイヤーからボスへの角度を取得
     */
    public float getAnglePlayerToBoss() {
        // Example: player at (0,0) and boss at (0,-10) gives atan2(-10, 0) = -π/2.
        if (_implPosInfoPlyr == null || _implPosInfoBoss == null) { return 0.0f; }
        PointF ptBoss = _implPosInfoBoss.getPoint();
        PointF ptPlyr = _implPosInfoPlyr.getPoint();
        return (float) Math.atan2(ptBoss.y - ptPlyr.y, ptBoss.x - ptPlyr.x);
    }

    public float getAngleBossToPlayer() {
        if (_implPosInfoPlyr == null || _implPosInfoBoss == null) { return 0.0f; }
        PointF ptBoss = _implPosInfoBoss.getPoint();
        PointF ptPlyr = _implPosInfoPlyr.getPoint();
        // Swaps the subtraction of getAnglePlayerToBoss, so for the same positions the two results
        // differ by π (modulo 2π).
        return (float) Math.atan2(ptPlyr.y - ptBoss.y, ptPlyr.x - ptBoss.x);
    }

    /**
     * Only the boss source is checked; pt itself is dereferenced and must not be null.
     */
    public float getAngleToBoss(PointF pt) {
        if (_implPosInfoBoss == null) { return 0.0f; }
        PointF ptBoss = _implPosInfoBoss.getPoint();
        return (float) Math.atan2(ptBoss.y - pt.y, ptBoss.x - pt.x);
    }

    public float getAngleToPlayer(PointF pt) {
        if (_implPosInfoPlyr == null) { return 0.0f; }
        PointF ptPlyr = _implPosInfoPlyr.getPoint();
        return (float) Math.atan2(ptPlyr.y - pt.y, ptPlyr.x - pt.x);
    }

    public final BulletListDataPack getPlyrBulletList() {
        return (_implBulListPlyr == null) ? null : _implBulListPlyr.getBulletList();
    }

    public final BulletListDataPack getBossBulletList() {
        return (_implBulListBoss == null) ? null : _implBulListBoss.getBulletList();
    }
}
