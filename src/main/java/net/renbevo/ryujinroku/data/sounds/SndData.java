/*
 * Loads the game's sound effects into one SoundPool and plays them through a queue. Callers get
 * the single instance from ins() and call load() first, because it creates the pool that every
 * other method uses. Sounds are queued with setPlay() and played when play() runs; an entry that
 * fails to play stays queued and is tried again on the next play(). The stream id of each sound's
 * latest playback is kept so stop() can halt it, and delete() releases the pool.
 */
package net.renbevo.ryujinroku.data.sounds;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.Iterator;

import net.renbevo.ryujinroku.R;
import net.renbevo.ryujinroku.activity.game.GameActivity;
import net.renbevo.ryujinroku.utils.Lg;

/**
 * サウンドデータを扱うクラス
 */
public class SndData {
	//サウンド番号
	public static final int ENEMY_SHOT        = 0;    //敵の弾　ぴっ(単発)
	public static final int ENEMY_SHOT_KIRAN  = 1;    //敵気弾、その他
	public static final int PLAYER_SHOT       = 2;    //自機の弾
	public static final int PLAYER_DEATH      = 3;
	public static final int BOSS_DEATH        = 4;


	/**
	 * Sizes _stream; only ids 0 to 4 have a loaded sample in _snd and a volume in _vol.
	 */
	public static final int NUM = 10;

	////ボリューム
	public static final float _vol[] = {0.7f, 0.7f, 1.0f, 1.0f, 1.0f};

	/**
	 * シングルトン
	 */
	private static SndData _ins = new SndData();

	private SoundPool  _soundPool = null;

	//サウンドをロードした際のID保存用
	private ArrayList<Integer> _snd      = new ArrayList<Integer>();

	//再生中のストリームID保存用。サウンド番号ごとに最後に再生したもの
	private int[] _stream = new int[NUM];

	//今から再生あるいは、ループ再生させるサウンド保存用
	private ArrayList<SndInf> _playList = new ArrayList<SndInf>();

	//ロード処理が完了しているかどうか
	private boolean _isInitCompleted = false;

	private class SndInf {
		int _id;
		boolean _isLoop;
		SndInf(int id, boolean isLoop) {
			_id = id;
			_isLoop = isLoop;
		}
	}

	private SndData() {
	}

	/**
	 * サウンドロード
	 */
	public void load() {
		Activity activity = GameActivity.getActivity();
		//ひとつのsoundPool に複数のサウンドを読み込んで再生可能にするための仕組み
		//第1引数のmaxStreamsは、ストリームの最大数を指定して設定する。
		//第2引数のstreamTypeは、AudioManagerにおける音声種類を指定して設定する。
		//第3引数のsrcQualityは、再生時配信品質を指定して設定する。現時点では未使用のようであり、設定値は「0」になっている。
		_soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		_soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool sp, int sampleId, int status) {
				// Status 0 means the sample loaded. The flag turns on at the first success, so
				// later samples may still be loading when play() starts.
				if(status == 0) {
					//ひとつ読み込まれたらとりあえずtrue これでプールに登録されたサウンド全部呼ばれるので
					//ループでタイマーまきつつ判定されればよい
					_isInitCompleted = true;
				}
			}
		});
		// Load order sets each sample's index in _snd, which must match the sound number
		// constants: ENEMY_SHOT is index 0 here and BOSS_DEATH is index 4.
		_snd.add(_soundPool.load(activity, R.raw.enemy_shot  , 1));
		_snd.add(_soundPool.load(activity, R.raw.enemy_shot_kiran  , 1));
		_snd.add(_soundPool.load(activity, R.raw.player_shot, 1));
		_snd.add(_soundPool.load(activity, R.raw.player_death, 1));
		_snd.add(_soundPool.load(activity, R.raw.boss_death, 1));
	}

	/**
	 * 初期化作業がすべて完了しているか
	 */
	public boolean isInitCompleted() {
		return _isInitCompleted;
	}

	/**
	 * サウンドプールを解放する
	 */
	public void delete() {
		_soundPool.release();
	}

	/**
	 * 再生予約を行う
	 */
	public void setPlay(int id) {
		setPlay(id, false);
	}

	/**
	 * 再生予約をループありで行う
	 */
	public void setPlay(int id, boolean isLoop) {
		//重複チェック。重複していたら登録しない。
		for(SndInf i : _playList) {
			// An id already waiting keeps its first loop setting, and a second request for it is
			// dropped.
			if(i._id == id) return;
		}
		_playList.add(new SndInf(id, isLoop));
	}


	/**
	 * 再生を実際に行う
	 */
	public void play() {
		if(_isInitCompleted) {

			Iterator<SndInf> i = _playList.iterator();
			while(i.hasNext()) {
				SndInf inf = i.next();

				// A loop count of -1 repeats until stopped and 0 plays once; the left and right
				// volumes both come from _vol.
				int stream = _soundPool.play(_snd.get(inf._id), _vol[inf._id], _vol[inf._id], 0, (inf._isLoop)? -1: 0, 1.0f);
				// SoundPool returns 0 when play fails, for example on a sample not loaded yet, so
				// the entry stays queued for the next call.
				if(stream != 0) {
					//SE再生が成功したらデータを削除する
					_stream[inf._id] = stream;
					i.remove();
				}
			}
		}
	}

	/**
	 * ストップIDのサウンドを止める。
	 */
	public void stop(int id) {
		Lg.d("stop!! id:" + id);

		// These take the stream that play started, not the sample. The sample stays loaded, so the
		// sound can be played again; release frees it with the pool.
		_soundPool.setLoop(_stream[id], 0);
		_soundPool.pause(_stream[id]);
		_soundPool.stop(_stream[id]);
	}

	/**
	 * プレイリストクリア
	 */
	public void clear() {
		_playList.clear();
	}

	public static SndData ins() { return _ins; }
}
