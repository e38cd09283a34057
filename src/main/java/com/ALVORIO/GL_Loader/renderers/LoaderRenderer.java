package com.ALVORIO.GL_Loader.renderers;

import android.opengl.GLSurfaceView;

import com.ALVORIO.GL_Loader.primitives.DrawablePrimitiveGroup;
import com.ALVORIO.GL_Loader.primitives.IDrawablePrimitive;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the added primitives every frame, in the order they were added. The projection shows x
 * from -1 to 1 across the view's width and y in proportion.
 */
public abstract class LoaderRenderer implements GLSurfaceView.Renderer {

	/** Holds the primitives of the scene */
	private final DrawablePrimitiveGroup primitives = new DrawablePrimitiveGroup();

	/**
	 * Adds a primitive to the scene.
	 * 
	 * @param primitive Primitive object
	 */
	public void addPrimitive(IDrawablePrimitive primitive) {
		primitives.add(primitive);
	}

	/** {@inheritDoc} */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
	}

	/** {@inheritDoc} */
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);

		float ratio = (float) height / width;
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(-1.0f, 1.0f, -ratio, ratio, -1.0f, 1.0f);

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	/** {@inheritDoc} */
	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// Each visible primitive is drawn inside push/pop, so all start from the same matrix.
		primitives.draw(gl);
	}
}
