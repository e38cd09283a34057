/*
 * Shows a full-screen background image and reveals a textured ring of 36 sectors over it, one
 * every 100 ms, from a worker thread. onCreate sizes the background to the screen, adds it and the
 * sector loader to the renderer, attaches the renderer to a GLSurfaceView and starts the thread;
 * onStop interrupts the thread so the reveal ends early.
 */
package com.ALVORIO.GL_Loader;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.ALVORIO.GL_Loader.loaders.SectorLoader;
import com.ALVORIO.GL_Loader.primitives.FullScreenPlane;
import com.ALVORIO.GL_Loader.renderers.SectorLoaderRenderer;

public class SectorLoaderActivity extends Activity {

	private SectorLoaderRenderer renderer = null;
	private Thread thread = null;
	SectorLoader sectorLoader = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		GLSurfaceView view = new GLSurfaceView(this);
		renderer = new SectorLoaderRenderer();
		
		// background
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		float widthF = outMetrics.widthPixels;
		float heightF = outMetrics.heightPixels;
		// Keeps the plane's width at 2.0 and scales its height by the screen's aspect ratio; a
		// 1080×1920 screen gives 2.0 by about 3.56.
		FullScreenPlane loaderPlane = new FullScreenPlane(2.0f, heightF/widthF*2.0f);
		loaderPlane.loadBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.background));
		renderer.addPrimitive(loaderPlane);
		
		// curtain
		sectorLoader = new SectorLoader(this);
		renderer.addPrimitive(sectorLoader);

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
				// Sectors start hidden; 36 steps of 10 degrees cover the full circle.
				while (!thread.isInterrupted() && indCounter < SectorLoader.TOTAL_STEPS) {
					sectorLoader.showSector(indCounter++);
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
