/*
 * Measures the frame rate once every 60 updates from the wall-clock time those updates took. It
 * draws the rate as two digits, a point and one decimal using number glyphs, and logs it as well.
 */
package net.renbevo.ryujinroku.common;

import android.util.Log;

import javax.microedition.khronos.opengles.GL10;

import net.renbevo.dxlib.dx;
import net.renbevo.ryujinroku.data.images.ImgData;

public class FpsController extends Task {
	private static final int N = 60;
	private long _startTime = 0;
	private int _cnt = 0;
	private float _fps;

	@Override
	public boolean update(){
		if(_cnt==0)
			_startTime = System.currentTimeMillis();

		if(_cnt==N){
			long endTime = System.currentTimeMillis();
			// Example: 60 updates taking 1000 ms give 1000/(1000/60) = 60.0.
			_fps = (1000f/((float)(endTime - _startTime)/N));
			_cnt = 0;
		    _startTime = endTime;
		}
		_cnt++;
		return true;
	}
	@Override
	public boolean draw(GL10 gl){
		// After update the counter runs 1..60, so this logs once per cycle, when it sits at 60.
		if(_cnt%N==0)
			Log.d("test", String.format("FPS = %.1f", _fps));


		int intFps = (int)_fps;
		// Example: 59.7 draws 5, 9, the point glyph, then 7. Values of 100 or more lose the hundreds
		// digit.
		int shimo1keta = (int)(_fps*10f)%10;


		float y = 569.2f;
		dx.DrawGraph(gl, 75, y, ImgData.ins().getNum(intFps/10%10));
		dx.DrawGraph(gl, 91, y, ImgData.ins().getNum(intFps%10));
		dx.DrawGraph(gl, 107, y, ImgData.ins().getNum(ImgData.NUM_P));
		dx.DrawGraph(gl, 115, y, ImgData.ins().getNum(shimo1keta%10));


		return true;
	}
}
