/*
 * Runs the game's frame loop on its own thread: each pass updates and paints the current screen
 * into the frame buffer, then stretches that bitmap over the surface's canvas. resume starts a new
 * thread, and pause stops it and waits for it, so pause needs a prior resume and the two should
 * alternate.
 */
package com.talderia.framework.implementation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/** Runs the frame loop on its own thread: the screen's update and paint, then the frame buffer on the surface. */
public class AndroidRenderView extends SurfaceView implements Runnable {
	AndroidGame game;
	Bitmap frameBuffer;
	Thread renderThread;
	volatile boolean running = false;

	public AndroidRenderView(AndroidGame game, Bitmap frameBuffer) {
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
	}

	public void resume() {
		running = true;
		renderThread = new Thread(this);
		renderThread.start();
	}

	public void run() {
		SurfaceHolder holder = getHolder();
		Rect dstRect = new Rect();
		long startTime = System.nanoTime();
		while (running) {
			// Spins without drawing until the surface exists, and because startTime is kept, the
			// first drawn frame's delta includes the wait.
			if (!holder.getSurface().isValid())
				continue;
			// Nanoseconds to seconds: 16,000,000 ns gives 0.016.
			float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
			startTime = System.nanoTime();
			game.getCurrentScreen().update(deltaTime);
			game.getCurrentScreen().paint(deltaTime);
			Canvas canvas = holder.lockCanvas();
			canvas.getClipBounds(dstRect);
			canvas.drawBitmap(frameBuffer, null, dstRect, null);
			holder.unlockCanvasAndPost(canvas);
		}
	}

	public void pause() {
		running = false;
		try {
			renderThread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
