/*
 * Builds and runs one game session for a given spell ID. initialize sets up the drawing library,
 * loads images and sounds, creates the player, boss, board, background and FPS task, links player
 * and boss through one Facade, and starts the BGM. mainLoop runs once per frame: it does nothing
 * until sound loading reports completion; after that it clears the screen, updates objects only
 * while the player lives, draws everything in a fixed layer order and plays queued sounds.
 * initialize must run before mainLoop, because mainLoop dereferences the objects initialize
 * creates.
 */
package net.renbevo.ryujinroku;

import android.app.Activity;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import net.renbevo.dxlib.define.BlendMode;
import net.renbevo.dxlib.dx;
import net.renbevo.ryujinroku.background.Background00;
import net.renbevo.ryujinroku.background.BaseBackground;
import net.renbevo.ryujinroku.board.Board;
import net.renbevo.ryujinroku.charactor.enemy.boss.Boss;
import net.renbevo.ryujinroku.charactor.player.Player;
import net.renbevo.ryujinroku.common.FpsController;
import net.renbevo.ryujinroku.common.Task;
import net.renbevo.ryujinroku.data.bgm.BgmData;
import net.renbevo.ryujinroku.data.images.ImgData;
import net.renbevo.ryujinroku.data.sounds.SndData;
import net.renbevo.ryujinroku.define.Def;

/**
 * ゲーム全体を管理するクラス
 */
public class GameMgr extends StateMachine {

    private Task _fps = null;
    private Player _player = null;
    private Boss _boss = null;
    private Board _board = null;
    private BaseBackground _back = null;
    private int _spellID = 0;


    private Facade _facade = null;
    public GameMgr(int spellID) {
        _spellID = spellID;
    }

    public void initialize(GL10 gl, int screenW, int screenH, Activity activity) {

        dx.DxLib_Init(gl, screenW, screenH, activity, Def.W, Def.H_end);
        ImgData.ins().load(gl);
        SndData.ins().load();

        _fps = new FpsController();
        _player = new Player();
        _boss = new Boss(_spellID);
        _board = new Board(_player);
        // Player and boss each act as both position source and bullet-list source, so through the
        // Facade each can see the other's position and bullets.
        _facade = new Facade(_player, _boss, _player, _boss);
        _back = new Background00();

        _player.setFacade(_facade);
        _boss.setFacade(_facade);

        _player.initialize();
        _boss.initialize();
        // The status becomes NowGaming only after every object exists and both characters are
        // initialized.
        _status = eStatus.NowGaming;

        BgmData.ins().play(BgmData.eType.YuganiSakase);

    }

    public void destroy() {
        ImgData.ins().delete();
        SndData.ins().delete();
        BgmData.ins().delete();
    }

    public boolean mainLoop(GL10 gl) {
        if (SndData.ins().isInitCompleted()) {
            dx.ClearDrawScreen(gl);

            // Once the player dies, updates stop and the scene freezes, but it is still drawn
            // every frame.
            if (_player.isAlive()) {
                _back.update();
                _player.update();
                _boss.update();
                _board.update();
                _fps.update();
            }

            // Draw order sets the layering: background first, then the characters, then their
            // upper layers (the boss's below the player's), with the board and FPS display on top.
            _back.draw(gl);
            _player.draw(gl);
            _boss.draw(gl);
            _boss.drawUpperLayer(gl);
            _player.drawUpperLayer(gl);
            _board.draw(gl);
            _fps.draw(gl);

            if (! _player.isAlive()) {
                // After death, the game-over image is drawn at 0.5 alpha over the 384x492 area.
                dx.DrawExtendGraph(gl, 0.0f, 0.0f, Def.W, Def.H, ImgData.ins().get(ImgData.GAMEOVER), BlendMode.ALPHA, 0.5f);
            }

            SndData.ins().play();
        }
        // Always returns true, so SystemMain never finishes the activity through this path.
        return true;
    }

    public void onTouch(MotionEvent event) {
        // _player stays null until initialize runs, so touches that arrive earlier are dropped.
        if (_player != null) {
            _player.onTouch(event);
        }
    }
}
