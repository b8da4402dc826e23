/*
 * Loads one bitmap resource and prepares one drawable region for each UV rectangle passed in. Each
 * region gets its own vertex buffer object holding a unit quad with that region's texture
 * coordinates, and its own texture object holding the whole bitmap. LoadGraph must run first, on a
 * context that also supports GL11, because width, height, getSize and bind all read the arrays it
 * fills. bind later makes one region's buffer current and may also rebind that region's texture.
 */
package net.renbevo.dxlib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * ＊このクラスはエンジン用クラスです。
 *
 * 画像などのリソースをロードするクラスです。
 * 複数の画像を一枚の絵として処理します。
 */
public class Texture
{
	//　コンストラクタ実行時に渡されるアクティビティ
	private Activity _activity = null;
	// ゲーム時の縦横の大きさ
	private int _winW = 0,_winH = 0;
	// 読み込んだ画像の幅と高さ
	private int _bmpW,_bmpH;
	// HACK:画像の数だけテクスチャIDを確保
	private int[] _texID;
	// HACK:各画像のUV座標
	private D_uv []_uv;
	// HACK:OpenGLの頂点バッファ
	private int[] _verBufObj; //  頂点用バッファ
	// HACK:各画像の座標情報
	private FloatBuffer[] _fb;

	/**
	 * コンストラクタ
	 * @param act
	 * @param w
	 * @param h
	 */
	public Texture(Activity act,int w,int h) {
		this._activity = act;
		this._winW = w;
		this._winH = h;
	}

	/**
	 * HACK:ロードした画像ごとの幅を取得
	 * @param id
	 * @return
	 */
	public int width(int id) {
		// Scales the bitmap's pixel width by the region's UV width and truncates the result; for
		// example, a 256 px bitmap with a UV width of 0.25 gives 64.
		return (int)(_bmpW * this._uv[id].width() );
	}
	/**
	 * HACK:ロードした画像ごとの高さを取得
	 * @param id
	 * @return
	 */
	public int height(int id) {
		return (int)(_bmpH * this._uv[id].height() );
	}

	
	/**
	 * テクスチャにいくつ画像を読み込んでいるかを返す。
	 * @return
	 */
	public int getSize() {
		// Counts the regions from the last LoadGraph call.
		return _uv.length;
	}
	
	/**
	 * 画像をOpenGLにロードする
	 * @param gl
	 * @param resID
	 * @param uv
	 * @return
	 */
	public boolean LoadGraph(GL10 gl,int resID,D_uv[] uv)
	{
		// Each call replaces the arrays from any earlier load, so handles into earlier regions no
		// longer match.
		_uv = new D_uv[uv.length];
		
		Bitmap bmp = BitmapFactory.decodeResource(this._activity.getResources(), resID);
		_bmpW = bmp.getWidth();
		_bmpH = bmp.getHeight();

		//   HACK:テクスチャ作成
		_texID = new int[uv.length];
		_verBufObj = new int[uv.length];
		_fb = new FloatBuffer[uv.length];
				
		//   HACK:アニメ分回す
		for(int n = 0;n < uv.length;n++)
		{
			// HACK:座標をコピー
			_uv[n] = new D_uv(uv[n].left,uv[n].top,uv[n].right,uv[n].bottom);
			
			// 単位四角形（描画時に拡大縮小する）
			float w = 1.0f;
			float h = 1.0f;

			// HACK:各アニメの頂点座標を設定
			float[] vertices = { 
					-w,  h, 0.0f,   uv[n].left, uv[n].top, //左上 
					-w, -h, 0.0f,   uv[n].left, uv[n].bottom, //左下 
					 w,  h, 0.0f,   uv[n].right, uv[n].top, //右上 
					 w, -h, 0.0f,   uv[n].right, uv[n].bottom, //右下 
			}; 

			// HACK:各アニメの描画用バッファを確保
			ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
			vbb.order(ByteOrder.nativeOrder());

			// HACK:各アニメの描画用バッファを作成
			_fb[n] = vbb.asFloatBuffer();

			_fb[n].put(vertices);
			// Rewinds the buffer so that glBufferData reads all 20 floats from the start.
			_fb[n].position(0);

			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

			// The cast fails unless the context implements GL11, which the buffer calls need.
			GL11 gl11 = (GL11)gl;
			
			//   HACK:各アニメの頂点座標を+バッファ確保
			int[] buf = new int[1];
			gl11.glGenBuffers(1, buf, 0);
			this._verBufObj[n] = buf[0];
			gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, this._verBufObj[n]);
			// The size is in bytes: 20 floats times 4 bytes gives 80.
			gl11.glBufferData (GL11.GL_ARRAY_BUFFER, _fb[n].capacity() * 4,  _fb[n], GL11.GL_STATIC_DRAW);
			// Each vertex is 5 floats (20 bytes): the position is at offset 0 and the texture
			// coordinates start at byte 12.
			gl11.glVertexPointer(3, GL10.GL_FLOAT, 20, 0 ); 
			gl11.glTexCoordPointer(2, GL10.GL_FLOAT, 20, 12 ); 
			//   --HACK:ここまで、各アニメの頂点&テクスチャ座標を設定

			//    アニメ画像をOpenGLが渡せるように変換
			gl.glEnable(GL10.GL_TEXTURE_2D);
			int[] textures = new int[1];
			gl.glGenTextures(1, textures, 0);
			this._texID[n] = textures[0];
			gl.glBindTexture(GL10.GL_TEXTURE_2D, this._texID[n]);
			// The full bitmap is uploaded again for each region, and the region's UVs select its
			// part of it.
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
			//    HACK:テクスチャの引き延ばすときのフィルター作成
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, 	GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, 	GL10.GL_LINEAR);
			//    --HACK:テクスチャの引き延ばすときのフィルター作成、ここまで	
		}
		// --HACK:アニメ分回す、ここまで

		//       Bitmapは一回OpenGLに渡せばもう必要ない
		bmp.recycle();

		// Returns true on every path that completes.
		return true;
	}


	/**
	 * 画像をバインド.VBOにセット
	 * @param gl
	 * @param dataID
	 * @param isRebindTexture テクスチャもバインドし直すか
	 */
	public void bind(GL10 gl,int dataID,boolean isRebindTexture)
	{
		// Out-of-range ids are ignored without drawing anything.
		if(dataID < 0 || dataID >= _texID.length) return;

		GL11 gl11 = (GL11)gl;
		gl11.glBindBuffer(GL11.GL_ARRAY_BUFFER, this._verBufObj[dataID]);  
		// The quad data is uploaded again on every bind, not only at load.
		gl11.glBufferData (GL11.GL_ARRAY_BUFFER, _fb[dataID].capacity() * 4,  _fb[dataID], GL11.GL_STATIC_DRAW ); 
		gl11.glVertexPointer(3, GL10.GL_FLOAT, 20, 0 ); 
		gl11.glTexCoordPointer(2, GL10.GL_FLOAT, 20, 12 ); 	

		// When false, whatever texture is already bound stays active.
		if(isRebindTexture) gl.glBindTexture(GL10.GL_TEXTURE_2D, this._texID[dataID]);
	}	
}
