/*
 * Activity base that builds one 480 x 800 ARGB frame buffer and gives it to the render view, the
 * graphics and the touch input, so drawing and touch coordinates share that size. Subclasses
 * choose the first screen through getInitScreen. Activity resume and pause are passed on to the
 * render view, the accelerometer and the current screen. setScreen swaps one screen for another.
 */
package com.talderia.framework.implementation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.talderia.framework.Audio;
import com.talderia.framework.FileIO;
import com.talderia.framework.Game;
import com.talderia.framework.Graphics;
import com.talderia.framework.Input;
import com.talderia.framework.Screen;

/** The Activity that runs the game on a 480 x 800 frame buffer. */
public abstract class AndroidGame extends Activity implements Game {
	AndroidRenderView renderView;
	Graphics graphics;
	Audio audio;
	Input input;
	FileIO fileIO;
	Screen screen;
	AccelerometerHandler accelerometer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bitmap frameBuffer = Bitmap.createBitmap(480, 800, Config.ARGB_8888);
		renderView = new AndroidRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		audio = new AndroidAudio(getAssets());
		input = new AndroidInput(renderView, frameBuffer.getWidth(), frameBuffer.getHeight());
		fileIO = new AndroidFileIO();
		accelerometer = new AccelerometerHandler(this);
		// Runs after graphics, audio, input, file IO and the accelerometer exist, so the first
		// screen can use them.
		screen = getInitScreen();
		setContentView(renderView);
	}

	@Override
	public void onResume() {
		super.onResume();
		screen.resume();
		renderView.resume();
		accelerometer.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		renderView.pause();
		accelerometer.pause();
		screen.pause();
		// Only a finishing Activity disposes the screen; a plain pause keeps it for the next
		// resume.
		if (isFinishing())
			screen.dispose();
	}

	public abstract Screen getInitScreen();

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public FileIO getFileIO() {
		return fileIO;
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public void setScreen(Screen screen) {
		// The old screen is paused and disposed before the new one resumes, and the field changes
		// last, so getCurrentScreen still gives the old screen while the new one resumes.
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		this.screen = screen;
	}

	@Override
	public Screen getCurrentScreen() {
		return screen;
	}

	@Override
	public void showToast(final String text) {
		runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
	}

	@Override
	public void playYoutube(String videoId) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId)));
	}
}
