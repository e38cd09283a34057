/*
 * Checks the three loaders on their own, without a screen, by drawing each on a fresh RecordingGL
 * after changing its state. Triangle counts show how many sectors or copies are drawn, and the z
 * angles show which ones.
 */
package com.ALVORIO.GL_Loader.loaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.ALVORIO.GL_Loader.RecordingGL;
import com.ALVORIO.GL_Loader.primitives.IDrawablePrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadersTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * A new recording for each draw, so every assertion sees the calls of that one frame only.
	 */
	private static RecordingGL draw(IDrawablePrimitive loader) {
		RecordingGL recording = new RecordingGL();
		loader.draw(recording.gl);
		return recording;
	}

	@Test
	public void clockOpenLoaderStartsFullAndHideOrShowSectorChangesOne() {
		ClockOpenLoader loader = new ClockOpenLoader(context);
		assertEquals(180, draw(loader).calls(RecordingGL.TRIANGLE).size());

		loader.hideSector(1);
		RecordingGL hidden = draw(loader);
		assertEquals(179, hidden.calls(RecordingGL.TRIANGLE).size());
		// Sector 1 sits at 2 degrees, so hiding it leaves sector 0 at 0.0 followed directly by
		// sector 2 at 4.0.
		assertEquals("0.0 4.0", hidden.zAngles().substring(0, 7));

		loader.showSector(1);
		assertEquals(180, draw(loader).calls(RecordingGL.TRIANGLE).size());
	}

	@Test
	public void sectorLoaderStartsEmptyAndShowSectorRevealsOne() {
		SectorLoader loader = new SectorLoader(context);
		assertEquals(0, draw(loader).calls(RecordingGL.TRIANGLE).size());

		loader.showSector(35);
		// Sector i is turned by i * 10 degrees, so index 35 gives 350.0, and it is the only z
		// rotation recorded.
		assertEquals("350.0", draw(loader).zAngles());
	}

	@Test
	public void sectorIndexOutsideTheLoaderThrows() {
		// Indices just past either end throw: TOTAL_STEPS on the clock loader and -1 on the sector
		// loader.
		assertThrows(IndexOutOfBoundsException.class, () -> new ClockOpenLoader(context).hideSector(ClockOpenLoader.TOTAL_STEPS));
		assertThrows(IndexOutOfBoundsException.class, () -> new SectorLoader(context).showSector(-1));
	}

	@Test
	public void gradientLoaderDrawsOneRotatedCopyPerDegree() {
		GradientLoader loader = new GradientLoader(context);
		// At angle 0 the loader makes no GL calls at all, not even a push/pop pair.
		assertEquals("[]", draw(loader).calls.toString());

		loader.setAngle(2);
		RecordingGL recording = draw(loader);
		// each copy is drawn inside push/pop, turned by the loader's i and then by the triangle's own 0
		assertEquals("[glPushMatrix, glDrawElements, glPopMatrix, glPushMatrix, glDrawElements, glPopMatrix]",
				recording.calls("glPushMatrix|glPopMatrix|glDrawElements.*").toString()
						.replaceAll("glDrawElements\\[.*?\\]\\]", "glDrawElements"));
		assertEquals("0.0 0.0 1.0 0.0", recording.zAngles());
	}
}
