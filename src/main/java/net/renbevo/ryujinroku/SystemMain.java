/*
 * Connects the GLSurfaceView renderer callbacks to GameMgr. Every surface change creates and
 * initializes a fresh manager sized to the surface. Every frame runs its main loop and finishes
 * the activity if that loop returns false. Touches and destruction are forwarded only once a
 * manager exists.
 */
package net.renbevo.ryujinroku;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SystemMain implements GLSurfaceView.Renderer {

    private Activity _activity = null;
    private GameMgr _gameMgr = null;
    private int _spellID = 0;

    public SystemMain(Activity activity, int spellID) {
        _activity = activity;
        _spellID = spellID;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        _gameMgr = new GameMgr(_spellID);
        _gameMgr.initialize(gl, width, height, _activity);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Relies on GLSurfaceView calling onSurfaceChanged before the first onDrawFrame, since
        // _gameMgr is null until then.
        if (! _gameMgr.mainLoop(gl)) {
            _activity.finish();
        }
    }

    public void onTouch(MotionEvent event) {
        if (_gameMgr != null) {
            _gameMgr.onTouch(event);
        }
    }

    public void destroy() {
        // サーフェスが生成される前に破棄されることがある
        if (_gameMgr != null) {
            _gameMgr.destroy();
        }
    }
}
