package com.ALVORIO.GL_Loader.primitives;

import android.graphics.Bitmap;
import android.opengl.GLUtils;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Represents any drawn primitive within framework
 */
public class DrawablePrimitive implements IDrawablePrimitive {

	/**
	 * Buffer holding the vertices
	 */
	private FloatBuffer verticesBuffer = null;

	/**
	 * Buffer holding the indices
	 */
	private ShortBuffer indicesBuffer = null;

	/**
	 * The number of indices saved to the buffer
	 */
	private int indicesCount = -1;

	/**
	 * The initial background color.
	 */
	private final float[] bgColor = { 1.0f, 1.0f, 1.0f, 1.0f };

	/**
	 * Buffer holding the colors
	 */
	private FloatBuffer colorsBuffer = null;

	/**
	 * Buffer holding the texture coordinates, if texture is used.
	 */
	private FloatBuffer textureBuffer;

	/**
	 * ID of the texture to apply.
	 */
	private int textureId = -1;

	/**
	 * Bitmap holding picture that should be loaded as texture.
	 */
	private Bitmap textureBitmap;

	/**
	 * Indicates that texture should be loaded.
	 */
	private boolean doLoadTexture = false;

	/**
	 * Indicates if primitive is visible on scene.
	 */
	private boolean visible = true;

	/**
	 * Position of primitive on x-axis.
	 */
	public float shiftX = 0.0f;

	/**
	 * Position of primitive on y-axis.
	 */
	public float shiftY = 0.0f;

	/**
	 * Position of primitive on z-axis.
	 */
	public float shiftZ = 0.0f;

	/**
	 * Angle of primitive on x-axis.
	 */
	public float angleX = 0.0f;

	/**
	 * Angle of primitive on y-axis.
	 */
	public float angleY = 0.0f;

	/**
	 * Angle of primitive on z-axis.
	 */
	public float angleZ = 0.0f;

	/** {@inheritDoc} */
	@Override
	public void draw(GL10 gl) {
		// Counter-clockwise winding. By default every triangle is defined in counter-clockwise way.
		// If you change the order of vertices, ex. from 0,1,2 to 1,2,0 vertices are still in counter-clockwise order,
		// apply the change only to texture coordinates and colors order so they match vertices.
		gl.glFrontFace(GL10.GL_CCW);

		// Enable face culling.
		gl.glEnable(GL10.GL_CULL_FACE);

		// What faces to remove with the face culling.
		gl.glCullFace(GL10.GL_BACK);

		// Enabled the vertices buffer for writing and to be used during rendering.
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

		// Specifies the location and data format of an array of vertex coordinates to use when rendering.
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, verticesBuffer);

		// Set current color
		gl.glColor4f(bgColor[0], bgColor[1], bgColor[2], bgColor[3]);

		// colorsBuffer is set only by setColors. Without it, every vertex uses the bgColor passed
		// to glColor4f above.
		if (colorsBuffer != null) {
			// Enable the color array buffer to be used during rendering.
			gl.glEnableClientState(GL10.GL_COLOR_ARRAY);

			// Needs 4 floats (RGBA) for every vertex, tightly packed.
			gl.glColorPointer(4, GL10.GL_FLOAT, 0, colorsBuffer);
		}

		// The upload waits until now because GL calls need the render thread's context, and
		// loadBitmap is called before that thread draws.
		if (doLoadTexture) {
			loadTexture(gl);
			// Cleared so the texture is generated and uploaded only on the first draw after
			// loadBitmap.
			doLoadTexture = false;
		}

		// Texturing needs both an ID and coordinates. textureId stays -1 until a draw that follows
		// loadBitmap.
		if (textureId != -1 && textureBuffer != null) {
			gl.glEnable(GL10.GL_TEXTURE_2D);

			// Enable the texture state
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			// Point to our buffers
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);

			// Bind the texture according to the set texture ID
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		}

		// Apply transformations
		gl.glTranslatef(shiftX, shiftY, shiftZ);
		// GL post-multiplies, so vertices are rotated about Z, then Y, then X around the local
		// origin, and then moved by shift.
		gl.glRotatef(angleX, 1, 0, 0);
		gl.glRotatef(angleY, 0, 1, 0);
		gl.glRotatef(angleZ, 0, 0, 1);

		// Changes the current modelview matrix without restoring it. Callers such as
		// DrawablePrimitiveGroup wrap each call in push/pop. indicesCount stays -1 until a
		// subclass calls initIndices.
		gl.glDrawElements(GL10.GL_TRIANGLES, indicesCount, GL10.GL_UNSIGNED_SHORT, indicesBuffer);

		// Disable the primitive objects after rendering them.
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);

		if (colorsBuffer != null) {
			gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		}

		// Uses the same condition as the enable step so the client states and texturing stay
		// balanced, and primitives drawn next are not textured.
		if (textureId != -1 && textureBuffer != null) {
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glDisable(GL10.GL_TEXTURE_2D);
		}

		// Disable face culling, so we don't affect other renderings
		gl.glDisable(GL10.GL_CULL_FACE);
	}

	/** {@inheritDoc} */
	@Override
	public boolean isVisible() {
		return visible;
	}

	/** {@inheritDoc} */
	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * Loads texture to the OpenGL.<br>
	 * After texture is loaded sets textureId
	 * 
	 * @param gl Reference to 3D content manager
	 */
	private void loadTexture(GL10 gl) {

		// Get an available ID for texture.
		int[] textures = new int[1];
		gl.glGenTextures(1, textures, 0);
		// From here on textureId is no longer -1, which turns texturing on in draw.
		textureId = textures[0];

		// Bind our texture in 2D
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);

		// Create Nearest Filtered Texture
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		// A non-mipmap MIN_FILTER is needed because only level 0 is uploaded. The default mipmap
		// filter would leave the texture incomplete.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);

		// Different possible texture parameters, e.g. GL10.GL_CLAMP_TO_EDGE
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		// Clamping stops the edge texels from wrapping in from the opposite side.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);

		// Use Android GLUtils to specify a two-dimensional texture image from our bitmap
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, textureBitmap, 0);

		// Logs the glGetError code (0 means no error). Upload failures are only logged, not acted
		// on.
		Log.d("GL", String.valueOf(gl.glGetError()));
	}

	/**
	 * Initializes vertices buffer.<br>
	 * 
	 * @param vertices Array of vertex coordinates
	 */
	protected void initVertices(float[] vertices) {

		// Buffers to be passed to gl*Pointer() functions
		// must be direct, i.e., they must be placed on the
		// native heap where the garbage collector cannot
		// move them.
		//
		// Buffers with multi-byte datatypes (e.g., short, int, float)
		// must have their byte order set to native order
		ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
		// 4 bytes per float. For example, 9 floats for a triangle need 36 bytes.
		vbb.order(ByteOrder.nativeOrder());
		verticesBuffer = vbb.asFloatBuffer();
		// put moves the position to the end. The reset on the next line makes GL read from index
		// 0.
		verticesBuffer.put(vertices);
		((Buffer) verticesBuffer).position(0);
	}

	/**
	 * Initializes indices buffer.<br>
	 * 
	 * @param indices Array of indices
	 */
	protected void initIndices(short[] indices) {

		// Buffers to be passed to gl*Pointer() functions
		// must be direct, i.e., they must be placed on the
		// native heap where the garbage collector cannot
		// move them.
		//
		// Buffers with multi-byte datatypes (e.g., short, int, float)
		// must have their byte order set to native order
		ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
		// 2 bytes per short, so Square's 6 indices take 12 bytes.
		ibb.order(ByteOrder.nativeOrder());
		indicesBuffer = ibb.asShortBuffer();
		indicesBuffer.put(indices);
		((Buffer) indicesBuffer).position(0);

		// This counts indices, not triangles: 6 for Square's two triangles, 3 for a Triangle.
		indicesCount = indices.length;
	}

	/**
	 * Initializes texture coordinates buffer if texture is applied.<br>
	 * 
	 * @param textureCoords Array of texture coordinates
	 */
	protected void initTextureCoordinates(float[] textureCoords) {

		// The order is important in order to handle buffers with multi-byte datatypes
		ByteBuffer texBuffer = ByteBuffer.allocateDirect(textureCoords.length * 4);
		texBuffer.order(ByteOrder.nativeOrder());
		textureBuffer = texBuffer.asFloatBuffer();
		textureBuffer.put(textureCoords);
		((Buffer) textureBuffer).position(0);
	}

	/**
	 * Sets color of primitive.<br>
	 * RGB components and alpha (1.0f for example)
	 * 
	 * @param red Red channels amount
	 * @param green Green channels amount
	 * @param blue Blue channels amount
	 * @param alpha Alpha channels amount
	 */
	public void setColor(float red, float green, float blue, float alpha) {
		// Used as the current colour. A colour array set through setColors overrides it while that
		// array is enabled.
		this.bgColor[0] = red;
		this.bgColor[1] = green;
		this.bgColor[2] = blue;
		this.bgColor[3] = alpha;
	}

	/**
	 * Sets color of primitive for all vertices (array RGB components and alpha (1.0f for example))
	 * 
	 * @param colors Specifies the location in the currently bound buffer of the color components of the first element of
	 *            an array of color data.
	 */
	public void setColors(float[] colors) {

		// 4 bytes per float, so 12 floats (RGBA for 3 vertices) need 48 bytes. Replaces any
		// earlier colour buffer.
		ByteBuffer cbb = ByteBuffer.allocateDirect(colors.length * 4);
		cbb.order(ByteOrder.nativeOrder());
		colorsBuffer = cbb.asFloatBuffer();
		colorsBuffer.put(colors);
		((Buffer) colorsBuffer).position(0);
	}

	/**
	 * Loads in texture for primitive.
	 * 
	 * @param textureBitmap Texture image
	 */
	public void loadBitmap(Bitmap textureBitmap) {
		// Only stores the bitmap. A later call makes the next draw generate a new texture ID and
		// upload again.
		this.textureBitmap = textureBitmap;
		doLoadTexture = true;
	}
}
