/*
 * Shared per-frame logic for characters. update advances a frame counter, runs the owned barrage,
 * tests every bullet from the opposing side against this character's hit radius, then ticks the
 * status controller. A hit removes the bullet through its list owner and subtracts damage unless
 * the character is invincible. It calls the subclass's onOneDead when hp drops to zero. Subclasses
 * must set _statusController before update, draw or drawUpperLayer run, and must supply the
 * opposing list and the death handling.
 */
package net.renbevo.ryujinroku.charactor.base;

import android.graphics.PointF;

import javax.microedition.khronos.opengles.GL10;

import net.renbevo.ryujinroku.Facade;
import net.renbevo.ryujinroku.barrages.BulletListDataPack;
import net.renbevo.ryujinroku.barrages.base.BaseBarrage;
import net.renbevo.ryujinroku.bullets.Bullet;
import net.renbevo.ryujinroku.common.Task;
import net.renbevo.ryujinroku.interfaces.IGettableBulletList;
import net.renbevo.ryujinroku.interfaces.IGettablePosInfo;
import net.renbevo.ryujinroku.utils.MathUtils;

/**
 * A base class of charactor
 */
public abstract class BaseCharactor extends Task  implements IGettablePosInfo, IGettableBulletList {

    /**
     * Frames counted by update; subclasses time events on it, as Boss does at 60.
     */
    protected int _cnt = 0;
    protected PointF _pt = new PointF(0,0);
    protected Facade _facade = null;
    protected float _hp = 0;
    protected int _lifeN = 1;
    protected BaseStatusController _statusController = null;
    protected BaseBarrage _barrage;
    protected float _hitRange = 0;

    /**
     * @param facade ファサードを set だけ
     */
    public void setFacade(Facade facade){
        _facade = facade;
    }

    public void initialize(){

    }

    @Override
    public boolean update() {
        // Once the controller reports Dead, both update and draw return false, telling the owning
        // task list to stop running this character.
        if(_statusController.isAlive() == false){
            return false;
        }
        _cnt++;
        if(_barrage != null ){
            _barrage.update();
        }
        //hit判定
        BulletListDataPack bulletListDataPack = getAdversaryBulletList();
        // A null pack means no opposing bullets exist yet, and collision is skipped for that
        // frame.
        if(bulletListDataPack != null ){
            for(Bullet bul : bulletListDataPack.list){
                // The hit distance is the sum of both radii; for example, the boss's 50 plus a
                // player shot's 20 gives 70.
                if(MathUtils.isHit(_pt, bul.pt, _hitRange + bul.hitRange)){
                    // The bullet is removed even while invincible, so hits during invincibility
                    // are absorbed without damage.
                    bulletListDataPack.impl.OnBulletDelete(bul);
                    if(_statusController.isInvincible() == false) {
                        _hp -= bul.damage;
                    }
                    // Checked after each hit, so hp is clamped at 0 and onOneDead runs as soon as
                    // a hit empties it.
                    if(_hp <= 0){
                        _hp = 0;
                        onOneDead();
                    }
                }
            }
        }
        _statusController.update();
        return true;
    }

    @Override
    public boolean draw(GL10 gl) {
        if(_statusController.isAlive() == false){
            return false;
        }
        if(_barrage != null ){
            _barrage.draw(gl);
        }
        return true;
    }

    @Override
    public final PointF getPoint(){
        return _pt;
    }

    public boolean drawUpperLayer(GL10 gl) {
        return _statusController.isAlive();
    }

    public boolean isAlive() {
        return _lifeN >= 0;
    }

    protected abstract BulletListDataPack getAdversaryBulletList();
    protected abstract void onOneDead();
}
