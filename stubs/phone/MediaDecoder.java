/*
 * Stand-in for the phone's media decoder. Robolectric's MediaPlayer refuses a data source it has
 * no media info for; this one gives every source a length of one minute, so that a player can be
 * created, prepared and started.
 */
package phone;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@Implements(MediaPlayer.class)
public class MediaDecoder extends ShadowMediaPlayer {
	public static final int LENGTH_MS = 60000;

	@Override
	public void doSetDataSource(DataSource dataSource) {
		// Any file gets this length and no preparation delay, where a device uses the file's own
		// length.
		setMediaInfoProvider(source -> new MediaInfo(LENGTH_MS, 0));
		super.doSetDataSource(dataSource);
	}
}
