/*
 * Fires the player's shots. Every fifth counter step it adds two bullets heading straight up, 20
 * units left and right of the player's current position. Each bullet deals 10 damage.
 * updateBullets adds no per-bullet behaviour of its own.
 */
package net.renbevo.ryujinroku.barrages.player;

import android.graphics.PointF;

import net.renbevo.ryujinroku.Facade;
import net.renbevo.ryujinroku.barrages.base.BaseBarrage;
import net.renbevo.ryujinroku.bullets.Bullet;
import net.renbevo.ryujinroku.data.images.ImgData;

/**
 * Player shots fired straight up from both sides of the player
 */
public class Barrage extends BaseBarrage {
    private static final float SHOT_HIT_RANGE = 20;
    private static final int SHOT_SPD = 20;
    private static final int SHOT_INTERVAL = 5;
    public Barrage(Facade facade) {
        super(facade);
    }

    @Override
    protected void updateBullets() {
    }

    @Override
    protected void register() {
        PointF pt = _facade.getPlayerPos();
        // With SHOT_INTERVAL 5, pairs spawn at counter values 0, 5, 10 and so on, giving twelve
        // bullets per 30 steps.
        if(_cnt % SHOT_INTERVAL == 0){
            int status = 0;
            int margin = 20;
            // An angle of -π/2 gives cos 0 and sin -1, so Bullet.update moves the shot 20 units
            // toward smaller y each frame.
            Bullet bul = new Bullet(pt.x - margin, pt.y, (float)(-Math.PI / 2), SHOT_SPD
                    , ImgData.ins().get(ImgData.PLAYER_Bullet),status, SHOT_HIT_RANGE);
            bul.damage = 10;
            _list.add(bul);
            bul =  new Bullet(pt.x + margin, pt.y, (float)(-Math.PI / 2), SHOT_SPD
                    , ImgData.ins().get(ImgData.PLAYER_Bullet), status, SHOT_HIT_RANGE);
            bul.damage = 10;
            _list.add(bul);
        }
    }
}
