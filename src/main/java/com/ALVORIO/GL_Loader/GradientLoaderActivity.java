/*
 * Animates a gradient fan that grows one degree at a time: a worker thread raises the loader's
 * angle every 20 ms while the GL view draws one rotated triangle per degree below that angle.
 * onStop interrupts the thread.
 */
package com.ALVORIO.GL_Loader;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.ALVORIO.GL_Loader.loaders.GradientLoader;
import com.ALVORIO.GL_Loader.renderers.GradientLoaderRenderer;

public class GradientLoaderActivity extends Activity {

	private Thread thread = null;
	private GradientLoaderRenderer renderer = new GradientLoaderRenderer();
	private GradientLoader gradientLoader = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		GLSurfaceView view = new GLSurfaceView(this);

		gradientLoader = new GradientLoader(this);
		renderer.addPrimitive(gradientLoader);

		view.setRenderer(renderer);

		setContentView(view);
		
		startThread();
	}

	@Override
	protected void onStop() {
		thread.interrupt();
		super.onStop();
	}

	private void startThread() {
		thread = new Thread(new Runnable() {
			@Override
			public void run() {
				
				int indCounter = 0;
				// Sets angles 0 to 359, so the sweep takes about 360 × 20 ms = 7.2 seconds unless
				// the activity stops first.
				while (!thread.isInterrupted() && indCounter < GradientLoader.TOTAL_STEPS) {
					gradientLoader.setAngle(indCounter++);
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						e.printStackTrace();
						// keep the interrupt flag so the loop stops
						Thread.currentThread().interrupt();
					}					
				}
			}
		});
		thread.start();		
	}
}
