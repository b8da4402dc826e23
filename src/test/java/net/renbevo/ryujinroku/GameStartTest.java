/*
 * Checks a fresh game's first two frames. The first GL frame loads the textures and the five sound
 * samples and starts the music, but draws nothing while no sound has loaded. After the main looper
 * runs the loads, the next frame clears the screen and draws 30 sprites.
 */
package net.renbevo.ryujinroku;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

import net.renbevo.ryujinroku.activity.game.GameActivity;
import phone.GlThread;
import phone.SoundChip;

/** Its own class, so that it runs in a new process where no sound has loaded yet. */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

	@Test
	public void theGameLoadsItsDataAndDrawsOnceASoundHasLoaded() {
		List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		GameActivity game = Robolectric.buildActivity(GameActivity.class,
				new Intent().putExtra(GameActivity.INTENT_TAG_SPELL, 1)).setup().get();
		GlThread thread = GameRulesTest.gameThread(game);

		thread.drawFrame();
		// Bullets 72, digits 11 and 10 single images, each on a texture of its own.
		assertEquals(93, thread.gl.count("glGenTextures"));
		// The samples are expected to be requested in exactly this order.
		assertEquals(List.of(R.raw.enemy_shot, R.raw.enemy_shot_kiran, R.raw.player_shot,
				R.raw.player_death, R.raw.boss_death), new ArrayList<Integer>(SoundChip.samples));
		assertEquals(ShadowMediaPlayer.State.STARTED, ((ShadowMediaPlayer) Shadow.extract(players.get(0))).getState());
		// Nothing is drawn or cleared until the sound loads finish.
		assertEquals(0, thread.sprites);
		assertEquals(0, thread.gl.count("glClear"));

		// Idling the main looper completes the sound loads.
		shadowOf(Looper.getMainLooper()).idle();
		thread.drawFrame();
		assertEquals(1, thread.gl.count("glClear"));
		// Background 2, shield 1, player 1, its first 2 shots, boss 1, HP bar 1, board 2 and its
		// 16 digits, FPS 4.
		assertEquals(30, thread.sprites);
	}
}
