package net.renbevo.ryujinroku.charactor.enemy.base;

import javax.microedition.khronos.opengles.GL10;

import net.renbevo.ryujinroku.charactor.base.BaseCharactor;
import net.renbevo.ryujinroku.interfaces.IGettablePosInfo;

/**
 * A class of enemy
 */
public abstract class BaseEnemy extends BaseCharactor implements IGettablePosInfo {
    protected float _hpMax = 0;

    @Override
    public boolean update() {
        // The result of super.update is dropped, so this always returns true. Boss checks
        // super.update itself.
        super.update();
        return true;
    }

    @Override
    public boolean draw(GL10 gl) {
        return super.draw(gl);
    }
}
