/*
 * Draws the score board strip at the bottom of the screen. It draws a background and a bomb button
 * image, then four numbers read from the IGettableScoreData: score, lives, bombs and graze. The
 * numbers sit in rows starting at y 492. update does nothing and always returns true, so the board
 * stays alive for its owner.
 */
package net.renbevo.ryujinroku.board;

import javax.microedition.khronos.opengles.GL10;

import net.renbevo.dxlib.dx;
import net.renbevo.ryujinroku.common.Task;
import net.renbevo.ryujinroku.data.images.ImgData;
import net.renbevo.ryujinroku.interfaces.IGettableScoreData;

/**
 * A score board
 */
public class Board extends Task {
    //数字の表示位置
    public static final int MARGIN_X = 75;
    /**
     * Added to each row's base y; for example, the score row is drawn at 492 + 5.2 = 497.2.
     */
    public static final float MARGIN_Y = 5.2f;//スコアの文字の位置をy座標でこれをもとに決める
    public static final float INTERVAL = 18;

    private IGettableScoreData _impl = null;

    /**
     * @param impl 情報を取得するオブジェクト
     */
    public Board(IGettableScoreData impl){
        _impl = impl;
    }

    @Override
    public boolean update() {
        return true;
    }

    @Override
    public boolean draw(GL10 gl) {
        //board全体の表示
        dx.DrawGraph(gl, 0,492, ImgData.ins().get(ImgData.BOARD_Back));
        dx.DrawGraph(gl, 284, 494, ImgData.ins().get(ImgData.BOARD_Btn_Bomb));
        //スコア
        int score = _impl.getScore();
        int player = _impl.getLifeN();
        int bomb = _impl.getBombN();
        int graze = _impl.getGraze();
        // Row bases 492, 510, 528 and 546 are written as literals but step by 18, the same value
        // as INTERVAL.
        dx.DrawNumber(gl, MARGIN_X, 492 + MARGIN_Y, 16, 9, score, ImgData.ins().getNumHandle());
        dx.DrawNumber(gl, MARGIN_X, 510 + MARGIN_Y, 16, 1, player, ImgData.ins().getNumHandle());
        dx.DrawNumber(gl, MARGIN_X, 528 + MARGIN_Y, 16, 1, bomb, ImgData.ins().getNumHandle());
        dx.DrawNumber(gl, MARGIN_X, 546 + MARGIN_Y, 16, 5, graze, ImgData.ins().getNumHandle());

        return true;
    }
}
