package com.ALVORIO.GL_Loader.primitives;

/**
 * Represents square plane which is being used as base for next item in extended class
 */
public class FullScreenPlane extends DrawablePrimitive {

	/**
	 * Initialize a square which is being used as base for next item in extended class
	 * 
	 */
	public FullScreenPlane(float width, float height) {

		// Vertices have to be defined in counter-clockwise way
		float vertices[] = new float[] { 
				-width / 2.0f, -height / 2.0f, 0.0f, // vertex of square 
				width / 2.0f, -height / 2.0f, 0.0f, // vertex of square 
				-width / 2.0f, height / 2.0f, 0.0f, // vertex of square 
				width / 2.0f, height / 2.0f, 0.0f // vertex of square 
		};

		// Two counter-clockwise triangles, (0,1,2) and (1,3,2), share the 1–2 diagonal. Clockwise
		// order would be culled as back faces.
		short[] indices = new short[] { 0, 1, 2, 1, 3, 2 };

		// Bottom vertices get v=1 because GLUtils uploads the bitmap's top row at v=0, which keeps
		// the image upright.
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
