/*
 * Eagerly created singleton holding the most recently set Activity; get returns null until set is
 * first called.
 */
package net.renbevo.ryujinroku.activity;

import android.app.Activity;

public class ActiveActivity {
    private static ActiveActivity _ins = new ActiveActivity();
    private ActiveActivity() {}

    private Activity _activity = null;

    public void set(Activity activity) {
        _activity = activity;
    }

    public Activity get() {
        return _activity;
    }

    public static ActiveActivity ins() {
        return _ins;
    }
}
