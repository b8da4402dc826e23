/*
 * Checks SndData's request queue. A request made before any sample has loaded plays nothing. Once
 * the looper finishes loading, a sound asked for twice plays once across two flushes, and a
 * looping request is passed to the pool with loop −1.
 */
package net.renbevo.ryujinroku;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.renbevo.ryujinroku.activity.game.GameActivity;
import net.renbevo.ryujinroku.data.sounds.SndData;
import phone.SoundChip;

/** Its own class, so that it runs in a new process where no sound has loaded yet. */
@RunWith(RobolectricTestRunner.class)
public class SndDataTest {

	@Test
	public void theQueueWaitsForALoadAndPlaysEachSoundOnce() {
		Robolectric.buildActivity(GameActivity.class).setup();
		SndData snd = SndData.ins();
		snd.load();
		snd.setPlay(SndData.ENEMY_SHOT);
		snd.setPlay(SndData.ENEMY_SHOT);
		snd.setPlay(SndData.PLAYER_SHOT, true);
		snd.play();
		// The queue is flushed before the load completes, and nothing plays.
		assertEquals(0, SoundChip.played(R.raw.enemy_shot));

		shadowOf(Looper.getMainLooper()).idle();
		snd.play();
		// The second flush plays nothing more, so each queued sound plays only once.
		snd.play();
		assertEquals(1, SoundChip.played(R.raw.enemy_shot));
		// A looping request repeats without end.
		assertEquals(-1, SoundChip.pools.get(0).getResourcePlaybacks(R.raw.player_shot).get(0).loop);
	}
}
