/*
 * Stand-in for GLSurfaceView's GL thread. Robolectric has no GL context, so setRenderer keeps the
 * renderer instead of starting a thread, and the host draws frames itself: the first frame gives
 * the renderer its surface (onSurfaceCreated, then onSurfaceChanged at 768x1184), and each frame
 * calls onDrawFrame with the GL stand-in.
 */
package phone;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLSurfaceView;

@Implements(GLSurfaceView.class)
public class GlThread extends ShadowGLSurfaceView {
	public static final int W = 768, H = 1184;

	public final GlStandIn gl = new GlStandIn();
	/** Frames drawn so far, and the sprites (glDrawArrays) of the last one. */
	public int frames = 0, sprites = 0;
	private GLSurfaceView.Renderer _renderer = null;

	@Implementation
	protected void setRenderer(GLSurfaceView.Renderer renderer) {
		_renderer = renderer;
	}

	public void drawFrame() {
		gl.calls.clear();
		if (frames == 0) {
			// onSurfaceCreated gets a null EGLConfig here, while Android's GL thread passes the
			// config it chose.
			_renderer.onSurfaceCreated(gl.gl, null);
			_renderer.onSurfaceChanged(gl.gl, W, H);
		}
		_renderer.onDrawFrame(gl.gl);
		sprites = gl.count("glDrawArrays");
		frames++;
	}
}
