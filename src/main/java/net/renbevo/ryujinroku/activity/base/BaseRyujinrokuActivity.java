/*
 * Registers each subclass instance as the active activity every time it resumes.
 */
package net.renbevo.ryujinroku.activity.base;

import android.app.Activity;

import net.renbevo.ryujinroku.activity.ActiveActivity;

public class BaseRyujinrokuActivity extends Activity {

    @Override
    protected void onResume() {
        super.onResume();
        ActiveActivity.ins().set(this);
    }
}
