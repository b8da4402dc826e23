/*
 * Steps through the operation-instruction images. Each finger-down press raises a counter: the
 * first press shows the second image, the second shows the third, and the third closes the screen.
 * Other touch actions are ignored, but every event is still reported as handled.
 */
package net.renbevo.ryujinroku.activity.menu.config;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.ImageView;

import net.renbevo.ryujinroku.R;
import net.renbevo.ryujinroku.activity.base.BaseRyujinrokuActivity;

// 操作説明のメニュー
public class OperationActivity extends BaseRyujinrokuActivity {

    /**
     * Counts finger-down presses; counts above 3 match no case and change nothing.
     */
    private int _cnt = 0;
    private ImageView _imgView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //タイトルを非表示にします
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.main_menu_operation);

        _imgView = findViewById(R.id.img_operate);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // getAction is not masked, so only the first finger's down event matches ACTION_DOWN;
        // downs from additional fingers do not advance the counter.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                _cnt++;
                switch (_cnt) {
                    case 1:
                        _imgView.setImageResource(R.drawable.operate01);
                        break;
                    case 2:
                        _imgView.setImageResource(R.drawable.operate02);
                        break;
                    case 3:
                        finish();
                        break;
                }
                break;
        }
        return true;
    }
}
