/*
 * The start: plays the app on the Robolectric host as a phone does, from the launcher activity
 * that the manifest names, with the user's steps from the "play" property (';'-separated):
 *   tap N       taps row N of the screen's list, or presses and releases on a screen with none
 *   drag DX DY  one finger down, moved by DX,DY in a few events, then up
 *   drag2 DX DY the same with a second finger held
 *   frames N    lets the GL thread draw N frames (while a GLSurfaceView is on screen)
 *   back        presses the back key
 * It keeps the activity stack, sends touches through Activity.dispatchTouchEvent, and after each
 * step prints what a person would see and hear. The app's log goes to standard output.
 * Run it with: mvn -q test -Dtest=Phone -Dplay="tap 1; tap 0; back"
 */
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class Phone {
	private static final int FRAME_MS = 16;

	private final Deque<ActivityController<? extends Activity>> _stack = new ArrayDeque<>();
	private final List<MediaPlayer> _players = new ArrayList<>();
	private long _downTime = 0;

	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		ShadowLog.setLoggable("LifecycleMonitor", Log.INFO);
		ShadowMediaPlayer.setCreateListener((player, shadow) -> _players.add(player));
		Context app = RuntimeEnvironment.getApplication();
		start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		show("start");
		for (String step : System.getProperty("play", "").split(";")) {
			String[] w = step.trim().split("\\s+");
			if (w[0].isEmpty()) continue;
			if (_stack.isEmpty()) break;
			switch (w[0]) {
				case "tap": tap(Integer.parseInt(w[1])); break;
				case "drag": drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), false); break;
				case "drag2": drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), true); break;
				case "frames": frames(Integer.parseInt(w[1])); break;
				case "back": back(); break;
				default: throw new IllegalArgumentException("unknown step: " + step.trim());
			}
			settle();
			show(step.trim());
		}
	}

	private Activity top() {
		return _stack.peek().get();
	}

	/** Creates and resumes the activity on top; the one beneath is paused and stopped. */
	private void start(Intent intent) throws ClassNotFoundException {
		ActivityController<? extends Activity> beneath = _stack.peek();
		if (beneath != null) beneath.pause();
		// Only the intent's explicit component class is started, whereas Android also resolves
		// implicit intents through the intent filters in the manifest.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// Every start pushes a new instance whatever the intent's flags or the activity's launch
		// mode, so singleTop or FLAG_ACTIVITY_CLEAR_TOP never reuses or clears an activity as it
		// would on Android.
		_stack.push(Robolectric.buildActivity(cls, intent).setup());
		if (beneath != null) beneath.stop();
	}

	/** Starts what the foreground activity asked for, and closes what is finishing. */
	private void settle() throws ClassNotFoundException {
		while (!_stack.isEmpty()) {
			Intent next = shadowOf(top()).getNextStartedActivity();
			if (next != null) {
				start(next);
			} else if (top().isFinishing()) {
				// The finishing activity is stopped and destroyed before the one beneath restarts,
				// whereas Android resumes the one beneath between the finishing activity's pause
				// and its stop.
				_stack.pop().pause().stop().destroy();
				// A result that the finishing activity set never reaches the one beneath, where
				// Android would call its onActivityResult before resuming it.
				if (!_stack.isEmpty()) _stack.peek().restart().resume();
			} else {
				break;
			}
		}
	}

	private void tap(int row) {
		View root = top().getWindow().getDecorView();
		ListView list = find(root, ListView.class);
		float x = root.getWidth() / 2f, y = root.getHeight() / 2f;
		if (list != null) {
			View child = list.getChildAt(row - list.getFirstVisiblePosition());
			if (child == null) throw new IllegalArgumentException("no row " + row + " on screen");
			int[] at = new int[2];
			child.getLocationInWindow(at);
			x = at[0] + child.getWidth() / 2f;
			y = at[1] + child.getHeight() / 2f;
		}
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(500);
	}

	private void drag(float dx, float dy, boolean twoFingers) {
		View root = top().getWindow().getDecorView();
		float x = root.getWidth() / 2f, y = root.getHeight() / 2f;
		final int steps = 4;
		touch(MotionEvent.ACTION_DOWN, x, y);
		if (twoFingers) touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, x + 100, y);
		for (int i = 1; i <= steps; i++) {
			float mx = x + dx * i / steps, my = y + dy * i / steps;
			if (twoFingers) touch(MotionEvent.ACTION_MOVE, mx, my, mx + 100, my);
			else touch(MotionEvent.ACTION_MOVE, mx, my);
		}
		if (twoFingers) touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x + dx, y + dy, x + dx + 100, y + dy);
		touch(MotionEvent.ACTION_UP, x + dx, y + dy);
	}

	/** One touch event of one or two fingers (x, y pairs); the GL thread draws a frame after it. */
	private void touch(int action, float... xy) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) _downTime = now;
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		MotionEvent e = MotionEvent.obtain(_downTime, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		top().dispatchTouchEvent(e);
		e.recycle();
		GlThread gl = glThread();
		// A frame follows every touch whatever the render mode, while a device's GL thread draws
		// on its own, continuously or when requestRender is called, and not in step with touches.
		if (gl != null) gl.drawFrame();
		idle(FRAME_MS);
	}

	private void frames(int n) {
		GlThread gl = glThread();
		for (int i = 0; gl != null && i < n; i++) {
			gl.drawFrame();
			idle(FRAME_MS);
		}
	}

	private void back() {
		top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(FRAME_MS);
	}

	private void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private GlThread glThread() {
		if (_stack.isEmpty()) return null;
		GLSurfaceView view = find(top().getWindow().getDecorView(), GLSurfaceView.class);
		return view == null ? null : (GlThread) Shadow.extract(view);
	}

	private static <T extends View> T find(View v, Class<T> type) {
		if (type.isInstance(v)) return type.cast(v);
		if (v instanceof ViewGroup && !(v instanceof ListView)) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T found = find(((ViewGroup) v).getChildAt(i), type);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Prints what a person sees and hears now. */
	private void show(String step) {
		StringBuilder s = new StringBuilder("== " + step + "\n");
		if (_stack.isEmpty()) {
			System.out.println(s.append("screen: none, the app has closed"));
			return;
		}
		Activity a = top();
		View root = a.getWindow().getDecorView();
		s.append("screen: ").append(a.getClass().getSimpleName()).append('\n');
		ListView list = find(root, ListView.class);
		for (int i = 0; list != null && i < list.getChildCount(); i++) {
			TextView row = find(list.getChildAt(i), TextView.class);
			s.append("  row ").append(list.getFirstVisiblePosition() + i).append(": ").append(row == null ? "" : row.getText()).append('\n');
		}
		ImageView image = find(root, ImageView.class);
		if (image != null && image.getDrawable() != null) {
			int res = shadowOf(image.getDrawable()).getCreatedFromResId();
			s.append("  image: ").append(res == -1 ? "?" : a.getResources().getResourceEntryName(res)).append('\n');
		}
		GlThread gl = glThread();
		if (gl != null) {
			s.append("  frames drawn: ").append(gl.frames).append(", sprites in the last frame: ").append(gl.sprites).append('\n');
			s.append("  sounds played:");
			for (int res : SoundChip.samples) s.append(' ').append(a.getResources().getResourceEntryName(res)).append(" x").append(SoundChip.played(res));
			int loops = 0;
			for (SoundChip pool : SoundChip.pools) loops += pool.looping.size();
			s.append("\n  loops playing: ").append(loops);
			boolean playing = false;
			for (MediaPlayer p : _players) playing |= ((ShadowMediaPlayer) Shadow.extract(p)).getState() == ShadowMediaPlayer.State.STARTED;
			s.append("\n  bgm: ").append(_players.isEmpty() ? "none" : playing ? "playing" : "stopped").append('\n');
		}
		System.out.print(s);
	}
}
