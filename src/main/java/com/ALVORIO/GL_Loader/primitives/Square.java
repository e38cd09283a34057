package com.ALVORIO.GL_Loader.primitives;

/**
 * Represents rectangle, which is being used as base for next item in extended class
 */
public class Square extends DrawablePrimitive {

	/**
	 * Initialize a square which is being used as base for next item in extended class
	 * 
	 */
	public Square(float size) {

		// Vertices have to be defined in counter-clockwise way
		float vertices[] = new float[] { 
				-size / 2.0f, -size / 2.0f, 0.0f, // vertex of square 
				size / 2.0f, -size / 2.0f, 0.0f, // vertex of square 
				-size / 2.0f, size / 2.0f, 0.0f, // vertex of square 
				size / 2.0f, size / 2.0f, 0.0f // vertex of square 
		};

		// Two counter-clockwise triangles sharing the 1–2 diagonal. Reversing the order would make
		// them back faces, and they would be culled.
		short[] indices = new short[] { 0, 1, 2, 1, 3, 2 };

		// v is flipped, with the bottom at 1, because the bitmap's top row is uploaded at v=0.
		float[] texturesCoordinates = new float[] { 
				0.0f, 1.0f, 
				1.0f, 1.0f, 
				0.0f, 0.0f,
				1.0f, 0.0f 
		};
		
		initIndices(indices);
		initVertices(vertices);
		initTextureCoordinates(texturesCoordinates);
	}
}
