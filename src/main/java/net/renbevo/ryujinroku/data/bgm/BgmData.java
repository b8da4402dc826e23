/*
 * Single shared holder for the background music player. play creates a MediaPlayer for the chosen
 * track from the current activity and starts it, and delete releases the player last created.
 */
package net.renbevo.ryujinroku.data.bgm;

import android.media.MediaPlayer;

import net.renbevo.ryujinroku.R;
import net.renbevo.ryujinroku.activity.ActiveActivity;

public class BgmData {
	public enum eType{
		YuganiSakase,
	}

	/** シングルトンなのでプライベートコンストラクタ */
	private BgmData() {};
	
	private static BgmData _ins = new BgmData();
	public static BgmData ins(){return _ins;}
	
	private MediaPlayer _player = null;
	
	public void play(eType type){
		switch(type){
		case YuganiSakase:
			_player = MediaPlayer.create(ActiveActivity.ins().get(),R.raw.yuganisakase);
			// Any exception thrown by start is swallowed, so the track simply does not play.
			try{
				_player.start();
			}catch(Exception e){
				
			}
			break;
			
		}
	}
	
	public void delete() {
		if(_player!=null)
			_player.release();
	};
}
