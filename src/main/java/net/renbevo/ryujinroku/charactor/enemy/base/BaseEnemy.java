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
        // False once the status is Dead, so Boss stops there too.
        return super.update();
    }

    @Override
    public boolean draw(GL10 gl) {
        return super.draw(gl);
    }
}
