package com.ALVORIO.GL_Loader.loaders;

import android.content.Context;

import com.ALVORIO.GL_Loader.primitives.IDrawablePrimitive;
import com.ALVORIO.GL_Loader.primitives.Triangle;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws one triangle once per degree up to the current angle, giving a sweep that grows with each
 * setAngle call.
 */
public class GradientLoader implements IDrawablePrimitive {

	// TOTAL_STEPS is equal to hand angle ( 0...360 )
	public static final int TOTAL_STEPS = 360;
	
	private boolean visible = true;
	private volatile int angle = 0;
	private Triangle triangle = new Triangle(0.7f);

	/**
	 * Initialize the GradientLoader.
	 * 
	 * @param con linked context
	 */
	public GradientLoader(Context con) {
		// RGBA for each vertex: blue at the centre, then green-leaning and red-leaning outer
		// vertices, so each wedge is shaded across.
		triangle.setColors(new float[] { 0.0f, 0.0f, 0.8f, 1.0f, 0.0f, 0.8f, 0.2f, 1.0f, 0.8f, 0.0f, 0.2f, 1.0f });
	}

	/** {@inheritDoc} */
	@Override
	public void draw(GL10 gl) {
		// An angle of 0 draws nothing. An angle of 90 draws 90 copies rotated 0..89 degrees.
		// Push/pop stops the rotations from adding up.
		for (int i = 0; i < angle; i++) {
			
			gl.glPushMatrix();
			gl.glRotatef(i, 0, 0, 1);
			triangle.draw(gl);
			gl.glPopMatrix();
		}
	}

	/** {@inheritDoc} */
	@Override
	public boolean isVisible() {
		return visible;
	}

	/** {@inheritDoc} */
	@Override
	public synchronized void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	/**
	 * Sets a new hand angle
	 * 
	 * @param ind index of new angle ( 0...360 )
	 */
	public synchronized void setAngle(int ind) {
		this.angle = ind;
	}
}
