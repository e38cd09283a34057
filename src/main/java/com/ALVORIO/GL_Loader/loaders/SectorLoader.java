package com.ALVORIO.GL_Loader.loaders;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.ALVORIO.GL_Loader.R;
import com.ALVORIO.GL_Loader.primitives.DrawablePrimitiveGroup;
import com.ALVORIO.GL_Loader.primitives.IDrawablePrimitive;
import com.ALVORIO.GL_Loader.primitives.SectorTriangle;

import javax.microedition.khronos.opengles.GL10;

/**
 * A circle of TOTAL_STEPS textured wedges. They start hidden and are revealed one by one through
 * showSector.
 */
public class SectorLoader implements IDrawablePrimitive {

	public static final int STEP = 10;
	/**
	 * 360 / 10 = 36 sectors.
	 */
	public static final int TOTAL_STEPS = 360/STEP;
	
	private boolean visible = true;
	private DrawablePrimitiveGroup shapeGroup = new DrawablePrimitiveGroup();

	/**
	 * Initialize the Sector Loader.
	 * 
	 * @param con linked context
	 */
	public SectorLoader(Context con) {

		for (int i = 0; i < TOTAL_STEPS; i++) {

			SectorTriangle triangle = new SectorTriangle(0.7f);
			// Starts hidden so the loader shows nothing until showSector is called.
			triangle.setVisible(false);
			triangle.angleZ = i * STEP;
			// Each of the 36 sectors decodes its own bitmap and gets its own texture on its first
			// draw.
			triangle.loadBitmap(BitmapFactory.decodeResource(con.getResources(), R.drawable.texture));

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
		shapeGroup.get(ind).setVisible(false);
	}

	/**
	 * Show a sector of the loader
	 * 
	 * @param ind index of sector to show
	 */
	public synchronized void showSector(int ind) {
		// ind must be in 0..TOTAL_STEPS-1, otherwise List.get throws IndexOutOfBoundsException.
		shapeGroup.get(ind).setVisible(true);
	}
}
