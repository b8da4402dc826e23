/*
 * Tests of the game rules on Player, Boss and Facade, built and joined by hand and stepped with
 * direct update calls in GameMgr's order. A few tests instead drive a real GameActivity through
 * its GL thread. Helpers start a spell, advance frames, put a boss bullet on the player, count
 * what a barrage fires on chosen calls, and build multi-pointer touches. The tests cover boss HP
 * and barrages, shots, deaths and invincibility, sounds, clamping to the field, the board, FPS
 * logging, bullet removal, hit radii and the background scroll.
 */
package net.renbevo.ryujinroku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;

import net.renbevo.dxlib.Drawn;
import net.renbevo.dxlib.dx;
import net.renbevo.ryujinroku.activity.game.GameActivity;
import net.renbevo.ryujinroku.background.Background00;
import net.renbevo.ryujinroku.barrages.base.BaseBarrage;
import net.renbevo.ryujinroku.barrages.boss.Barrage000;
import net.renbevo.ryujinroku.barrages.boss.Barrage001;
import net.renbevo.ryujinroku.barrages.boss.Barrage002;
import net.renbevo.ryujinroku.barrages.boss.Barrage003;
import net.renbevo.ryujinroku.board.Board;
import net.renbevo.ryujinroku.bullets.Bullet;
import net.renbevo.ryujinroku.charactor.enemy.boss.Boss;
import net.renbevo.ryujinroku.charactor.player.Player;
import net.renbevo.ryujinroku.common.FpsController;
import net.renbevo.ryujinroku.data.D_BossBarrageHp;
import net.renbevo.ryujinroku.data.images.ImgData;
import net.renbevo.ryujinroku.data.sounds.SndData;
import net.renbevo.ryujinroku.utils.MathUtils;
import phone.GlStandIn;
import phone.GlThread;
import phone.SoundChip;

/** The game's rules, on the classes that GameMgr builds, built and joined as it does. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
	/**
	 * A float pi, so that angle checks with delta 0 match the float fields exactly.
	 */
	private static final float PI = (float) Math.PI;

	private final GlStandIn gl = new GlStandIn();
	private Player player;
	private Boss boss;
	private Facade facade;

	/** Loads the data as GameMgr.initialize does, then builds and joins its player and boss. */
	private void start(int spell) {
		// The GameActivity supplies the activity argument; the image data is loaded into this
		// test's recorder, not the activity's.
		Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		dx.DxLib_Init(gl.gl, 768, 1184, activity, 384, 592);
		ImgData.ins().load(gl.gl);
		SndData.ins().load();
		// Idling the main looper lets the sound loads complete before any request is queued.
		shadowOf(Looper.getMainLooper()).idle();
		SndData.ins().clear();
		player = new Player();
		boss = new Boss(spell);
		facade = new Facade(player, boss, player, boss);
		player.setFacade(facade);
		boss.setFacade(facade);
		player.initialize();
		boss.initialize();
	}

	/** GameMgr's update order; nothing moves once the player has no life left. */
	private void frames(int n) {
		// The player updates before the boss in each frame, and the loop stops early once the
		// player is dead, so n is only an upper bound.
		for (int i = 0; i < n && player.isAlive(); i++) {
			player.update();
			boss.update();
		}
	}

	/**
	 * Flushes the queued sound requests, then reads SoundChip's static play count for raw. Because
	 * the counts carry over within a process, tests compare against a count taken beforehand.
	 */
	private static int played(int raw) {
		SndData.ins().play();
		return SoundChip.played(raw);
	}

	/** A boss bullet put on the player, and the frame that meets it. */
	private Bullet shootPlayer() {
		PointF at = player.getPoint();
		// Placed exactly on the player's current point.
		Bullet bul = new Bullet(at.x, at.y, 0, 0, ImgData.ins().getBul(ImgData.BUL_TYPE_ODAMA, ImgData.BUL_COL_BLUE), 0, 1);
		// Needs the boss's bullet list to exist, which happens only from its 60th update, so
		// callers update the boss 60 times first.
		boss.getBulletList().list.add(bul);
		player.update();
		boss.update();
		return bul;
	}

	/** Runs a new barrage through its register calls 0 to the last listed, counting what each listed call fired. */
	private static List<Integer> fired(BaseBarrage barrage, int... calls) {
		List<Integer> fired = new ArrayList<Integer>();
		// call counts update calls from 0, and k walks the wanted indexes, which must be
		// ascending. A bullet with cnt 1 is taken as fired by that call. For example, calls 1, 40,
		// 80 run 81 updates and record three counts.
		for (int call = 0, k = 0; k < calls.length; call++) {
			barrage.update();
			if (call != calls[k]) continue;
			int n = 0;
			for (Bullet bul : barrage.getBulletList().list) if (bul.cnt == 1) n++;
			fired.add(n);
			k++;
		}
		return fired;
	}

	private static MotionEvent touch(int action, int firstId, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = firstId + i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Pointer ids start at firstId. The action is passed as given with no pointer-index bits,
		// so a two-pointer ACTION_MOVE works.
		return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void theSpellPicksTheBossHpAndFromThe60thUpdateItsBarrage() {
		// Spells 0 to 2 map to Barrage002, Barrage001 and Barrage000, and spell 3 gets no barrage.
		// sound lists the sound that each spell is expected to play once over the updates below.
		Class<?>[] barrage = {Barrage002.class, Barrage001.class, Barrage000.class};
		int[] sound = {R.raw.enemy_shot, R.raw.enemy_shot, R.raw.enemy_shot_kiran};
		for (int spell = 0; spell < 4; spell++) {
			start(spell);
			// After 59 updates there is still no barrage; the 60th update creates it.
			for (int i = 1; i < 60; i++) boss.update();
			assertNull(boss.getBulletList());
			boss.update();
			if (spell == 3) {
				assertNull(boss.getBulletList());
				continue;
			}
			assertTrue(barrage[spell].isInstance(boss.getBulletList().impl));

			player.update();
			// Puts the player's first shot on the boss, so that the following boss update takes
			// one hit of 10 damage.
			player.getBulletList().list.getFirst().pt.set(boss.getPoint());
			int before = SoundChip.played(sound[spell]);
			boss.update();
			player.update();
			boss.update();
			// For example, the rate equals 1 − 10 / HP[spell] after that single hit.
			assertEquals(1 - 10f / D_BossBarrageHp.HP[spell], boss.getRemainHpRate(), 1e-6);
			assertEquals(before + 1, played(sound[spell]));
		}
	}

	@Test
	public void theBossHpRateOpensTheLaterLayers() {
		// Spell 3 has no barrage of its own, so this only loads the data and builds a facade; the
		// barrages are built directly with a fixed HP rate.
		start(3);
		float[] rates = {0.7f, 0.69f, 0.39f};
		// A rate of 0.7 fires only the 25 bullets at call 1, 0.69 adds 40 at call 40, and 0.39
		// adds another 40 at call 80.
		int[][] layers = {{25, 0, 0}, {25, 40, 0}, {25, 40, 40}};
		for (int i = 0; i < rates.length; i++) {
			final float rate = rates[i];
			assertEquals(List.of(layers[i][0], layers[i][1], layers[i][2]),
					fired(new Barrage001(facade, () -> rate), 1, 40, 80));
		}
		// Barrage000 fires nothing at call 150 at rate 0.5, but 32 bullets at rate 0.49.
		assertEquals(List.of(0), fired(new Barrage000(facade, () -> 0.5f), 150));
		assertEquals(List.of(32), fired(new Barrage000(facade, () -> 0.49f), 150));
	}

	/** The GL thread stand-in behind the game screen's GLSurfaceView. */
	static GlThread gameThread(GameActivity game) {
		// The GLSurfaceView is the content view's first child, and Shadow.extract returns its
		// GlThread shadow.
		return Shadow.extract(((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0));
	}

	/** Where the last frame drew the player, in field pixels, from the translate of its draw. */
	private static PointF playerDrawnAt(GlThread thread) {
		// Learns the player's buffer by drawing the player alone, then takes the translate at the
		// index of the frame's first draw with that buffer. This assumes exactly one glTranslatef
		// per draw in that frame.
		List<Integer> drawn = Drawn.buffers(thread.gl);
		List<float[]> moves = Drawn.args(thread.gl, "glTranslatef");
		thread.gl.calls.clear();
		dx.DrawGraph(thread.gl.gl, 0, 0, ImgData.ins().get(ImgData.PLAYER));
		float[] move = moves.get(drawn.indexOf(Drawn.buffers(thread.gl).get(0)));
		// At rate 2 on 768x1184, a centred sprite at (x, y) translates to (x / 192 - 1, 1 - y / 296).
		return new PointF((move[0] + 1) * 192, (1 - move[1]) * 296);
	}

	@Test
	public void aDragOnTheGameScreenMovesThePlayerBySameDelta() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		GlThread thread = gameThread(game);
		// The first frame is drawn and the looper idled, so that sound has loaded and the next
		// frame can draw.
		thread.drawFrame();
		shadowOf(Looper.getMainLooper()).idle();
		// The drag moves the touch by (+30, −20), and the drawn player is expected to move the
		// same amount from its start at (192, 393).
		game.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 100, 100));
		game.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 130, 80));
		thread.drawFrame();
		PointF at = playerDrawnAt(thread);
		assertEquals(192 + 30, at.x, 0.01);
		assertEquals(393 - 20, at.y, 0.01);
	}

	@Test
	public void thePlayerIsKeptInsideTheField() {
		start(3);
		// getPoint returns the live point, so at follows each later move.
		PointF at = player.getPoint();
		player.onTouch(touch(MotionEvent.ACTION_DOWN, 0, 100, 100));
		// A move far beyond the field clamps the player to the top-right corner (384, 0). A
		// release far the other way still moves it, clamped to (0, 492).
		player.onTouch(touch(MotionEvent.ACTION_MOVE, 0, 5000, -5000));
		assertEquals(new PointF(384, 0), at);
		player.onTouch(touch(MotionEvent.ACTION_UP, 0, -5000, 5000));
		assertEquals(new PointF(0, 492), at);
	}

	@Test
	public void twoFingersMoveAThirdAndShowTheHitAreaAndOnlyPointerZeroMoves() {
		start(3);
		PointF at = player.getPoint();
		player.onTouch(touch(MotionEvent.ACTION_DOWN, 0, 100, 100));
		player.onTouch(touch(MotionEvent.ACTION_MOVE, 0, 100, 100, 200, 100));
		// Moving both fingers by (+30, −9) is expected to move the player by (+10, −3) from (192,
		// 393).
		player.onTouch(touch(MotionEvent.ACTION_MOVE, 0, 130, 91, 230, 91));
		assertEquals(new PointF(202, 390), at);
		player.drawUpperLayer(gl.gl);
		// Two sprites, which include the hit area while two fingers are down.
		assertEquals(2, gl.count("glDrawArrays"));

		// A move whose only pointer has id 1 must neither move the player nor leave anything drawn
		// in the upper layer.
		player.onTouch(touch(MotionEvent.ACTION_MOVE, 1, 300, 300));
		assertEquals(new PointF(202, 390), at);
		gl.calls.clear();
		player.drawUpperLayer(gl.gl);
		assertEquals(0, gl.count("glDrawArrays"));
	}

	@Test
	public void playerShotsWearTheBossDownUntilItIsBeaten() {
		start(2);
		frames(5);
		List<Bullet> shots = player.getBulletList().list;
		// Shots come in pairs: 2 after five frames and 4 after six.
		assertEquals(2, shots.size());
		frames(1);
		assertEquals(4, shots.size());
		for (Bullet shot : shots) {
			assertEquals(-PI / 2, shot.ang, 0);
			assertEquals(10, shot.damage);
		}
		// The first shot's y is 393 − 6 × 20 = 273.
		assertEquals(393 - 6 * 20, shots.get(0).pt.y, 1e-3);

		while (boss.getRemainHpRate() == 1) frames(1);
		List<Bullet> hits = new ArrayList<Bullet>();
		for (Bullet shot : shots) if (shot.isDisable) hits.add(shot);
		assertEquals(1 - 10f * hits.size() / 7000, boss.getRemainHpRate(), 1e-6);
		gl.calls.clear();
		boss.drawUpperLayer(gl.gl);
		// The HP bar's x scale is 344 px times the rate times 2 / 768; at rate 0.99 that is about
		// 0.887.
		assertEquals(344 * boss.getRemainHpRate() * 2 / 768, Drawn.args(gl, "glScalef").get(0)[0], 1e-5);
		frames(1);
		// Shots that hit are removed on the next frame.
		assertFalse(shots.containsAll(hits));

		int deaths = SoundChip.played(R.raw.boss_death);
		// Capped at 3000 frames. When the boss is beaten, its death sound plays once, its bullet
		// list is gone, and both draw calls return false without drawing anything.
		for (int i = 0; i < 3000 && boss.getRemainHpRate() > 0; i++) frames(1);
		assertEquals(0, boss.getRemainHpRate(), 0);
		assertEquals(deaths + 1, played(R.raw.boss_death));
		assertNull(boss.getBulletList());
		gl.calls.clear();
		assertFalse(boss.draw(gl.gl));
		assertFalse(boss.drawUpperLayer(gl.gl));
		assertEquals(0, gl.count("glDrawArrays"));
	}

	@Test
	public void aBossBulletOnThePlayerCostsALifeAndRespawnsIt() {
		start(1);
		// Sixty boss updates give the boss a barrage, so that its bullet list exists for
		// shootPlayer.
		for (int i = 0; i < 60; i++) boss.update();
		int deaths = SoundChip.played(R.raw.player_death);
		assertTrue(shootPlayer().isDisable);
		assertEquals(2, player.getLifeN());
		// The player respawns at (192, 572) and has already risen 3 in the frame that hit it.
		assertEquals(new PointF(192, 572 - 3), player.getPoint());
		assertEquals(deaths + 1, played(R.raw.player_death));
	}

	@Test
	public void afterADeathControlReturnsAt50FramesAndInvincibilityEndsAt240() {
		start(1);
		for (int i = 0; i < 60; i++) boss.update();
		shootPlayer();
		PointF at = player.getPoint();
		for (int i = 1; i < 50; i++) {
			// Moves are ignored for the 49 frames after the death.
			player.onMove(-10, 0);
			assertEquals(192, at.x, 0);
			player.update();
		}
		// It rose while locked: in the frame that hit it and the 48 after.
		assertEquals(572 - 3 * 49, at.y, 0);
		player.onMove(-10, 0);
		assertEquals(182, at.x, 0);
		for (int i = 50; i < 239; i++) player.update();
		// Until the loop ends, a bullet on the player is still disabled but costs no life; the
		// next bullet does cost one.
		assertTrue(shootPlayer().isDisable);
		assertEquals(2, player.getLifeN());
		shootPlayer();
		assertEquals(1, player.getLifeN());
	}

	@Test
	public void threeLivesAllowFourDeathsAndTheLastStopsTheShotLoop() {
		start(1);
		// The latest SoundChip pool is the one this game loaded.
		SoundChip chip = SoundChip.pools.get(SoundChip.pools.size() - 1);
		for (int i = 0; i < 60; i++) boss.update();
		for (int death = 1; death <= 4; death++) {
			// 240 updates outlast the invincibility before each new hit.
			for (int i = 0; i < 240; i++) player.update();
			SndData.ins().play();
			// Exactly one looping sound plays while the player lives, and no "stop!! id:2" log
			// appears until the fourth death.
			assertEquals(1, chip.looping.size());
			assertTrue(player.isAlive());
			assertTrue(ShadowLog.getLogsForTag("Ryujin").stream().noneMatch(l -> l.msg.equals("stop!! id:2")));
			shootPlayer();
		}
		// Three lives mean the fourth death leaves −1 and ends the game, logging the stop and
		// emptying the looping set.
		assertEquals(-1, player.getLifeN());
		assertFalse(player.isAlive());
		assertTrue(ShadowLog.getLogsForTag("Ryujin").stream().anyMatch(l -> l.msg.equals("stop!! id:2")));
		assertTrue(chip.looping.isEmpty());
		// A stopped sound plays again when it is asked for.
		int shots = SoundChip.played(R.raw.player_shot);
		// Passing true queues the stopped sound again.
		SndData.ins().setPlay(SndData.PLAYER_SHOT, true);
		assertEquals(shots + 1, played(R.raw.player_shot));
	}

	@Test
	public void gameOverFreezesTheFieldUnderTheGameOverImage() {
		// Runs a real game on spell 0 for up to 5000 frames and copies the recorded calls after
		// each one, until a frame holds the half-alpha colour call that is taken as the game-over
		// overlay.
		GlThread thread = gameThread(Robolectric.buildActivity(GameActivity.class,
				new Intent().putExtra(GameActivity.INTENT_TAG_SPELL, 0)).setup().get());
		List<String> frame = new ArrayList<String>();
		for (int i = 0; i < 5000 && !frame.contains("glColor4f 1.0 1.0 1.0 0.5"); i++) {
			thread.drawFrame();
			shadowOf(Looper.getMainLooper()).idle();
			frame = new ArrayList<String>(thread.gl.calls);
		}
		int overlay = frame.indexOf("glColor4f 1.0 1.0 1.0 0.5");
		// After the overlay the colour never changes, the frame ends with a 4-vertex draw in mode
		// 5 (GL_TRIANGLE_STRIP), and the next frame repeats the same calls exactly.
		for (String call : frame.subList(overlay + 1, frame.size())) assertFalse(call.startsWith("glColor4f"));
		assertEquals("glDrawArrays 5 0 4", frame.get(frame.size() - 1));
		thread.drawFrame();
		assertEquals(frame, thread.gl.calls);
	}

	@Test
	public void theBoardDrawsScoreLivesBombsAndGrazeAsDigits() {
		start(3);
		gl.calls.clear();
		// Learns the buffer of each digit glyph by drawing it alone.
		for (int d = 0; d < 10; d++) dx.DrawGraph(gl.gl, 0, 0, ImgData.ins().getNum(d));
		List<Integer> glyph = Drawn.buffers(gl);
		gl.calls.clear();
		new Board(player).draw(gl.gl);
		// Skips the board's first two sprites and keeps its 16 digits: nine zeros, then 3 and 4,
		// then five zeros.
		List<Integer> digits = Drawn.buffers(gl).subList(2, 18);
		int zero = glyph.get(0);
		assertEquals(List.of(zero, zero, zero, zero, zero, zero, zero, zero, zero,
				glyph.get(3), glyph.get(4), zero, zero, zero, zero, zero), digits);
	}

	@Test
	public void theFpsIsMeasuredAndLoggedEvery60Frames() throws InterruptedException {
		start(3);
		// Each of the 120 frames sleeps at least 1 ms, draws 4 sprites, and logs under tag test
		// once per 60 frames, so i / 60 logs exist after frame i.
		FpsController fps = new FpsController();
		ShadowLog.clear();
		for (int i = 1; i <= 120; i++) {
			Thread.sleep(1);
			fps.update();
			gl.calls.clear();
			fps.draw(gl.gl);
			assertEquals(4, gl.count("glDrawArrays"));
			assertEquals(i / 60, ShadowLog.getLogsForTag("test").size());
		}
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("test");
		assertEquals("FPS = 0.0", logs.get(0).msg);
		// Skips the six characters of "FPS = ". The first log reads 0.0, and the second must lie
		// in (0, 1000], because every frame took at least 1 ms.
		float measured = Float.parseFloat(logs.get(1).msg.substring(6));
		assertTrue(logs.get(1).msg, measured > 0 && measured <= 1000);
	}

	@Test
	public void barrage003FiresFifteenBulletsAtThePlayerEvery120Frames() {
		start(3);
		// Fires 15 bullets at call 1, none at call 120, and 15 again at call 121, which is 120
		// updates after the first volley.
		Barrage003 barrage = new Barrage003(facade, boss);
		int shots = SoundChip.played(R.raw.enemy_shot_kiran);
		assertEquals(List.of(15, 0, 15), fired(barrage, 1, 120, 121));
		float aim = facade.getAngleBossToPlayer();
		int aimed = 0;
		// Exactly one bullet of the latest volley points straight at the player.
		for (Bullet bul : barrage.getBulletList().list) if (bul.cnt == 1 && Math.abs(bul.ang - aim) < 1e-5) aimed++;
		assertEquals(1, aimed);
		// Both volleys queue the sound before the single flush, so it plays once.
		assertEquals(shots + 1, played(R.raw.enemy_shot_kiran));
	}

	@Test
	public void bulletsLeaveTheFieldOnlyAfterTheirTillAndDisabledOnesAtOnce() {
		start(3);
		int odama = ImgData.ins().getBul(ImgData.BUL_TYPE_ODAMA, ImgData.BUL_COL_BLUE);
		// With the extra argument 3, a bullet off the field at x = −100 survives two updates and
		// is removed on the third.
		Bullet late = new Bullet(-100, 100, 0, 0, odama, 0, 1, 3);
		assertTrue(late.update());
		assertTrue(late.update());
		assertFalse(late.update());
		// Without that argument, the odama bullet is kept at 57 px past the right edge and removed
		// at 58.
		assertTrue(new Bullet(384 + 57, 100, 0, 0, odama, 0, 1).update());
		assertFalse(new Bullet(384 + 58, 100, 0, 0, odama, 0, 1).update());

		Bullet inside = new Bullet(100, 100, 0, 5, odama, 0, 1);
		inside.disable();
		// A disabled bullet is removed on its next update without moving: x stays 100 even though
		// it was given 5.
		assertFalse(inside.update());
		assertEquals(100, inside.pt.x, 0);
	}

	@Test
	public void aHitNeedsTheCentresCloserThanBothRadii() {
		// A 3-4-5 triangle puts the points exactly 5 apart.
		assertTrue(MathUtils.isHit(new PointF(0, 0), new PointF(3, 4), 5.01f));
		assertFalse(MathUtils.isHit(new PointF(0, 0), new PointF(3, 4), 5f));

		start(3);
		PointF at = boss.getPoint();
		List<Bullet> shots = player.getBulletList().list;
		// The two bullets sit 69.5 and 70.5 from the boss's centre; the test takes 50 + 20 as the
		// sum of the boss's and the shot's radii, so only the first hits.
		Bullet near = new Bullet(at.x, at.y + 50 + 20 - 0.5f, 0, 0, ImgData.ins().get(ImgData.PLAYER_Bullet), 0, 20);
		Bullet far = new Bullet(at.x + 50 + 20 + 0.5f, at.y, 0, 0, ImgData.ins().get(ImgData.PLAYER_Bullet), 0, 20);
		shots.add(near);
		shots.add(far);
		boss.update();
		assertTrue(near.isDisable);
		assertFalse(far.isDisable);
		assertNotEquals(1, boss.getRemainHpRate(), 0);
	}

	@Test
	public void theBackgroundScrollsTwoImages384ApartAndWraps() {
		start(3);
		Background00 back = new Background00();
		// After 96 updates the two images are centred at y −192 and 192, which is 384 apart. Both
		// then rise 2, and the upper one wraps by 768, from −194 to 574.
		float[][] expected = {{-192, 192}, {574, 190}};
		for (int i = 0; i < 96; i++) back.update();
		for (float[] y : expected) {
			gl.calls.clear();
			back.draw(gl.gl);
			List<float[]> moves = Drawn.args(gl, "glTranslatef");
			// DrawRotaGraph centres the image on y: translate y = 1 - 2 * rate 2 * y / 1184.
			assertEquals(y[0], (1 - moves.get(0)[1]) * 296, 0.01);
			assertEquals(y[1], (1 - moves.get(1)[1]) * 296, 0.01);
			back.update();
		}
	}
}
