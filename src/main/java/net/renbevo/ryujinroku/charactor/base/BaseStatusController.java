/*
 * Tracks a character's state as Normal, Invincible or Dead, with a frame counter that update
 * advances and each state change resets. dead() only makes the character invincible. deadReally()
 * is the change that makes isAlive report false.
 */
package net.renbevo.ryujinroku.charactor.base;

import net.renbevo.ryujinroku.common.Task;

/**
 * キャラクタの状態を制御するクラス
 */
public class BaseStatusController extends Task{
    protected enum eStatus{
        Normal, Invincible, Dead
    }

    @Override
    public boolean update() {
        _cnt++;
        return true;
    }

    protected eStatus _status = eStatus.Normal;
    protected int _cnt = 0;

    public void dead(){
        _status = eStatus.Invincible;
        _cnt = 0;
    }

    public void deadReally(){
        _status = eStatus.Dead;
        _cnt = 0;
    }

    public boolean isControllable(){
        return true;
    }

    public boolean isInvincible(){
        return (_status == eStatus.Invincible);
    }

    public boolean isAlive(){
        return (_status != eStatus.Dead);
    }


}
