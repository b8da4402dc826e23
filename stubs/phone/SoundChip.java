/*
 * Stand-in for the phone's sound chip. Robolectric's SoundPool records what is played but never
 * reports a sample as loaded; this one reports each load complete with status 0 on the main thread,
 * as a device does once it has read the sample in the background. Each play starts a new stream, and a
 * looping stream goes on until it is stopped or the pool is released; an unloaded sample no longer
 * plays. It keeps the pools that the process made, so that a run can say what was heard.
 */
package phone;

import android.content.Context;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

@Implements(SoundPool.class)
public class SoundChip extends ShadowSoundPool {
	public static final List<SoundChip> pools = new ArrayList<SoundChip>();
	/** The raw resources loaded, in load order. */
	public static final Set<Integer> samples = new LinkedHashSet<Integer>();
	public boolean released = false;
	/** The looping streams that have not been stopped. */
	public final Set<Integer> looping = new LinkedHashSet<Integer>();
	private final Set<Integer> _unloaded = new LinkedHashSet<Integer>();
	/** Streams are numbered apart from samples, from 101. */
	private int _lastStream = 100;

	@Implementation
	@Override
	protected int load(Context context, int resId, int priority) {
		if (!pools.contains(this)) pools.add(this);
		samples.add(resId);
		int id = super.load(context, resId, priority);
		new Handler(Looper.getMainLooper()).post(() -> notifyResourceLoaded(resId, true));
		return id;
	}

	@Implementation
	@Override
	protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate) {
		if (_unloaded.contains(soundID)) return 0;
		super._play(soundID, leftVolume, rightVolume, priority, loop, rate);
		int stream = ++_lastStream;
		if (loop == -1) looping.add(stream);
		return stream;
	}

	@Implementation
	protected boolean unload(int soundID) {
		// Any ID not unloaded before gives true, even one never loaded, while Android's SoundPool
		// gives false for an ID it does not know.
		return _unloaded.add(soundID);
	}

	@Implementation
	protected void stop(int streamID) {
		// Stopping only forgets a looping stream; its plays still count in played().
		looping.remove(streamID);
	}

	@Implementation
	protected void release() {
		released = true;
		looping.clear();
	}

	/** How many times the raw resource was played, in every pool of the process. */
	public static int played(int resId) {
		int n = 0;
		for (SoundChip pool : pools) n += pool.getResourcePlaybacks(resId).size();
		return n;
	}
}
