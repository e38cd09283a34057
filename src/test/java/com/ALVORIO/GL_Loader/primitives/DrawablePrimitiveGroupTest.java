package com.ALVORIO.GL_Loader.primitives;

import static org.junit.Assert.assertEquals;

import com.ALVORIO.GL_Loader.RecordingGL;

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
		assertEquals("[glPushMatrix, glRotatef[3.0, 0.0, 0.0, 1.0], glPopMatrix]", draw(group));
		group.clear();
		assertEquals("[]", draw(group));
	}
}
