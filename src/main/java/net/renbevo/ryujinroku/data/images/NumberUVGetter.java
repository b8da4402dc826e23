/*
 * Builds texture coordinates for eleven 16x16 cells laid left to right on a 256x16 number sheet:
 * digits 0 to 9, then the point glyph at index 10.
 */
package net.renbevo.ryujinroku.data.images;

import net.renbevo.dxlib.D_uv;

public class NumberUVGetter {
	public D_uv[] get() {
		float bmpW = 256f;
		float bmpH = 16f;
		D_wh[] wh = new D_wh[1];
		wh[0] = new D_wh(16, 16);

		D_uv[] uv = new D_uv[11];
		int i = 0;
		float v = 0f;
		for(int y=0;y<1;y++){
			for(int x=0;x<11;x++){
				float w = wh[y].w/bmpW;
				float h = wh[y].h/bmpH;
				i = y * 11 + x;
				// Example: cell 10 spans u from 160/256 = 0.625 to 176/256 = 0.6875.
				uv[i] = new D_uv(x*w, v, (x+1)*w, v+h);
			}
			v+=wh[y].h/bmpH;
		}
		return uv;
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
