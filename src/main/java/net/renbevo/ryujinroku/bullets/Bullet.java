/*
 * A single sprite bullet that moves on a fixed heading. It is built with a position, angle, speed,
 * texture, hit radius and an optional till frame. Each update moves it by spd along ang and
 * reports it for removal once it is off screen by more than its sprite size. Returning false from
 * update or draw tells the owner to drop it, and disable() makes the next update return false.
 */
package net.renbevo.ryujinroku.bullets;

import android.graphics.PointF;

import javax.microedition.khronos.opengles.GL10;

import net.renbevo.dxlib.define.BlendMode;
import net.renbevo.dxlib.dx;
import net.renbevo.ryujinroku.common.Task;
import net.renbevo.ryujinroku.define.Def;

/**
 * bullet data
 */
public class Bullet extends Task {
    public int id = 0;
    public int status = 0;
    public int width = 0, height = 0;
    public int cnt = 0;
    /**
     * Until cnt reaches till, update keeps the bullet even when off screen; with till 0,
     * off-screen removal applies from the first frame.
     */
    public int till = 0;// a frame of what it makes this disable
    public float hitRange = 0;
    public float ang = 0, spd = 0, size = 1;
    public boolean isDisable = false;
    public PointF pt;

    public int type = 0;//弾検定に使う弾の分類値
    public int col = 0;//色

    public int damage = 1;//ダメージ量

    public Bullet(float x, float y,  float ang, float spd , int Imgid, int status, float hitRange){
        this(x, y, ang, spd, Imgid, status, hitRange, 0);
    }
    public Bullet(float x, float y,  float ang, float spd , int Imgid, int status, float hitRange, int till){
        this.pt = new PointF(x,y);
        this.status = status;
        this.ang = ang;
        this.spd = spd;
        this.id = Imgid;
        this.till = till;
        this.hitRange = hitRange;
        // The texture size sets the margin past the screen edge that the removal bounds allow.
        width = dx.getTextureW(Imgid);
        height = dx.getTextureH(Imgid);
    }

    @Override
    public boolean update(){
        if(isDisable) return false;
        cnt++;
        // Polar step: for example, ang 0 with spd 3 moves the bullet 3 units along +x per frame.
        pt.x += Math.cos(ang) * spd;
        pt.y += Math.sin(ang) * spd;

        //deleting
        if( ((cnt >= till)) && (
                pt.x < 0 - width
                || pt.x > Def.W + width * size
                || pt.y < 0 - height
                || pt.y > Def.H + height * size
        )){
            return false;
        }

        return true;
    }

    @Override
    public  boolean draw(GL10 gl) {
        //deleting;
        if(pt.x < 0 - width
                || pt.x > Def.W + width * size
                || pt.y < 0 - height
                || pt.y > Def.H + height * size
                ){
            return false;
        }

        dx.DrawRotaGraph(gl,pt.x, pt.y, size, ang, id, BlendMode.ADD, 1);
        return true;
    }

    public void disable() {
        this.isDisable = true;
    }
}
