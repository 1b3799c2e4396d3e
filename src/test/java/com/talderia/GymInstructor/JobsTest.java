/*
 * Drives the app end to end through the AppTest helpers. Each test seeds a save file or leaves
 * none, starts the Activity, and taps at canvas coordinates. It then checks the static
 * GameScreen.currentState, the Saved fields, toasts, started Intents or the save file. With a
 * seeded profile the app opens on the menu, and without one it opens on profile setup. Trailing
 * comments name the button that a tapped coordinate hits.
 */
package com.talderia.GymInstructor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;

import com.talderia.GymInstructor.GameScreen.gameStates;

import org.junit.Test;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** One test a job, each through the running app: touches on the game's view, taken by its frame loop. */
public class JobsTest extends AppTest {

	@Test
	public void profileSetupSavesTheProfileWithItsBmiThenOpensTheMenu() throws Exception {
		// No save file is written first, so the app opens on profile setup, which setUpProfile
		// walks through.
		start();
		setUpProfile("72.5");
		assertEquals(gameStates.onMenu, GameScreen.currentState);
		List<String> lines = savedLines();
		// Index 10 and the entry count at index 14 turn to 1 only once the profile is saved; the
		// menu's own cover, index 2, is still 0.
		assertEquals("[1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, Ann, 30, Male, 1, 72.5, 70]", lines.subList(0, 17).toString());
		// Height is in inches: 70 / 39.37 = 1.778 m, squared 3.161, and 72.5 / 3.161 = 22.93.
		assertEquals(22.93, Double.parseDouble(lines.get(17)), 0.01);
		// Dismissing the menu's help cover writes its flag to the file at once.
		tap(240, 50); // the menu's help cover
		assertEquals("1", savedLines().get(2));
	}

	@Test
	public void menuOpensProgressWorkoutsHelpAndExit() throws Exception {
		saved("30", "Male", "70", "70", "22.1");
		start();
		// The menu buttons sit down the centre at y 440, 533, 623 and 718; back returns to the
		// menu from the first three.
		tap(240, 440);
		assertEquals(gameStates.onProgress, GameScreen.currentState);
		back();
		tap(240, 533);
		assertEquals(gameStates.onWorkOuts, GameScreen.currentState);
		back();
		tap(240, 623);
		assertEquals(gameStates.onHelp, GameScreen.currentState);
		back();
		tap(240, 718);
		assertEquals(gameStates.onExitAsk, GameScreen.currentState);
	}

	@Test
	public void progressShowsTheLastEntryWithItsBmiAndWeightStatus() throws Exception {
		// Two entries are saved and progress shows the later one: BMI 29.2647 is shown cut to
		// 29.2, not rounded, and for an adult it is overweight.
		saved("30", "Female", "60", "60", "18.0", "80", "65", "29.2647");
		start();
		tap(240, 440);
		List<String> shown = shownTexts();
		for (String text : new String[] { "80kg", "65in", "Female", "30", "29.2", "OVERWEIGHT" })
			assertTrue(text + " in " + shown, shown.contains(text));
	}

	@Test
	public void updateStatsSavesANewEntryKeptAcrossARestart() throws Exception {
		saved("30", "Male", "70", "70", "22.1");
		start();
		tap(240, 440);
		tap(240, 330); // Update
		tap(240, 256); // weight
		tap(279, 547); // backspace
		tap(279, 547);
		// Two backspaces clear the shown 70 before 75 is typed.
		numpad("75");
		tap(381, 547); // OK
		tap(240, 311); // height
		// The keys are appended to the shown 70, giving 70.5.
		numpad(".5");
		tap(381, 547);
		tap(137, 364); // gender
		tap(334, 325); // Female
		tap(375, 364); // age
		tap(279, 547);
		numpad("1");
		tap(381, 547);
		tap(240, 424); // Update
		assertEquals("Profile updated", toast());
		// quit then start is a restart: with a saved profile the app opens on the menu and reloads
		// Saved from the file, now with two entries.
		quit();
		start();
		assertEquals(gameStates.onMenu, GameScreen.currentState);
		assertEquals("Female", Saved.gender);
		assertEquals("31", Saved.age);
		assertEquals("Ann", Saved.Name);
		assertEquals(2, Saved.numberOfUpdates);
		assertEquals("75", Saved.weight[1]);
		assertEquals("70.5", Saved.height[1]);
		// 75 / (70.5 / 39.37)^2 = 75 / 3.207 = 23.39.
		assertEquals(75 / Math.pow(70.5 / 39.37, 2), Saved.computedBMI[1], 0.001);
	}

	@Test
	public void graphDrawsAPointForEachEntry() throws Exception {
		saved("30", "Male", "70", "70", "22.1", "75", "70", "23.7", "80", "70", "25.3");
		start();
		tap(240, 440);
		tap(240, 717);
		assertEquals(gameStates.onGraph, GameScreen.currentState);
		ShadowCanvas canvas = frame();
		// Counts distinct centre y values of the drawn circles; three entries with three different
		// BMIs must give three.
		Set<Float> points = new HashSet<Float>();
		for (int i = 0; i < canvas.getCirclePaintHistoryCount(); i++)
			points.add(canvas.getDrawnCircle(i).centerY);
		assertEquals(3, points.size());
	}

	@Test
	public void plansShowTheWorkoutAndDietPlans() throws Exception {
		// BMI 31.6 at age 45 is obese, so plans opens instead of jumping to the workouts; 2 is the
		// plan page's row for this case.
		saved("45", "Male", "100", "70", "31.6");
		start();
		tap(240, 440);
		tap(240, 550);
		assertEquals(gameStates.onPlans, GameScreen.currentState);
		assertEquals(2, screen.weightStatY);
		// The buttons at y 660 and 722 open the workout plan and the diet plan; back leaves the
		// first.
		tap(243, 660);
		assertTrue(screen.onWorkOutPlan);
		back();
		tap(243, 722);
		assertTrue(screen.onDietPlan);
	}

	@Test
	public void workoutsOpenAnExerciseItsExecutionAndItsVideo() throws Exception {
		saved("30", "Male", "70", "70", "22.1");
		start();
		tap(240, 533);
		tap(357, 268); // Arms
		// In the Arms list, the row at y 242 is the third exercise, Concentration Curl.
		tap(240, 242); // the third exercise
		assertEquals(gameStates.onDisplay, GameScreen.currentState);
		assertEquals("Concentration Curl", screen.selectedDisplay);
		tap(353, 713); // execution
		assertTrue(screen.onExecution);
		tap(116, 713); // video
		// The shadow records the Intent from playYoutube instead of launching it.
		Intent video = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		assertEquals("vnd.youtube:Jvj2wV0vOYU", video.getDataString());
	}

	@Test
	public void exercisesWithoutAVideoSayItIsUnavailable() throws Exception {
		saved("30", "Male", "70", "70", "22.1");
		start();
		tap(240, 533);
		tap(357, 430); // Shoulders
		tap(240, 489); // the eighth exercise
		// An exercise without a video shows a toast and starts no Activity.
		tap(116, 713);
		assertEquals("Video Unavailable", toast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void timerCountsDownEachSecondUntilItStops() throws Exception {
		saved("30", "Male", "70", "70", "22.1");
		start();
		tap(240, 533);
		tap(243, 720); // timer
		assertEquals(gameStates.onTimer, GameScreen.currentState);
		// Two seconds-up taps set 2 seconds; after Start, the count falls to 1 and then 0, the
		// timer returns to setting mode and a toast reports the stop.
		tap(385, 304); // seconds up
		tap(385, 304);
		tap(236, 649); // Start
		assertFalse(screen.onSetTime);
		waitFor(() -> screen.userInputTime == 1);
		waitFor(() -> screen.userInputTime == 0);
		waitFor(() -> screen.onSetTime);
		frames(1);
		assertEquals("Timer stopped", toast());
		tap(385, 304);
		tap(236, 649);
		// The same button stops a running timer before a second passes, so the set value of 1 is
		// kept.
		tap(236, 649); // Stop
		assertTrue(screen.onSetTime);
		assertEquals(1, screen.userInputTime);
	}

	@Test
	public void helpPagesAreTappedThroughAndBackStepsBack() throws Exception {
		saved("30", "Male", "70", "70", "22.1");
		start();
		tap(240, 623);
		// Opening help shows a hint toast; four taps reach page 4, back goes to page 3, and two
		// more taps pass the last page to the menu.
		assertEquals("Tap to next instruction", toast());
		for (int page = 1; page <= 4; page++)
			tap(240, 400);
		assertEquals(4, screen.helpCTRX);
		back();
		assertEquals(3, screen.helpCTRX);
		tap(240, 400);
		tap(240, 400);
		assertEquals(gameStates.onMenu, GameScreen.currentState);
	}

	@Test
	public void exitEndsTheProcessOnYesAndReturnsOnNo() throws Exception {
		saved("30", "Male", "70", "70", "22.1");
		start();
		tap(240, 718);
		tap(342, 440); // No
		assertEquals(gameStates.onMenu, GameScreen.currentState);
		// Clears the record so that only the Yes tap can make wasKilled true; ShadowProcess
		// records the kill without ending the test JVM.
		ShadowProcess.clearKilledProcesses();
		tap(240, 718);
		tap(142, 440); // Yes
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void backKeyStepsBackInEachState() throws Exception {
		saved("30", "Male", "70", "70", "22.1");
		start();
		// Back on the menu asks to exit and back again returns. Then each nested view is entered
		// and left with back: the numpad, update stats, the graph, the workouts reached from
		// plans, an exercise's execution, the exercise, the category list and the timer.
		back();
		assertEquals(gameStates.onExitAsk, GameScreen.currentState);
		back();
		assertEquals(gameStates.onMenu, GameScreen.currentState);
		tap(240, 440);
		tap(240, 330); // Update
		tap(240, 256); // weight
		back();
		assertEquals(0, screen.updating);
		back();
		assertFalse(screen.onUpdateStats);
		tap(240, 717); // graph
		back();
		assertEquals(gameStates.onProgress, GameScreen.currentState);
		tap(240, 550); // plans: a normal BMI goes to the workouts
		assertEquals(gameStates.onWorkOuts, GameScreen.currentState);
		back();
		assertEquals(gameStates.onProgress, GameScreen.currentState);
		back();
		tap(240, 533);
		tap(125, 268); // Chest
		tap(240, 284); // its first exercise
		tap(353, 713);
		back();
		assertFalse(screen.onExecution);
		back();
		assertEquals(gameStates.onWorkOuts, GameScreen.currentState);
		back();
		assertTrue(screen.onSelectCategory);
		tap(243, 720);
		back();
		assertEquals(gameStates.onWorkOuts, GameScreen.currentState);
		back();
		assertEquals(gameStates.onMenu, GameScreen.currentState);
	}

	@Test
	public void helpCoversSeenAreKeptAcrossARestart() throws Exception {
		// No save file: one tap dismisses the first help cover, and after the restart Begin is
		// tapped directly, which works only if that cover's flag was saved.
		start();
		tap(240, 50);
		quit();
		start();
		tap(240, 597); // Begin, with no cover in the way
		assertTrue(screen.onInput);
	}

	@Test
	public void pauseResumeAndFinishReachTheScreenAndTheAccelerometer() throws Exception {
		saved("30", "Male", "70", "70", "22.1");
		start();
		// Once the first cover is dismissed, pause must reach the screen's state and drop the
		// accelerometer listener, and resume must restore both. Finishing, then quitting, calls
		// dispose, which the test sees through its toast.
		tap(240, 50);
		ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
		controller.pause();
		assertEquals(GameScreen.androidState.Paused, screen.state);
		assertTrue(sensors.getListeners().isEmpty());
		controller.resume();
		assertEquals(GameScreen.androidState.Running, screen.state);
		assertEquals(1, sensors.getListeners().size());
		app.finish();
		quit();
		assertEquals("dispose!", toast());
	}
}
