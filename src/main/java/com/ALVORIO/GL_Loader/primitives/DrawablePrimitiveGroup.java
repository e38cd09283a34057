package com.ALVORIO.GL_Loader.primitives;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Represents a group of DrawablePrimitive objects which act as a single entity within the framework.
 */
public class DrawablePrimitiveGroup extends DrawablePrimitive {

	/** Holds child list */
	private final List<IDrawablePrimitive> children = new ArrayList<IDrawablePrimitive>();

	/** {@inheritDoc} */
	@Override
	public synchronized void draw(GL10 gl) {

		// Overrides the base draw completely, so the group's own shift, angle and buffers have no
		// effect.
		int size = children.size();
		for (int i = 0; i < size; i++) {
			// Hidden children are skipped. The group's own visibility is left for its caller to
			// check.
			if (children.get(i).isVisible()) {
				// Each child starts from the parent matrix because DrawablePrimitive.draw changes
				// the matrix without restoring it.
				gl.glPushMatrix();
				children.get(i).draw(gl);
				gl.glPopMatrix();
			}
		}
	}

	/**
	 * Adds a new item to the list.
	 * 
	 * @param object Must be a IDrawablePrimitive object
	 * @return true if the object was added
	 */
	public synchronized boolean add(IDrawablePrimitive object) {
		// Children are drawn in insertion order. Duplicates are allowed, and a primitive added
		// twice is drawn twice.
		return children.add(object);
	}

	/**
	 * Removes the specified item from the group.
	 * 
	 * @param object Primitive object
	 * @return true if an object removed
	 */
	public synchronized boolean remove(Object object) {
		return children.remove(object);
	}

	/**
	 * Removes the element at the given index from the group.
	 * 
	 * @param location Element index in the collection
	 * @return Primitive object
	 */
	public synchronized IDrawablePrimitive remove(int location) {
		return children.remove(location);
	}
	
	/**
	 * Deletes all items.
	 */
	public synchronized void clear() {
		children.clear();
	}

	/**
	 * Returns the object at the given index
	 * 
	 * @param location Element index in the collection
	 * @return Primitive object
	 */
	public synchronized IDrawablePrimitive get(int location) {
		// location must be in 0..childrenCount()-1, otherwise this throws
		// IndexOutOfBoundsException.
		return children.get(location);
	}

	/**
	 * Returns the collections actual size.
	 * 
	 * @return Int value
	 */
	public synchronized int childrenCount() {
		return children.size();
	}
}
