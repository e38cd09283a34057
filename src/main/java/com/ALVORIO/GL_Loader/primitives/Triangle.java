package com.ALVORIO.GL_Loader.primitives;

/**
 * Represents triangle, which is being used as base for next item in extended class
 */
public class Triangle extends DrawablePrimitive {

	/**
	 * The tip height is tan(4°) ≈ 0.0699 whatever the width. A width of 0.8 gives about 5.0°, and
	 * a width of 0.7 gives about 5.7°.
	 */
	private static final int ANGLE = 4;
	
	/**
	 * Initialize a Triangle, which is being used as base for next item in extended class
	 */
	public Triangle(float width) {

		// Vertices have to be defined in counter-clockwise way
		float vertices[] = new float[] { 
				0.0f, 0.0f, 0.0f, // vertex of triangle
				width, 0.0f, 0.0f, // vertex of triangle
				width, (float)Math.tan(Math.toRadians(ANGLE)), 0.0f // vertex of triangle
		};

		short[] indices = new short[] { 0, 1, 2 };

		float[] texturesCoordinates = new float[] { 
				1.0f, 1.0f, 
				0.0f, 0.0f, 
				1.0f, 0.0f 
		};
		
		initIndices(indices);
		initVertices(vertices);
		initTextureCoordinates(texturesCoordinates);
	}
}
