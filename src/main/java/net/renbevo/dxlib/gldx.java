package net.renbevo.dxlib;

import android.app.Activity;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import net.renbevo.dxlib.define.BlendMode;

/**
 * Process-wide singleton without synchronization. Use it from the GL thread only.
 */
final class gldx {

	// 自分自身
	private static gldx _ins = new gldx();
	// パイ
	private final static float PI = 3.141592653589793238462643383279502884197169399937510582f;
	// HACK:画面の縦横の大きさ
	private int _w = 0,_h = 0;
	// 拡大率
	private float _rate = 1.0f;
	// コンストラクタ実行時に渡されるアクティビティ
	private Activity _activity = null;
	private ArrayList<Texture> _list = new ArrayList<Texture>();
	/**
	 * -1 means nothing is bound yet. Its texture index, -1 >> 16, is also -1, so the first bind
	 * always rebinds the texture.
	 */
	private int _prevBindHandle = -1;



	/**
	 * コンストラクタ
	 */
	private gldx() {}

	/**
	* ここでinitを指示する
	* @param gl
	* @param w
	* @param h
	 * @param a
	* @param baseW 基準画面の横幅
	* @param baseH 基準画面の縦幅
	*/
	void DxLib_Init(GL10 gl, int w, int h,Activity a,int baseW,int baseH){
		this._w = w;
		this._h = h;
		this._activity = a;
		// Only the width ratio is kept, and it scales both axes. For example, w 1080 with baseW
		// 720 gives 1.5.
		this._rate = ((float)w / baseW);

		gl.glViewport(0, 0, w, h);
	}
	//HACK:ゲームの画面の幅を取得
	int getW(){return this._w;}
	//HACK:ゲームの画面の高さを取得
	int getH(){return this._h;}
	// 指定テクスチャの幅を取得
	int getTextureW(int handle){return this._list.get(getTextureID(handle)).width(getImageID(handle));}
	// 指定テクスチャの高さを取得
	int getTextureH(int handle){return this._list.get(getTextureID(handle)).height(getImageID(handle));}

	/**
	 * 画面クリア
	 * @param gl
	 */
	void ClearDrawScreen(GL10 gl)
	{
		gl.glClearColor(0.05f, 0.05f, 0.05f, 1.0f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	}
	
	/**
	 * 画像をロードする
	 * @param gl
	 * @param rid
	 * @return
	 */
	int LoadGraph(GL10 gl,int rid)
	{
		Texture tex = new Texture(this._activity,this._w,this._h);
		D_uv []uv = {new D_uv(0.0f,0.0f,1.0f,1.0f)};
		tex.LoadGraph(gl,rid,uv);
		// Read the size before add so the handle points at the entry being added. For example, the
		// third texture gets 2 << 16 = 0x20000.
		int id = this._list.size() << 16;
		this._list.add(tex);
		return id;
	}
	
	/**
	 * 画像分割ロード
	 * @param uv 各画像のUV座標
	 * @param handle 各画像のハンドルを受け取る配列
	 */
	int LoadDivGraph(GL10 gl,
			int rid,D_uv[] uv,int []handle)
	{
		Texture tex = new Texture(this._activity,this._w,this._h);
		tex.LoadGraph(gl,rid,uv);

		int id = _list.size() << 16;
		for(int i = 0;i < uv.length;i++)
		{
			// The image index shares the handle with the texture index. It must stay below 65536,
			// or it spills into the texture bits.
			handle[i] = id + i;
		}
		_list.add(tex);

		return 0;
	}

	/**
	 * 画像描画
	 * @param gl
	 * @param x
	 * @param y
	 * @param handle
	 */
	void DrawGraph(GL10 gl, float x,float y,int handle){
		DrawGraph(gl,x,y,handle,BlendMode.NO,0.0f);
	}

	/**
	 * 画像描画
	 * @param x
	 * @param y
	 * @param handle
	 */
	void DrawGraph(GL10 gl, float x,float y,int handle,BlendMode type,float val){
		int id = getTextureID(handle);
		// This is half the image size in clip units, because the quad spans -1 to 1. For example,
		// 64 px at rate 1 on a 640-px screen gives 0.1, so the quad is 0.2 wide, which is one
		// tenth of the screen.
		float w = (this._list.get(id).width(getImageID(handle)) * this._rate) / this._w;
		float h = (this._list.get(id).height(getImageID(handle)) * this._rate) / this._h;

		float vx = (this._rate * x) / this._w * 2.0f;
		float vy = (this._rate * y) / this._h * 2.0f;

		gl.glMatrixMode(GL10.GL_MODELVIEW);

		this.setBlendMode(gl, type, val);
		this.bind(gl, handle);

		gl.glLoadIdentity();

		// Offset by the half-size so the image's top-left corner lands on (x, y), with y growing
		// downward.
		gl.glTranslatef(-1.0f + w + vx, +1.0f - h - vy, 0.0f ); // 初期位置変更(移動) 
		gl.glScalef(w, h, 1.0f ); //拡大縮小  
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4 ); //描画
	}

	/**
	 * 画像回転描画
	 * @param gl
	 * @param x
	 * @param y
	 * @param size
	 * @param angle
	 * @param handle
	 */
	void DrawRotaGraph(GL10 gl,float x,float y,float size,float angle,int handle){
		DrawRotaGraph(gl, x, y, size, angle, handle,BlendMode.NO,0.0f);
	}
	/**
	 * 画像回転描画
	 * @param gl
	 * @param x
	 * @param y
	 * @param size
	 * @param angle
	 * @param handle
	 */
	void DrawRotaGraph(GL10 gl,float x,float y,float size,float angle,int handle,BlendMode type,float val){
		int id = getTextureID(handle);
		// The image size in screen pixels, as the rotation below works in pixels.
		float w = this._list.get(id).width(getImageID(handle)) * this._rate;
		float h = this._list.get(id).height(getImageID(handle)) * this._rate;

		float vx = (this._rate * x) / this._w * 2.0f;
		float vy = (this._rate * y) / this._h * 2.0f;

		gl.glMatrixMode(GL10.GL_MODELVIEW);

		this.setBlendMode(gl, type, val);
		this.bind(gl, handle);

		gl.glLoadIdentity();

		// Without the half-size offset, the image is centred on (x, y).
		gl.glTranslatef(-1.0f + vx, +1.0f - vy, 0.0f ); // 初期位置変更(移動) 
		// The rotation turns the image in screen pixels, scaled to clip units after it and sized
		// before it, so a non-square image or screen keeps its shape.
		gl.glScalef(1.0f / this._w, 1.0f / this._h, 1.0f );
		// angle is in radians, and glRotatef expects degrees.
		gl.glRotatef(getDegreesAngle(-(angle + PI / 2.0f)), 0.0f, 0.0f, 1.0f); // 回転
		gl.glScalef(w * size, h * size, 1.0f ); //拡大縮小

		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4 ); //描画
	}

	/**
	 * ラジアン角を度数法に変換
	 * @param radiansAngle
	 * @return
	 */
	private float getDegreesAngle(float radiansAngle)
	{
		return ((radiansAngle * 180.0f) / PI);
	}

	/**
	 * HACK:ブレンドモードの設定
	 * @param gl
	 * @param type ブレンドモード
	 * @param val ブレンドモードの值
	 */
	private void setBlendMode(GL10 gl,BlendMode type,float val)
	{
		// NO still blends by texture alpha, at full colour, and ignores val.
		if(type == BlendMode.NO) {

			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f); // 今描いてる色を設定  

		} else {
			gl.glEnable(GL10.GL_TEXTURE_2D); //テクスチャーを有効に

			gl.glEnable(GL10.GL_BLEND); 	 // ブレンドを有効に  

			// In the other modes val becomes the vertex alpha. MUL's blend function does not use
			// it.
			gl.glColor4f(1.0f, 1.0f, 1.0f, val); // 今描いてる色を設定 

			switch(type) {
			case ALPHA:
				gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				break;
			case MUL:
				gl.glBlendFunc(GL10.GL_DST_COLOR, GL10.GL_ZERO);
				break;
			case ADD:
				gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				break;
			case NO:
				break;
			}
		}

	}

	/**
	 * HACK:画像の拡大縮小描画
	 * @param gl
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @param handle
	 */
	public void DrawExtendGraph(GL10 gl, float x1, float y1, float x2, float y2, int handle)
	{
		DrawExtendGraph(gl,x1,y1,x2,y2,handle,BlendMode.NO,1.0f);
	}
	
	/**
	 * HACK:画像の拡大縮小描画
	 * @param gl
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @param handle
	 */
	public void DrawExtendGraph(GL10 gl, float x1, float y1, float x2, float y2, int handle,BlendMode type,float val) 
	{
		// As in DrawGraph, these are half-sizes in clip units, and (x1, y1) becomes the top-left
		// corner.
		float width = (x2 - x1) * this._rate / this._w;
		float height = (y2 - y1) * this._rate / this._h;

		float px = (this._rate * x1) / this._w * 2.0f;
		float py = (this._rate * y1) / this._h * 2.0f;

		gl.glMatrixMode(GL10.GL_MODELVIEW);

		this.setBlendMode(gl, type,val);
		this.bind(gl,handle);

		gl.glLoadIdentity();

		gl.glTranslatef(-1.0f + width + px, +1.0f - height - py, 0.0f ); // 初期位置変更(移動) 

		gl.glScalef(width, height, 1.0f ); //拡大縮小  

		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4 ); //描画
	}
	
	/**
	 * HACK:スコア描画
	 * @param gl
	 * @param sx
	 * @param sy
	 * @param num 表示桁数
	 * @param value スコア値
	 * @param handle 画像ハンドル配列
	 */
	public void DrawNumber(GL10 gl,float sx,float sy,float interval,int num,int value,int handle[])
	{
		if(value < 0) value = 0;
		// Only the lowest num digits are drawn, with leading zeros kept. For example, num 3 and
		// value 1234 draw 2, 3, 4. If num is 0, pow gives 0.1, which casts to 0, so nothing is
		// drawn.
		int waru = (int)Math.pow(10,num - 1);
		
		for(int n = 0;n < num && waru > 0;n++) {
			int cnt = (value / waru) % 10;
			// This draws through the front end with the default blend.
			dx.DrawGraph(gl,sx,sy,handle[cnt]);
			sx += interval;
			waru /= 10;
		}
	}

	// ハンドルからテクスチャのIDを取得
	private int getTextureID(int handle){return handle >> 16;}
	// ハンドルから画像のIDを取得
	private int getImageID(int handle){return 0x0000ffff & handle;}
	
	
	private boolean bind(GL10 gl,int handle)
	{
		boolean ok = true;
		boolean rebind = false;
		
		if(handle != this._prevBindHandle) {
			int pos = this.getTextureID(handle);
			int id = this.getImageID(handle);
			
			// On an invalid handle nothing is bound. The drawing methods ignore this result and
			// draw anyway.
			if(pos >= 0 && _list.size() > pos && id >= 0 && _list.get(pos).getSize() > id) {
				// The texture is rebound only when the previous handle belonged to a different
				// Texture.
				if(this.getTextureID(this._prevBindHandle) != pos) {
					rebind = true;
				}
				_list.get(pos).bind(gl,id,rebind);
				this._prevBindHandle = handle;
			} else {
				ok = false;
			}
		}
		
		return ok;
	}
	
	/**
	 * getInstance.
	 *
	 * @return
	 */
	static gldx ins() 
	{
		return _ins;
	}
}
