/*
 * Robolectric tests of the activities. They check the launcher's top menu rows and where each row
 * leads, the spell list's game intents, and the operation guide turning pages on presses only.
 * They also check that leaving the game releases its sound, that resuming logs heap sizes, and
 * that every R field resolves to a resource with its own name and type. The helpers read and tap
 * rows of the list view with id list_menu_top, which both menu screens use.
 */
package net.renbevo.ryujinroku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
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

import net.renbevo.ryujinroku.activity.game.GameActivity;
import net.renbevo.ryujinroku.activity.menu.config.OperationActivity;
import net.renbevo.ryujinroku.activity.menu.spellprac.SpellPracActivity;
import net.renbevo.ryujinroku.activity.menu.top.MenuTopActivity;
import phone.SoundChip;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

	/**
	 * Reads the name text of each row; only the child views laid out by setup are counted.
	 */
	private static List<String> rows(Activity a) {
		ListView list = a.findViewById(R.id.list_menu_top);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_MenuItemeName)).getText().toString());
		}
		return rows;
	}

	private static void tapRow(Activity a, int row) {
		ListView list = a.findViewById(R.id.list_menu_top);
		// Passes the row index as both position and id, so a listener keyed on either sees the
		// same value.
		list.performItemClick(list.getChildAt(row), row, row);
	}

	@Test
	public void theLauncherShowsTheThreeMenuRows() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Resolves the launcher activity from the launch intent instead of naming a class, so the
		// test checks what the launcher entry actually opens.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity top = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		assertTrue(top instanceof MenuTopActivity);
		assertEquals(List.of("スペルプラクティス", "操作説明", "終了"), rows(top));
	}

	@Test
	public void eachTopMenuRowOpensItsScreen() {
		Class<?>[] opens = {SpellPracActivity.class, OperationActivity.class};
		for (int row = 0; row < 2; row++) {
			// A fresh activity per row keeps one tap's started intent from mixing with another's.
			Activity top = Robolectric.setupActivity(MenuTopActivity.class);
			tapRow(top, row);
			assertEquals(opens[row].getName(), shadowOf(top).getNextStartedActivity().getComponent().getClassName());
		}
		Activity top = Robolectric.setupActivity(MenuTopActivity.class);
		tapRow(top, 2);
		// The third row is expected to finish the menu without starting anything.
		assertTrue(top.isFinishing());
		assertNull(shadowOf(top).getNextStartedActivity());
	}

	@Test
	public void eachSpellRowStartsTheGameWithItsIndex() {
		Activity prac = Robolectric.setupActivity(SpellPracActivity.class);
		assertEquals(List.of("リポジトリ・オブ・リリア", "スターになりし者", "羽ばたきし者"), rows(prac));
		for (int row = 0; row < 3; row++) {
			tapRow(prac, row);
			Intent game = shadowOf(prac).getNextStartedActivity();
			assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
			// The row index travels as the extra IntentTagSpell; the default of −1 shows up if the
			// extra is missing.
			assertEquals(row, game.getIntExtra("IntentTagSpell", -1));
		}
	}

	/** Only presses advance the pages; moves and releases do not. */
	@Test
	public void theOperationGuideTurnsAPageOnEachPress() {
		Activity guide = Robolectric.setupActivity(OperationActivity.class);
		ImageView page = guide.findViewById(R.id.img_operate);
		int[] shown = {R.drawable.operate00, R.drawable.operate01, R.drawable.operate02};
		for (int i = 0; i < 3; i++) {
			// Each round sends a move and a release, which must not turn the page, and then a
			// press. The third press finishes the guide instead of showing a fourth page.
			guide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 100, 0));
			guide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
			assertEquals(shown[i], shadowOf(page.getDrawable()).getCreatedFromResId());
			assertFalse(guide.isFinishing());
			guide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		}
		assertTrue(guide.isFinishing());
	}

	@Test
	public void leavingTheGameFinishesItAndReleasesItsSound() {
		List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// Captures every MediaPlayer created, so that the first one can be inspected as the
		// background music.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
		// Draws one frame on the game's GL thread, so that there is something for leaving to
		// release.
		GameRulesTest.gameThread(game.get()).drawFrame();

		// Pausing alone is expected to finish the game.
		game.pause();
		assertTrue(game.get().isFinishing());
		game.stop().destroy();
		// The latest SoundChip pool is the game's, and it must be released. A MediaPlayer in the
		// END state has been released.
		assertTrue(SoundChip.pools.get(SoundChip.pools.size() - 1).released);
		ShadowMediaPlayer bgm = Shadow.extract(players.get(0));
		assertEquals(ShadowMediaPlayer.State.END, bgm.getState());

		// A game left before its surface was made has nothing to release.
		Robolectric.buildActivity(GameActivity.class).setup().pause().stop().destroy();
	}

	@Test
	public void resumingTheGameLogsTheHeaps() {
		Robolectric.buildActivity(GameActivity.class).setup();
		StringBuilder log = new StringBuilder();
		// Every Ryujin log line must be at DEBUG; the lines are joined so that a failure prints
		// the whole log.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ryujin")) {
			assertEquals(Log.DEBUG, item.type);
			log.append(item.msg).append('\n');
		}
		assertTrue(log.toString(), log.toString().contains("nativeヒープ = "));
		assertTrue(log.toString(), log.toString().contains("java  ヒープ = "));
	}

	@Test
	public void everyResourceIdOfRNamesItsOwnResource() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int n = 0;
		// Each nested class of R is a resource type, and each of its fields is an id whose entry
		// name and type name must equal the field name and the class name.
		for (Class<?> type : R.class.getClasses()) {
			for (Field f : type.getFields()) {
				int id = f.getInt(null);
				assertEquals(f.getName(), res.getResourceEntryName(id));
				assertEquals(f.getName(), type.getSimpleName(), res.getResourceTypeName(id));
				n++;
			}
		}
		// Pins the field count at 39, so any resource added or removed fails here.
		assertEquals(39, n);
	}
}
