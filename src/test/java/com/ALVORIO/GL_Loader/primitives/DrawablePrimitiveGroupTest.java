/*
 * Checks the group's drawing order, visibility, removal and locking by keeping only push/pop and z
 * rotations, so each drawn child appears as its own angleZ between a push and a pop. The last test
 * has a second thread clear the group while a child is in the middle of its draw.
 */
package com.ALVORIO.GL_Loader.primitives;

import static org.junit.Assert.assertEquals;

import com.ALVORIO.GL_Loader.RecordingGL;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawablePrimitiveGroupTest {

	private static Triangle triangle(float angleZ) {
		Triangle triangle = new Triangle(0.5f);
		triangle.angleZ = angleZ;
		return triangle;
	}

	private static String draw(DrawablePrimitiveGroup group) {
		RecordingGL recording = new RecordingGL();
		group.draw(recording.gl);
		return recording.calls("glPushMatrix|glPopMatrix|" + RecordingGL.ROTATE_Z).toString();
	}

	@Test
	public void drawsOnlyVisibleChildrenInOrderEachInsidePushAndPop() {
		DrawablePrimitiveGroup group = new DrawablePrimitiveGroup();
		Triangle hidden = triangle(2);
		hidden.setVisible(false);
		group.add(triangle(1));
		group.add(hidden);
		group.add(triangle(3));

		// The hidden triangle with angle 2 leaves no trace, not even a push/pop pair, so
		// visibility is checked before the group pushes.
		assertEquals("[glPushMatrix, glRotatef[1.0, 0.0, 0.0, 1.0], glPopMatrix, "
				+ "glPushMatrix, glRotatef[3.0, 0.0, 0.0, 1.0], glPopMatrix]", draw(group));
	}

	@Test
	public void removeAndClearChangeWhatIsDrawn() {
		DrawablePrimitiveGroup group = new DrawablePrimitiveGroup();
		Triangle second = triangle(2);
		group.add(triangle(1));
		group.add(second);
		group.add(triangle(3));

		group.remove(second);
		group.remove(0);
		// Removing by object and then at index 0 leaves only the third triangle.
		assertEquals("[glPushMatrix, glRotatef[3.0, 0.0, 0.0, 1.0], glPopMatrix]", draw(group));
		group.clear();
		assertEquals("[]", draw(group));
	}

	@Test
	public void clearFromAnotherThreadWaitsUntilTheDrawEnds() throws Exception {
		final DrawablePrimitiveGroup group = new DrawablePrimitiveGroup();
		final CountDownLatch drawing = new CountDownLatch(1);
		final CountDownLatch cleared = new CountDownLatch(1);
		group.add(new Triangle(0.5f) {
			@Override
			public void draw(GL10 gl) {
				drawing.countDown();
				try {
					// Times out after 300 ms instead of blocking forever, because clear cannot
					// return, and so cannot count down cleared, until this draw ends.
					cleared.await(300, TimeUnit.MILLISECONDS);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
		});
		group.add(triangle(1));
		Thread clearer = new Thread(() -> {
			try {
				drawing.await();
			} catch (InterruptedException e) {
				return;
			}
			group.clear();
			cleared.countDown();
		});
		clearer.start();

		// The first push/pop pair comes from the group, since that child's draw makes no calls;
		// the second child is still drawn, so clear waited for the whole draw instead of cutting
		// it short.
		assertEquals("[glPushMatrix, glPopMatrix, glPushMatrix, glRotatef[1.0, 0.0, 0.0, 1.0], glPopMatrix]", draw(group));
		clearer.join();
		assertEquals(0, group.childrenCount());
	}
}
