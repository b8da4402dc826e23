/*
 * Hosts the game on a GLSurfaceView. onCreate reads the spell ID from the launching intent and
 * passes it to a SystemMain renderer. Touches are forwarded to that renderer, and onDestroy
 * releases game resources through it. Pausing also finishes the activity, so leaving the game ends
 * it.
 */
package net.renbevo.ryujinroku.activity.game;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import net.renbevo.ryujinroku.SystemMain;
import net.renbevo.ryujinroku.activity.base.BaseRyujinrokuActivity;
import net.renbevo.ryujinroku.utils.MemoryUtils;

public class GameActivity extends BaseRyujinrokuActivity {

    public static final String INTENT_TAG_SPELL = "IntentTagSpell";

    private static Activity _activity = null;
    private GLSurfaceView glSurfaceView = null;
    private SystemMain _systemMain = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _activity = this;

        // Must come before setContentView, otherwise requestWindowFeature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // インテントからスペルを取得
        Intent intent = getIntent();
        // Falls back to spell 0 when the intent has no spell extra.
        int spell = intent.getIntExtra(INTENT_TAG_SPELL, 0);

        glSurfaceView = new GLSurfaceView(this);
        // true asks for an EGL config with a depth buffer.
        glSurfaceView.setEGLConfigChooser(true);

        _systemMain = new SystemMain(this, spell);
        glSurfaceView.setRenderer(_systemMain);

        setContentView(glSurfaceView);
    }

    @Override
    protected void onResume(){
        super.onResume();
        glSurfaceView.onResume();

        MemoryUtils.show(this);
    }

    @Override
    protected void onPause(){
        super.onPause();
        glSurfaceView.onPause();

        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        _systemMain.destroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        _systemMain.onTouch(event);
        // Returning false reports the touch as unhandled to the framework.
        return false;
    }

    public static Activity getActivity() {
        return _activity;
    }
}
