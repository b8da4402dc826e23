/*
 * Static entry points that each forward their arguments unchanged to the single gldx instance, so
 * game code never holds the renderer. DxLib_Init must run before anything else, because loading
 * and drawing depend on the screen size, scale and activity it stores.
 */
package net.renbevo.dxlib;

import android.app.Activity;

import javax.microedition.khronos.opengles.GL10;

import net.renbevo.dxlib.define.BlendMode;

public class dx {
	// 初期化
	static public void DxLib_Init(GL10 gl, int w, int h,Activity a,int baseW,int baseH){
		// Stores the screen size, sets the scale to w divided by baseW, and sets the viewport.
		gldx.ins().DxLib_Init(gl,w,h,a,baseW,baseH);
	}
	// 画面の横幅を取得
	static public int getW(){
		return gldx.ins().getW();
	}
	// 画面の縦幅を取得
	static public int getH(){
		return gldx.ins().getH();
	}
	// 指定テクスチャの幅を取得
	static public int getTextureW(int handle){
		return gldx.ins().getTextureW(handle);
	}
	// 指定テクスチャの高さを取得
	static public int getTextureH(int handle){
		return gldx.ins().getTextureH(handle);
	}
	// 画面クリア
	static public void ClearDrawScreen(GL10 gl){
		gldx.ins().ClearDrawScreen(gl);
	}
	// 画像ロード
	static public int LoadGraph(GL10 gl,int rid)
	{
		// Returns a handle that has the texture's list index in its upper 16 bits and image 0 in
		// its lower bits.
		return gldx.ins().LoadGraph(gl, rid);
	}
	// 画像分割ロード
	static public int LoadDivGraph(GL10 gl,int rid,D_uv[] uv,int[] handle){
		// Writes consecutive handles into handle, which needs at least uv.length slots, and always
		// returns 0.
		return gldx.ins().LoadDivGraph(gl,rid,uv,handle);
	}
	// 画像描画
	static public void DrawGraph(GL10 gl, float x,float y,int handle){
		gldx.ins().DrawGraph(gl,x,y,handle);
	}
	// 画像描画
	static public void DrawGraph(GL10 gl, float x,float y,int handle,BlendMode mode,float rate){
		gldx.ins().DrawGraph(gl,x,y,handle,mode,rate);
	}
	// 画像回転描画
	static public void DrawRotaGraph(GL10 gl,float x,float y,float size,float angle,int handle){
		gldx.ins().DrawRotaGraph(gl,x,y,size,angle,handle);
	}
	// 画像回転描画
	static public void DrawRotaGraph(GL10 gl,float x,float y,float size,float angle,int handle,BlendMode mode,float rate){
		gldx.ins().DrawRotaGraph(gl,x,y,size,angle,handle,mode,rate);
	}
	// 数値描画
	static public void DrawNumber(GL10 gl,float x,float y,float interval,int num,int value,int handle[]){
		// Draws num digits with the leftmost first, using handle[digit] for each one; a negative
		// value is shown as zeros.
		gldx.ins().DrawNumber(gl,x,y,interval, num, value, handle);
	}
	// 拡大縮小描画
	public static void DrawExtendGraph(GL10 gl, float x1, float y1, float x2, float y2, int handle)
	{
		gldx.ins().DrawExtendGraph(gl,x1,y1,x2,y2,handle);
	}
	// 拡大縮小描画
	public static void DrawExtendGraph(GL10 gl, float x1, float y1, float x2, float y2, int handle,BlendMode mode,float rate)
	{
		gldx.ins().DrawExtendGraph(gl,x1,y1,x2,y2,handle,mode,rate);
	}
}
