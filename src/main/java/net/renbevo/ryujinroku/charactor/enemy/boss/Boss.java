/*
 * A boss enemy for one spell. Its hp comes from a table indexed by spell ID and it sits at a fixed
 * point. On frame 60 of its updates it creates the barrage for that spell. Player shots damage it
 * through the base update, and at zero hp it plays a death sound, destroys its barrage and marks
 * the controller Dead. After that, update and draw return false. drawUpperLayer draws an hp bar
 * scaled to the remaining fraction.
 */
package net.renbevo.ryujinroku.charactor.enemy.boss;

import javax.microedition.khronos.opengles.GL10;

import net.renbevo.dxlib.dx;
import net.renbevo.ryujinroku.barrages.BulletListDataPack;
import net.renbevo.ryujinroku.barrages.boss.Barrage000;
import net.renbevo.ryujinroku.barrages.boss.Barrage001;
import net.renbevo.ryujinroku.barrages.boss.Barrage002;
import net.renbevo.ryujinroku.charactor.enemy.base.BaseEnemy;
import net.renbevo.ryujinroku.data.D_BossBarrageHp;
import net.renbevo.ryujinroku.data.images.ImgData;
import net.renbevo.ryujinroku.data.sounds.SndData;

/**
 * A boss class
 */
public class Boss extends BaseEnemy implements IGettableHp {
    private static final int HIT_RANGE = 50;
    private int _spellID = 0;

    public Boss(int spellID) {
        _spellID = spellID;
        // spellID must be a valid index into D_BossBarrageHp.HP, and _hpMax keeps the start value
        // for the bar and the rate.
        _hp = _hpMax = D_BossBarrageHp.HP[ _spellID ];
        //Initialize pt
        _pt.x = 192;
        _pt.y = 98;
        //initialize status
        _hitRange = HIT_RANGE;

        _statusController = new BossStatusController();
    }

    public void destroy(){
        if(_barrage != null) {
            _barrage.destroy();
            _barrage = null;
        }
    }

    @Override
    public boolean update() {
        if(super.update() == false) return false;
        // _cnt equals 60 on a single frame, so the barrage is created once; spell 0 maps to
        // Barrage002 and spell 2 to Barrage000, and any other ID leaves _barrage null.
        if(_cnt == 60) {
            switch (_spellID){
                case 0:
                    _barrage = new Barrage002(_facade, this);
                    break;
                case 1:
                    _barrage = new Barrage001(_facade, this);
                    break;
                case 2:
                    _barrage = new Barrage000(_facade, this);
                    break;
            }
        }
        return true;
    }

    @Override
    public boolean draw(GL10 gl) {
        if(super.draw(gl) == false)return false;
        dx.DrawRotaGraph(gl, _pt.x, _pt.y, 1,(float)(-Math.PI / 2), ImgData.ins().get(ImgData.BOSS));
        super.draw(gl);
        return true;
    }

    @Override
    public boolean drawUpperLayer(GL10 gl) {
        if(super.drawUpperLayer(gl) == false) return false;
        int margin = 20;
        // The bar width is 344 times the hp fraction; for example, at half hp it is 172, spanning
        // x 20 to 192.
        float w = 344 * _hp / _hpMax;
        dx.DrawExtendGraph(gl, margin, margin, margin + w, 28, ImgData.ins().get(ImgData.BOSS_HpMeter));
        return true;
    }

    @Override
    public BulletListDataPack getBulletList() {
        // Returns null before frame 60 and after destroy, so callers must handle a missing list.
        return _barrage == null ? null : _barrage.getBulletList();
    }

    @Override
    public BulletListDataPack getAdversaryBulletList() {
        return _facade.getPlyrBulletList();
    }

    @Override
    protected void onOneDead() {
        SndData.ins().setPlay(SndData.BOSS_DEATH);
        // The barrage is destroyed before the status becomes Dead, so its bullets go away with the
        // boss.
        destroy();
        _statusController.deadReally();
    }

    @Override
    public float getRemainHpRate() {
        return _hp / _hpMax;
    }
}
