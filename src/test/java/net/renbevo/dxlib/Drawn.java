/*
 * Test helpers that parse the GlStandIn's recorded calls. Each call is a method name followed by
 * space-separated arguments, and the helpers turn them into per-draw buffer ids or per-call float
 * arrays.
 */
package net.renbevo.dxlib;

import java.util.ArrayList;
import java.util.List;

import phone.GlStandIn;

/**
 * Reads the GL stand-in's calls: which vertex buffer (so which image) each draw used, and the
 * arguments of a call.
 */
public final class Drawn {
	public static List<Integer> buffers(GlStandIn gl) {
		List<Integer> drawn = new ArrayList<Integer>();
		// Stays 0 until the first glBindBuffer, so a draw before any bind is recorded as buffer 0.
		int bound = 0;
		for (String call : gl.calls) {
			String[] w = call.split(" ");
			// The third word is read as the buffer id, so bind calls are expected as name, target,
			// buffer.
			if (w[0].equals("glBindBuffer")) bound = Integer.parseInt(w[2]);
			if (w[0].equals("glDrawArrays")) drawn.add(bound);
		}
		return drawn;
	}

	/** The number arguments of each call to the named method, in order. */
	public static List<float[]> args(GlStandIn gl, String name) {
		List<float[]> found = new ArrayList<float[]>();
		for (String call : gl.calls) {
			String[] w = call.split(" ");
			if (!w[0].equals(name)) continue;
			// Every argument must parse as a float, or Float.parseFloat throws
			// NumberFormatException and the test fails.
			float[] a = new float[w.length - 1];
			for (int i = 1; i < w.length; i++) a[i - 1] = Float.parseFloat(w[i]);
			found.add(a);
		}
		return found;
	}

	private Drawn() {
	}
}
