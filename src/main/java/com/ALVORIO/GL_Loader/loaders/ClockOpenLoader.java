package com.ALVORIO.GL_Loader.loaders;

import android.content.Context;

import com.ALVORIO.GL_Loader.primitives.DrawablePrimitiveGroup;
import com.ALVORIO.GL_Loader.primitives.IDrawablePrimitive;
import com.ALVORIO.GL_Loader.primitives.Triangle;

import javax.microedition.khronos.opengles.GL10;

/**
 * A full circle made of TOTAL_STEPS triangles rotated STEP degrees apart. All of them start
 * visible and are hidden one by one.
 */
public class ClockOpenLoader implements IDrawablePrimitive {

	public static final int STEP = 2;
	/**
	 * 360 / 2 = 180 sectors.
	 */
	public static final int TOTAL_STEPS = 360/STEP;
	
	private boolean visible = true;
	private DrawablePrimitiveGroup shapeGroup = new DrawablePrimitiveGroup();

	/**
	 * Initialize the openLoader.
	 * 
	 * @param con linked context
	 */
	public ClockOpenLoader(Context con) {

		// The 180 sectors, STEP degrees apart, add up to 360 degrees. Each Triangle spans more than
		// STEP degrees, so neighbours overlap.
		for (int i = 0; i < TOTAL_STEPS; i++) {
			Triangle triangle = new Triangle(0.8f);
			// RGBA for each vertex: light grey at the centre vertex, white at the two outer ones.
			triangle.setColors(new float[] { 0.8f, 0.8f, 0.8f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f });
			triangle.angleZ = i * STEP;
			shapeGroup.add(triangle);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void draw(GL10 gl) {
		shapeGroup.draw(gl);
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
	 * Hide a sector of the loader
	 * 
	 * @param ind index of sector to hide
	 */
	public synchronized void hideSector(int ind) {
		// ind must be in 0..TOTAL_STEPS-1, otherwise List.get throws IndexOutOfBoundsException.
		shapeGroup.get(ind).setVisible(false);
	}
	
	/**
	 * Show a sector of the loader
	 * 
	 * @param ind index of sector to show
	 */
	public synchronized void showSector(int ind) {
		shapeGroup.get(ind).setVisible(true);
	}
}
