/*
 * Stand-in for the phone's OpenGL ES driver (GL10 and GL11). It renders nothing: glGenBuffers and
 * glGenTextures hand out fresh names, every call is written down (its name and number arguments) so
 * that a run can say how many sprites (glDrawArrays) a frame drew, and every call does nothing else
 * and answers 0, false or null.
 */
package phone;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL11;

public class GlStandIn implements InvocationHandler {
	/** The calls since the last clear, as "name arg arg ...". */
	public final List<String> calls = new ArrayList<String>();
	private int _lastName = 0;

	public final GL11 gl = (GL11) Proxy.newProxyInstance(
			GL11.class.getClassLoader(), new Class<?>[] {GL11.class}, this);

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		switch (method.getName()) {
			case "hashCode":
				return System.identityHashCode(proxy);
			case "equals":
				return proxy == args[0];
			case "toString":
				return "GlStandIn";
		}
		StringBuilder call = new StringBuilder(method.getName());
		for (int i = 0; args != null && i < args.length; i++) {
			if (args[i] instanceof Number) call.append(' ').append(args[i]);
		}
		calls.add(call.toString());
		if (method.getName().equals("glGenBuffers") || method.getName().equals("glGenTextures")) {
			int[] names = (int[]) args[1];
			for (int i = 0; i < (Integer) args[0]; i++) names[(Integer) args[2] + i] = ++_lastName;
			return null;
		}
		// Every other call answers 0, false or null whatever was set before, unlike a real driver,
		// where glIsEnabled reports what glEnable turned on and glGetIntegerv fills its array.
		Class<?> type = method.getReturnType();
		if (type == boolean.class) return false;
		if (type == int.class) return 0;
		if (type == float.class) return 0f;
		return null;
	}

	/** How many of the calls written down are to the named method. */
	public int count(String name) {
		int n = 0;
		for (String call : calls) {
			if (call.equals(name) || call.startsWith(name + " ")) n++;
		}
		return n;
	}
}
