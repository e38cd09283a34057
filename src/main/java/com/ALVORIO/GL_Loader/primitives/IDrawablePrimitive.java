package com.ALVORIO.GL_Loader.primitives;

import javax.microedition.khronos.opengles.GL10;

/**
 * Interface to every object that must be drawn within framework.
 */
public interface IDrawablePrimitive {

	/**
	 * Draws primitive.
	 * 
	 * @param gl Reference to 3D content manager
	 */
	public void draw(GL10 gl);

	/**
	 * Indicates if primitive is visible on scene.
	 */
	public boolean isVisible();

	/**
	 * Set primitive visible state.
	 * @param value  true/false
	 */
	public void setVisible(boolean value);
}
