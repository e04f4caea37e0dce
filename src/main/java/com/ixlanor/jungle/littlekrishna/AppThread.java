/*
 * Runs ApplicationView's frame loop on its own thread. Each pass locks the surface's canvas, draws
 * one frame under the holder's monitor and posts it, and the loop repeats while running is true.
 */
package com.ixlanor.jungle.littlekrishna;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/** Draws the view's frames on its surface until setRunning(false). */
public class AppThread extends Thread {

	private SurfaceHolder surfaceHolder;
	private ApplicationView view;
	/**
	 * volatile, so a setRunning(false) from another thread is seen by the loop at its next check.
	 */
	private volatile boolean running = false;

	public AppThread() {
	}

	public AppThread(SurfaceHolder surfaceHolder, ApplicationView view) {
		this.surfaceHolder = surfaceHolder;
		this.view = view;
	}

	public void setRunning(boolean run) {
		running = run;
	}

	@Override
	public void run() {
		while (running) {
			Canvas c = surfaceHolder.lockCanvas(null);
			if (c == null)
				continue;
			try {
				// The holder's lock keeps cleanUp from switching pages in the middle of a frame.
				synchronized (surfaceHolder) {
					view.onDraw(c);
				}
			} finally {
				// In finally, so the canvas is posted even if onDraw throws and the surface is
				// never left locked.
				surfaceHolder.unlockCanvasAndPost(c);
			}
		}
	}
}
