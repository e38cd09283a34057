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
 * each call as its name followed by its arguments, e.g. "glRotatef[2.0, 0.0, 0.0, 1.0]".
 * glGenTextures hands out the ids 1, 2, 3, ...
 */
public class RecordingGL implements InvocationHandler {

	public final List<String> calls = new ArrayList<String>();
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, this);
	private int lastTexture = 0;

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		if (method.getName().equals("glGenTextures")) {
			((int[]) args[1])[(Integer) args[2]] = ++lastTexture;
		}
		calls.add(method.getName() + Arrays.toString(args));
		return method.getReturnType() == int.class ? 0 : null;
	}

	/** The recorded calls that start with prefix. */
	public List<String> calls(String prefix) {
		List<String> found = new ArrayList<String>();
		for (String call : calls) {
			if (call.startsWith(prefix)) {
				found.add(call);
			}
		}
		return found;
	}
}
