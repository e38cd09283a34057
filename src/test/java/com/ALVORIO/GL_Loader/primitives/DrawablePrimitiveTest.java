/*
 * Checks how the primitives use GL per draw: how many indices each shape passes to glDrawElements,
 * that the colour array is touched only once colours are set, and that a loaded bitmap is uploaded
 * once and then used for texturing on every later draw.
 */
package com.ALVORIO.GL_Loader.primitives;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.ALVORIO.GL_Loader.RecordingGL;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawablePrimitiveTest {

	/**
	 * The colour pattern matches both enabling and disabling; the texture-coordinate pattern
	 * matches enabling only.
	 */
	private static final String COLOR_ARRAY = "gl(En|Dis)ableClientState\\[" + GL10.GL_COLOR_ARRAY + "\\]";
	private static final String TEXTURE_COORD_ARRAY = "glEnableClientState\\[" + GL10.GL_TEXTURE_COORD_ARRAY + "\\]";

	@Test
	public void drawElementsGetsTheShapesIndexCount() {
		RecordingGL recording = new RecordingGL();
		new Square(1).draw(recording.gl);
		new FullScreenPlane(2, 3).draw(recording.gl);
		new Triangle(1).draw(recording.gl);
		new SectorTriangle(1).draw(recording.gl);

		List<String> counts = new ArrayList<String>();
		for (String call : recording.calls("glDrawElements.*")) {
			// Splitting on ", " puts the mode at index 0 and the index count at index 1.
			counts.add(call.split(", ")[1]);
		}
		assertEquals("[6, 6, 3, 3]", counts.toString());
	}

	@Test
	public void colourArrayIsEnabledOnlyAfterSetColors() {
		Triangle triangle = new Triangle(1);
		RecordingGL before = new RecordingGL();
		triangle.draw(before.gl);
		triangle.setColors(new float[12]);
		RecordingGL after = new RecordingGL();
		triangle.draw(after.gl);

		assertEquals("[]", before.calls(COLOR_ARRAY).toString());
		assertEquals("[glEnableClientState[" + GL10.GL_COLOR_ARRAY + "], glDisableClientState[" + GL10.GL_COLOR_ARRAY + "]]",
				after.calls(COLOR_ARRAY).toString());
	}

	@Test
	public void textureIsUploadedOnTheFirstDrawAfterLoadBitmapAndUsedOnlyOnceItExists() {
		Square square = new Square(1);
		RecordingGL before = new RecordingGL();
		square.draw(before.gl);
		square.loadBitmap(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
		RecordingGL after = new RecordingGL();
		square.draw(after.gl);
		square.draw(after.gl);

		// Before loadBitmap nothing texture-related happens: no id is generated and no coordinate
		// array is enabled.
		assertEquals(0, before.calls("glGenTextures.*|" + TEXTURE_COORD_ARRAY).size());
		// One id over two draws shows the upload happens only on the first draw after loadBitmap,
		// while the four glTexParameterf calls are counted over both draws together.
		assertEquals(1, after.calls("glGenTextures.*").size());
		assertEquals(4, after.calls("glTexParameterf.*").size());
		// Texture coordinates are enabled on each of the two draws, once the texture exists.
		assertEquals(2, after.calls(TEXTURE_COORD_ARRAY).size());
		// texturing is left off, so that primitives drawn next are not textured
		assertEquals(2, after.calls("glEnable\\[" + GL10.GL_TEXTURE_2D + "\\]").size());
		assertEquals(2, after.calls("glDisable\\[" + GL10.GL_TEXTURE_2D + "\\]").size());
	}
}
