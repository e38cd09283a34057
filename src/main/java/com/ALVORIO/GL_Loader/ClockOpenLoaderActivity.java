/*
 * Shows a clock face with a ring of grey-to-white sectors over it, then hides those sectors one by
 * one on a worker thread, so the ring opens up around the dial. onCreate builds both primitives,
 * hands them to the renderer, attaches the renderer to a GLSurfaceView and starts the thread;
 * onStop interrupts the thread.
 */
package com.ALVORIO.GL_Loader;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.ALVORIO.GL_Loader.loaders.ClockOpenLoader;
import com.ALVORIO.GL_Loader.primitives.Square;
import com.ALVORIO.GL_Loader.renderers.ClockOpenLoaderRenderer;

public class ClockOpenLoaderActivity extends Activity {

	private Thread thread = null;
	private ClockOpenLoaderRenderer renderer = new ClockOpenLoaderRenderer();
	private ClockOpenLoader clockOpenLoader = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		GLSurfaceView view = new GLSurfaceView(this);

		// clock
		Square clocks = new Square(1.6f);
		clocks.loadBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.white_clock));
		renderer.addPrimitive(clocks);
		
		// hand
		clockOpenLoader = new ClockOpenLoader(this);
		renderer.addPrimitive(clockOpenLoader);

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
				// Stops after the last of the 180 sectors (360/2); at one sector per 100 ms the
				// ring is gone after about 18 seconds.
				while (!thread.isInterrupted() && indCounter < ClockOpenLoader.TOTAL_STEPS) {
					clockOpenLoader.hideSector(indCounter++);
					try {
						Thread.sleep(100);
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
