/*
 * Builds texture coordinates for the bullet sheet, a 512x256 image with one row per bullet type
 * and nine colour cells per row. It also holds each type's hit radius. Rows are stacked top to
 * bottom by their heights, so cell (type, colour) sits at index type*9+colour, the order
 * ImgData.getBul reads.
 */
package net.renbevo.ryujinroku.data.images;

import net.renbevo.dxlib.D_uv;

public class BulletUVGetter {
	private int BUL_TYPE_N = 8;
	private int BUL_COL_N = 9;
	/**
	 * Scales every raw radius, so NORMAL gets 1.3*7 = 9.1.
	 */
	private float adjust = 1.3f;
	private float[] _hitRange =
	{
		adjust * 14f,	//BUL_TYPE_ODAMA
		adjust * 2.7f,	//BUL_TYPE_BARRIER
		adjust * 2.2f,	//BUL_TYPE_KOME
		adjust * 4f,	//BUL_TYPE_HUDA
		adjust * 7f,	//BUL_TYPE_NORMAL
		adjust * 3.2f,	//BUL_TYPE_KNIFE
		adjust * 3.2f,	//BUL_TYPE_UMAIBO
		adjust * 3.7f,	//BUL_TYPE_BUTTERFLY
	};

	public D_uv[] get() {
		float bmpW = 512f;
		float bmpH = 256f;
		D_wh[] wh = new D_wh[BUL_TYPE_N];
		wh[0] = new D_wh(57, 57);	//BUL_TYPE_ODAMA
		wh[1] = new D_wh(15, 15);	//BUL_TYPE_BARRIER
		wh[2] = new D_wh(10, 17);	//BUL_TYPE_KOME
		wh[3] = new D_wh(14, 16);	//BUL_TYPE_HUDA
		wh[4] = new D_wh(32, 32);	//BUL_TYPE_NORMAL
		wh[5] = new D_wh(19, 34);	//BUL_TYPE_KNIFE
		wh[6] = new D_wh(22, 31);	//BUL_TYPE_UMAIBO
		wh[7] = new D_wh(35, 32);	//BUL_TYPE_BUTTERFLY


		D_uv[] uv = new D_uv[BUL_TYPE_N * BUL_COL_N];
		int i = 0;
		float v = 0f;
		for(int y=0;y<BUL_TYPE_N;y++){
			for(int x=0;x<BUL_COL_N;x++){
				// Cells in a row share that row's width, so cell x spans x*w to (x+1)*w. For
				// NORMAL, w is 32/512 = 0.0625.
				float w = wh[y].w/bmpW;
				float h = wh[y].h/bmpH;
				i = y * BUL_COL_N + x;
				uv[i] = new D_uv(x * w, v, (x+1) * w, v+h);
			}
			// Example: row 0 is 57 px high, so row 1 starts at v = 57/256, about 0.223.
			v+=(wh[y].h/bmpH);
		}
		return uv;
	}
	public float getHitRange(int type) {
		// Types outside 0..7 give a zero radius instead of an array exception.
		if(type<0 || BUL_TYPE_N<=type){
			return 0f;
		}
		return _hitRange[type];
	}

	/**
	 * 引数付きコンストラクタを用意するためだけの内部クラス
	 *
	 */
	private class D_wh{
		float w;
		float h;
		public D_wh(int w,int h){
			this.w=w;
			this.h=h;
		}
	}


}
