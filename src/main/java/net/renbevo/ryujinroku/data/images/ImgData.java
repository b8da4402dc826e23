/*
 * Single shared store of texture handles. load splits the bullet and number sheets into per-cell
 * handles using the UV getters, and loads the other images into a 100-slot array. The getters then
 * look handles up by the constants. load must run with a GL context before any getter, since
 * imgBul and imgNum stay null until then. The NUM_ and BUL_ constants index the split arrays,
 * while the other image constants index _img, so their values overlap without clashing.
 */
package net.renbevo.ryujinroku.data.images;

import javax.microedition.khronos.opengles.GL10;

import net.renbevo.dxlib.D_uv;
import net.renbevo.dxlib.dx;
import net.renbevo.ryujinroku.R;

public class ImgData {
	/** シングルトンなのでプライベートコンストラクタ */
	private ImgData() {}

	private static ImgData _ins = new ImgData();

	/** シングルトンのインスタンスを取得 */
	public static ImgData ins(){
		return _ins;
	}

	public static final int BACK_00 = 6;
	public static final int BACK_01 = 7;

	public static final int BOSS = 5;
	public static final int PLAYER = 2;
	public static final int PLAYER_HitArea = 3;

	public static final int PLAYER_Bullet = 4;
	public static final int GAMEOVER = 9;

	public static final int BOSS_HpMeter = 8;
	public static final int BOARD_Back = 0;
	public static final int BOARD_Btn_Bomb = 1;

	public static final int NUM_0 = 0;
	public static final int NUM_1 = 1;
	public static final int NUM_2 = 2;
	public static final int NUM_3 = 3;
	public static final int NUM_4 = 4;
	public static final int NUM_5 = 5;
	public static final int NUM_6 = 6;
	public static final int NUM_7 = 7;
	public static final int NUM_8 = 8;
	public static final int NUM_9 = 9;
	public static final int NUM_P = 10;

	public static final int BUL_TYPE_ODAMA = 0;
	public static final int BUL_TYPE_BARRIER = 1;
	public static final int BUL_TYPE_KOME = 2;
	public static final int BUL_TYPE_HUDA = 3;
	public static final int BUL_TYPE_NORMAL = 4;
	public static final int BUL_TYPE_KNIFE = 5;
	public static final int BUL_TYPE_UMAIBO = 6;
	public static final int BUL_TYPE_BUTTERFLY = 7;
	public static final int BUL_TYPE_NUM = 8;

	public static final int BUL_COL_BLUE = 0;
	public static final int BUL_COL_PURPLE = 1;
	public static final int BUL_COL_PINK = 2;
	public static final int BUL_COL_RED = 3;
	public static final int BUL_COL_YELLOW = 4;
	public static final int BUL_COL_LIME = 5;
	public static final int BUL_COL_GREEN = 6;
	public static final int BUL_COL_CYAN = 7;
	public static final int BUL_COL_GRAY = 8;
	public static final int BUL_COL_NUM = 9;

	private BulletUVGetter _bulUVGetter = new BulletUVGetter();
	private NumberUVGetter _numUVGetter = new NumberUVGetter();

	/**
	 * Only slots 0..9 are filled by load, and the rest stay 0.
	 */
	private int[] _img = new int[100];
	private int[] imgBul;
	private int[] imgNum;

	/**
	 * データをロードする.
	 * @param gl 描画に使うGL
	 */
	public void load(GL10 gl) {
		//ローダーを追加する場合ここに書いてください//////
		D_uv[] uv = _bulUVGetter.get();
		// Sized from the UV list so LoadDivGraph fills one handle per cell, 72 for the bullets.
		imgBul = new int[uv.length];
		dx.LoadDivGraph(gl, R.drawable.bullet, uv, imgBul);

		uv = _numUVGetter.get();
		imgNum = new int[uv.length];
		dx.LoadDivGraph(gl, R.drawable.number, uv, imgNum);

		_img[BOARD_Back] = dx.LoadGraph(gl, R.drawable.board_back);
		_img[BOARD_Btn_Bomb] = dx.LoadGraph(gl, R.drawable.button_bomb);
		_img[PLAYER] = dx.LoadGraph(gl, R.drawable.player);
		_img[PLAYER_HitArea] = dx.LoadGraph(gl, R.drawable.hitarea);
		_img[PLAYER_Bullet] = dx.LoadGraph(gl, R.drawable.player_bullet);
		_img[BOSS] = dx.LoadGraph(gl, R.drawable.boss);
		_img[BACK_00] = dx.LoadGraph(gl, R.drawable.back00);
		_img[BACK_01] = dx.LoadGraph(gl, R.drawable.back01);
		_img[BOSS_HpMeter] = dx.LoadGraph(gl, R.drawable.hp_meter);
		_img[GAMEOVER] = dx.LoadGraph(gl, R.drawable.gameover);
		//ここまで//////////////////////////////////

	}

	/**
	 * データを解放する.
	 */
	public void delete() {
	}

	public int getBul(int type,int color) {
		// Example: KNIFE (5) in CYAN (7) is 5*9+7 = 52, matching the row-major order
		// BulletUVGetter builds.
		return imgBul[type*BUL_COL_NUM + color];
	}
	public float getBulHitRange(int type) {
		return _bulUVGetter.getHitRange(type);
	}

	public int getNum(int n) {
		// n is 0..9 for a digit or NUM_P for the point glyph, and imgNum has 11 entries.
		return imgNum[n];
	}
	public int[] getNumHandle() {
		return imgNum;
	}

	public int get(int id) {
		return _img[id];
	}
}
