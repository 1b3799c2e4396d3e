package com.talderia.GymInstructor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Runs the app as its host here: the start Activity, its own frame loop, touches on the game's view. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.DeviceScreen.class, qualifiers = "w480dp-h800dp")
public abstract class AppTest {
	ActivityController<GymInstructorGame> controller;
	GymInstructorGame app;
	GameScreen screen;

	/** Stand-in for the device's screen surface: a valid Surface and a 480 x 800 canvas, a frame every few ms. */
	@Implements(SurfaceView.class)
	public static class DeviceScreen extends ShadowSurfaceView {
		/**
		 * Counts posted frames across all surfaces; static, so the test thread can wait on it.
		 */
		static final AtomicInteger frames = new AtomicInteger();
		final Surface surface = new Surface(new SurfaceTexture(0));
		final Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		final SurfaceHolder holder = new FakeSurfaceHolder() {
			@Override
			public Surface getSurface() {
				return surface;
			}

			@Override
			public Canvas lockCanvas() {
				try {
					// The short sleep keeps the frame loop from spinning while the test thread
					// waits.
					Thread.sleep(2);
				} catch (InterruptedException e) {
				}
				return canvas;
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
				frames.incrementAndGet();
			}
		};

		@Override
		@Implementation
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}

	/** Starts the app as the launcher does and waits for the splash to hand over to the game screen. */
	void start() {
		controller = Robolectric.buildActivity(GymInstructorGame.class).setup();
		app = controller.get();
		// The splash loads the art on the frame loop; the game screen exists only once it has
		// handed over.
		waitFor(() -> app.getCurrentScreen() instanceof GameScreen);
		screen = (GameScreen) app.getCurrentScreen();
		// One more frame, so the game screen has drawn once before a test touches it.
		frames(1);
	}

	/** Ends the app as Android does on leaving it; a later start() is a restart. */
	void quit() {
		controller.pause().stop().destroy();
		// A null controller marks the app as ended, so tearDown does not quit it twice.
		controller = null;
	}

	@After
	public void tearDown() {
		if (controller != null)
			quit();
	}

	/** A tap on the game's view, at canvas coordinates, then the frames that take it. */
	void tap(int x, int y) {
		// The render view is the content view's only child, as AndroidGame sets it.
		View view = ((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		// Down and up at one point and one time make a single tap.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		// Two frames let the loop take the touch before the test reads any state.
		frames(2);
	}

	void back() {
		app.onBackPressed();
		frames(2);
	}

	void frames(int count) {
		// Counted from now, so frames posted earlier do not count.
		int target = DeviceScreen.frames.get() + count;
		waitFor(() -> DeviceScreen.frames.get() >= target);
		// Runs what the loop posted to the main thread, such as toasts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void waitFor(BooleanSupplier condition) {
		for (int i = 0; !condition.getAsBoolean(); i++) {
			// Gives up after 5000 tries of at least 1 ms each, so a stuck loop fails the test
			// instead of hanging it.
			assertTrue("the frame loop did not get there", i < 5000);
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
			}
		}
	}

	/** The frame buffer's canvas with what the frame loop drew in a frame or more from now; the app is left paused. */
	ShadowCanvas frame() throws ReflectiveOperationException {
		// Reads the graphics' private field named canvas; renaming that field breaks this.
		Field field = app.getGraphics().getClass().getDeclaredField("canvas");
		field.setAccessible(true);
		ShadowCanvas canvas = Shadow.extract(field.get(app.getGraphics()));
		// The loop is stopped while the history is cleared, one resumed frame fills it, and the
		// pause after keeps it from growing.
		controller.pause();
		canvas.resetCanvasHistory();
		controller.resume();
		frames(1);
		controller.pause();
		return canvas;
	}

	List<String> shownTexts() throws ReflectiveOperationException {
		ShadowCanvas canvas = frame();
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < canvas.getTextHistoryCount(); i++)
			texts.add(canvas.getDrawnTextEvent(i).text);
		return texts;
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static File saveFile() {
		// Where the app keeps its save file; the tests read and write it directly.
		return new File(Environment.getExternalStorageDirectory(), "GymInstructor_4.0.2/db.savedata");
	}

	static List<String> savedLines() throws IOException {
		return Files.readAllLines(saveFile().toPath());
	}

	/** Leaves a save file as an earlier run does: every help cover seen, then each entry's weight, height and BMI. */
	static void saved(String age, String gender, String... entries) throws IOException {
		// Eleven cover flags, then name, age, gender and the entry count, then four lines an
		// entry: two entries give 15 + 8 = 23 lines. Entries come in threes; a leftover one or two
		// throws.
		List<String> lines = new ArrayList<String>(Arrays.asList("1", "1", "1", "1", "1", "1", "1", "1", "1", "1",
				"1", "Ann", age, gender, String.valueOf(entries.length / 3)));
		for (int i = 0; i < entries.length; i += 3)
			lines.addAll(Arrays.asList(entries[i], entries[i + 1], entries[i + 2], "-----------------"));
		saveFile().getParentFile().mkdirs();
		Files.write(saveFile().toPath(), lines);
	}

	/** Profile setup as a person does it: the help covers, Begin, the name on the keyboard, the numpads, the gender, Save. */
	void setUpProfile(String weight) {
		tap(240, 50);
		tap(240, 597); // Begin
		tap(240, 50);
		tap(240, 172); // name
		tap(58, 620); // A
		tap(331, 690); // n
		tap(331, 690);
		tap(240, 324); // weight
		numpad(weight);
		tap(240, 400); // age
		numpad("30");
		tap(240, 476); // height
		numpad("70");
		tap(240, 248); // gender
		tap(157, 330); // Male
		tap(248, 570); // Save
	}

	/** Keys on the numpad of profile setup and of update stats. */
	void numpad(String keys) {
		for (char key : keys.toCharArray()) {
			// Maps '1'..'9' to keys 0..8 and '0' to 9, in two rows of five: '1' → (80, 620), '5' →
			// (400, 620), '6' → (80, 710), '0' → (400, 710).
			int index = (key - '0' + 9) % 10;
			if (key == '.')
				tap(127, 546);
			else
				tap(index % 5 * 80 + 80, index / 5 * 90 + 620);
		}
	}
}
