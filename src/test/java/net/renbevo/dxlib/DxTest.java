/*
 * Robolectric tests that run the dx calls against a GlStandIn and check the recorded GL calls. The
 * tests cover draw counts, the pixel shape of a rotated quad, how image handles are packed, digits
 * with leading zeros, handles that name no image, and blend settings. init runs before each test,
 * initialises with the game's screen and base sizes, and loads the eleven divided number images
 * into digits, which the later tests draw as glyphs.
 */
package net.renbevo.dxlib;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.renbevo.dxlib.define.BlendMode;
import net.renbevo.ryujinroku.R;
import net.renbevo.ryujinroku.activity.menu.top.MenuTopActivity;
import net.renbevo.ryujinroku.data.images.NumberUVGetter;
import phone.GlStandIn;

@RunWith(RobolectricTestRunner.class)
public class DxTest {
	/**
	 * JUnit builds a new test instance per method, so each test starts with an empty recorder;
	 * tests also clear calls just before the part they measure.
	 */
	private final GlStandIn gl = new GlStandIn();
	/**
	 * Filled by LoadDivGraph in init; indexes 0 to 9 are drawn as the digit glyphs.
	 */
	private final int[] digits = new int[11];

	@Before
	public void init() {
		// The set-up MenuTopActivity only supplies the activity argument that DxLib_Init needs.
		Activity activity = Robolectric.buildActivity(MenuTopActivity.class).setup().get();
		// The game's own sizes: a 768-px-wide screen over the 384-px-wide base, so rate 2.
		dx.DxLib_Init(gl.gl, 768, 1184, activity, 384, 592);
		dx.LoadDivGraph(gl.gl, R.drawable.number, new NumberUVGetter().get(), digits);
	}

	/** Images load onto textures and each draw call draws one sprite of them. */
	@Test
	public void loadsAndDrawsImages() {
		int player = dx.LoadGraph(gl.gl, R.drawable.player);
		// Drops the calls made while loading, so the counts below cover only the drawing.
		gl.calls.clear();
		dx.ClearDrawScreen(gl.gl);
		dx.DrawGraph(gl.gl, 10, 20, player);
		dx.DrawRotaGraph(gl.gl, 10, 20, 1.5f, 0, player);
		dx.DrawExtendGraph(gl.gl, 0, 0, 384, 492, player);
		dx.DrawNumber(gl.gl, 0, 0, 16, 3, 7, digits);
		assertEquals(1, gl.count("glClear"));
		// Six draws: one each for DrawGraph, DrawRotaGraph and DrawExtendGraph, plus three from
		// DrawNumber asked for 3 digits.
		assertEquals(6, gl.count("glDrawArrays"));
		// Only DrawRotaGraph is expected to rotate.
		assertEquals(1, gl.count("glRotatef"));
		assertEquals(768, dx.getW());
		assertEquals(1184, dx.getH());
	}

	/** Where the matrix calls since glLoadIdentity put the quad's corner (x, y), in screen pixels. */
	private float[] onScreen(float x, float y) {
		// The calls are walked backwards from the last one, because the matrix call issued last is
		// the first to act on the vertex. The loop stops before index 0, which is glLoadIdentity
		// itself. indexOf takes the first glLoadIdentity, so the calls must hold a single draw.
		List<String> calls = gl.calls.subList(gl.calls.indexOf("glLoadIdentity"), gl.calls.size());
		for (int i = calls.size() - 1; i > 0; i--) {
			String[] w = calls.get(i).split(" ");
			if (w[0].equals("glTranslatef")) {
				x += Float.parseFloat(w[1]);
				y += Float.parseFloat(w[2]);
			} else if (w[0].equals("glScalef")) {
				x *= Float.parseFloat(w[1]);
				y *= Float.parseFloat(w[2]);
			} else if (w[0].equals("glRotatef")) {
				// glRotatef takes degrees and turns counterclockwise in a frame where y points up,
				// which the cos/sin pair below reproduces.
				double r = Math.toRadians(Float.parseFloat(w[1]));
				float turned = (float) (x * Math.cos(r) - y * Math.sin(r));
				y = (float) (x * Math.sin(r) + y * Math.cos(r));
				x = turned;
			}
		}
		// Maps device coordinates −1..1 to pixels on the 768x1184 screen and flips y so that it
		// grows downward; for example, (0, 0) maps to (384, 592).
		return new float[] {(x + 1) / 2 * 768, (1 - y) / 2 * 1184};
	}

	@Test
	public void aRotatedImageKeepsItsShapeOnTheScreen() {
		int shot = dx.LoadGraph(gl.gl, R.drawable.player_bullet);
		gl.calls.clear();
		// Angle 0 turns the 8x24 image a quarter; at rate 2 and size 1.5 it is 24x72 px.
		dx.DrawRotaGraph(gl.gl, 100, 200, 1.5f, 0, shot);
		// The quad's model corners give its two side vectors on screen: origin to xEdge, and
		// origin to yEdge.
		float[] origin = onScreen(-1, -1), xEdge = onScreen(1, -1), yEdge = onScreen(-1, 1);
		// After the quarter turn the x side must run straight down 24 px and the y side straight
		// across 72 px, so the sides stay at right angles and keep their lengths despite the
		// non-square screen.
		assertEquals(0, xEdge[0] - origin[0], 1e-3);
		assertEquals(24, Math.abs(xEdge[1] - origin[1]), 1e-3);
		assertEquals(72, Math.abs(yEdge[0] - origin[0]), 1e-3);
		assertEquals(0, yEdge[1] - origin[1], 1e-3);
	}

	@Test
	public void handlesPackTextureAndImage() {
		int first = dx.LoadGraph(gl.gl, R.drawable.player);
		int second = dx.LoadGraph(gl.gl, R.drawable.boss);
		int[] div = new int[11];
		// The test expects LoadDivGraph to return 0.
		assertEquals(0, dx.LoadDivGraph(gl.gl, R.drawable.number, new NumberUVGetter().get(), div));

		// The test expects the low 16 bits to index an image within a texture and the bits above
		// to count textures. Each LoadGraph adds 1 << 16, and the eleven divided images share the
		// next texture with low parts 0 to 10.
		assertEquals(0, first & 0xffff);
		assertEquals(first + (1 << 16), second);
		assertEquals(second + (1 << 16), div[0]);
		assertEquals(div[0] + 10, div[10]);
		// UV size times bitmap size: 32x32 for the whole player, 16x16 for one cell of 256x16.
		assertEquals(32, dx.getTextureW(first));
		assertEquals(64, dx.getTextureH(second));
		assertEquals(16, dx.getTextureW(div[3]));
		assertEquals(16, dx.getTextureH(div[3]));
	}

	@Test
	public void drawNumberDrawsTheLowestDigitsWithLeadingZeros() {
		gl.calls.clear();
		// Draws each glyph alone to learn which vertex buffer each digit binds, so the later draws
		// can be compared buffer by buffer.
		for (int d = 0; d < 10; d++) dx.DrawGraph(gl.gl, 0, 0, digits[d]);
		List<Integer> glyph = Drawn.buffers(gl);

		gl.calls.clear();
		dx.DrawNumber(gl.gl, 0, 0, 16, 3, 1234, digits);
		dx.DrawNumber(gl.gl, 0, 0, 16, 4, 56, digits);
		dx.DrawNumber(gl.gl, 0, 0, 16, 2, -5, digits);
		dx.DrawNumber(gl.gl, 0, 0, 16, 0, 9, digits);
		// Expected sequence: 1234 in 3 digits draws 2, 3, 4; 56 in 4 digits draws 0, 0, 5, 6; −5
		// in 2 digits draws 0, 0; 9 in 0 digits draws nothing.
		assertEquals(Arrays.asList(glyph.get(2), glyph.get(3), glyph.get(4),
				glyph.get(0), glyph.get(0), glyph.get(5), glyph.get(6),
				glyph.get(0), glyph.get(0)), Drawn.buffers(gl));
		// Each digit steps right by the interval: x 0, 16, 32 at rate 2 on 768 px.
		List<float[]> moves = Drawn.args(gl, "glTranslatef");
		// Derivation: interval 16 times rate 2 gives 32 px, and 2 / 768 converts pixels into the
		// −1..1 screen width.
		assertEquals(2 * 16 * 2 / 768f, moves.get(1)[0] - moves.get(0)[0], 1e-5);
	}

	@Test
	public void aHandleThatNamesNoImageBindsNothing() {
		gl.calls.clear();
		// Only this first draw is expected to bind. The two bad handles after it must leave that
		// buffer bound, yet each still issues a glDrawArrays, which gives three draws of the same
		// buffer.
		dx.DrawGraph(gl.gl, 0, 0, digits[1]);
		// A low part of 11 is one past the last of the eleven divided images.
		dx.DrawExtendGraph(gl.gl, 0, 0, 10, 10, digits[0] + 11);
		// An upper part 40 above the digits' texture names a texture that was never loaded here.
		dx.DrawExtendGraph(gl.gl, 0, 0, 10, 10, digits[0] + (40 << 16));
		List<Integer> drawn = Drawn.buffers(gl);
		assertEquals(1, gl.count("glBindBuffer"));
		assertEquals(Arrays.asList(drawn.get(0), drawn.get(0), drawn.get(0)), drawn);
	}

	@Test
	public void blendModesSetTheirBlendFunctionAndAlpha() {
		// Expected settings per mode: NO uses the alpha function but forces alpha to 1 and ignores
		// the 0.3 argument; ALPHA uses the same function with alpha 0.3; ADD uses source alpha
		// plus one; MUL multiplies by the destination colour.
		BlendMode[] modes = {BlendMode.NO, BlendMode.ALPHA, BlendMode.ADD, BlendMode.MUL};
		int[][] func = {
				{GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA},
				{GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA},
				{GL10.GL_SRC_ALPHA, GL10.GL_ONE},
				{GL10.GL_DST_COLOR, GL10.GL_ZERO}};
		float[] alpha = {1f, 0.3f, 0.3f, 0.3f};
		for (int i = 0; i < modes.length; i++) {
			gl.calls.clear();
			dx.DrawGraph(gl.gl, 0, 0, digits[1], modes[i], 0.3f);
			// Only the first glBlendFunc and the first glColor4f after the draw are checked.
			float[] f = Drawn.args(gl, "glBlendFunc").get(0);
			assertEquals(modes[i].name(), func[i][0], (int) f[0]);
			assertEquals(modes[i].name(), func[i][1], (int) f[1]);
			// A delta of 0 requires the recorded alpha to equal the float exactly.
			assertEquals(modes[i].name(), alpha[i], Drawn.args(gl, "glColor4f").get(0)[3], 0);
		}
	}
}
