package com.ALVORIO.GL_Loader;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stands in for the GPU, which Robolectric does not have: a GL10 that draws nothing and records
 * each call as its name followed by its arguments, if any, e.g. "glRotatef[2.0, 0.0, 0.0, 1.0]".
 * glGenTextures hands out the ids 1, 2, 3, ...
 */
public class RecordingGL implements InvocationHandler {

	/** The calls that draw a triangle (3 indices) and a square (6 indices). */
	public static final String TRIANGLE = "glDrawElements\\[" + GL10.GL_TRIANGLES + ", 3, .*";
	public static final String SQUARE = "glDrawElements\\[" + GL10.GL_TRIANGLES + ", 6, .*";
	/** Rotations about z, as DrawablePrimitive.draw and GradientLoader.draw make them. */
	public static final String ROTATE_Z = "glRotatef\\[.*, 0\\.0, 0\\.0, 1\\.0\\]";

	public final List<String> calls = new ArrayList<String>();
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, this);
	private int lastTexture = 0;

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		if (method.getName().equals("glGenTextures")) {
			((int[]) args[1])[(Integer) args[2]] = ++lastTexture;
		}
		calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
		return method.getReturnType() == int.class ? 0 : null;
	}

	/** The recorded calls that match the regular expression. */
	public List<String> calls(String regex) {
		List<String> found = new ArrayList<String>();
		for (String call : calls) {
			if (call.matches(regex)) {
				found.add(call);
			}
		}
		return found;
	}

	/** The angles of the rotations about z, in order, skipping those about x and y. */
	public String zAngles() {
		StringBuilder angles = new StringBuilder();
		for (String call : calls(ROTATE_Z)) {
			angles.append(call, "glRotatef[".length(), call.indexOf(',')).append(' ');
		}
		return angles.toString().trim();
	}
}
