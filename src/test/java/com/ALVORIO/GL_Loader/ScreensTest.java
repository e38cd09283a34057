/*
 * Runs each of the three loader screens under Robolectric and checks one frame of its renderer
 * after the screen's own thread has advanced the loader for a few hundred milliseconds. runAndDraw
 * takes the activity through setup, pause and stop, reads its private thread and renderer fields
 * by reflection, and replays the renderer's three callbacks on a RecordingGL. Since progress
 * depends on timing, each test counts the recorded triangles and rebuilds the expected z rotations
 * from that count.
 */
package com.ALVORIO.GL_Loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Starts the screen as the host does, lets its thread run for a while, stops it and draws one
	 * frame of its renderer on a 320x480 view.
	 */
	private static RecordingGL runAndDraw(Class<? extends Activity> screen, long millis) throws Exception {
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
		Thread.sleep(millis);
		controller.pause().stop();
		// The thread is joined for at most a second and must then be dead, so pause and stop end
		// it; the frame is drawn only afterwards, when the loader's state can no longer change
		// under the recording.
		Thread thread = (Thread) field(controller.get(), "thread");
		thread.join(1000);
		assertFalse("stopping the screen ends its thread", thread.isAlive());

		GLSurfaceView.Renderer renderer = (GLSurfaceView.Renderer) field(controller.get(), "renderer");
		RecordingGL recording = new RecordingGL();
		renderer.onSurfaceCreated(recording.gl, null);
		renderer.onSurfaceChanged(recording.gl, 320, 480);
		renderer.onDrawFrame(recording.gl);
		return recording;
	}

	/**
	 * getDeclaredField looks only at the activity's own class, so thread and renderer must be
	 * declared there, not inherited.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	public void clockOpenScreenDrawsTheFaceAndTheSectorsNotYetHidden() throws Exception {
		RecordingGL recording = runAndDraw(ClockOpenLoaderActivity.class, 350);

		// A 320x480 view gives ratio 480 / 320 = 1.5, hence y from -1.5 to 1.5.
		assertEquals("[glOrthof[-1.0, 1.0, -1.5, 1.5, -1.0, 1.0]]", recording.calls("glOrthof.*").toString());
		assertEquals(1, recording.calls(RecordingGL.SQUARE).size());
		assertEquals("the clock face is textured", 1, recording.calls("glGenTextures.*").size());
		int shown = recording.calls(RecordingGL.TRIANGLE).size();
		assertTrue("some sectors are hidden, not all: " + shown, shown > 0 && shown < 180);
		// the face (angle 0), then the sectors from the first one not hidden, 2 degrees apart
		StringBuilder expected = new StringBuilder("0.0");
		// With shown = 3 this builds "0.0 354.0 356.0 358.0": sectors 0 to 176 are hidden and the
		// remaining ones sit 2 degrees apart.
		for (int i = 180 - shown; i < 180; i++) {
			expected.append(' ').append(i * 2.0f);
		}
		assertEquals(expected.toString(), recording.zAngles());
	}

	@Test
	public void gradientScreenDrawsOneTrianglePerDegreeOfItsAngle() throws Exception {
		RecordingGL recording = runAndDraw(GradientLoaderActivity.class, 300);

		int angle = recording.calls(RecordingGL.TRIANGLE).size();
		assertTrue("the angle grew: " + angle, angle > 1 && angle < 360);
		// each copy: the loader's rotation by i, then the triangle's own rotation by 0
		StringBuilder expected = new StringBuilder();
		// With angle = 3 the expected text is "0.0 0.0 1.0 0.0 2.0 0.0"; trim drops the trailing
		// space.
		for (int i = 0; i < angle; i++) {
			expected.append(i * 1.0f).append(" 0.0 ");
		}
		assertEquals(expected.toString().trim(), recording.zAngles());
	}

	@Test
	public void sectorScreenDrawsTheBackgroundAndTheSectorsShownSoFar() throws Exception {
		RecordingGL recording = runAndDraw(SectorLoaderActivity.class, 350);

		assertEquals(1, recording.calls(RecordingGL.SQUARE).size());
		int shown = recording.calls(RecordingGL.TRIANGLE).size();
		assertTrue("some sectors are shown, not all: " + shown, shown > 0 && shown < 36);
		assertEquals("the plane and each shown sector are textured", shown + 1, recording.calls("glGenTextures.*").size());
		// The first rotation, 0.0, precedes the sectors; sector i follows at i * 10 degrees, so
		// shown = 2 gives "0.0 0.0 10.0".
		StringBuilder expected = new StringBuilder("0.0");
		for (int i = 0; i < shown; i++) {
			expected.append(' ').append(i * 10.0f);
		}
		assertEquals(expected.toString(), recording.zAngles());
	}
}
