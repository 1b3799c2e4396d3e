/*
 * Checks the rules the jobs depend on. Weight status, plan choice and graph sampling are tested by
 * setting the static Saved fields and calling GameScreen methods on a paused app. The timer and
 * profile checks use taps, and the keyboard gets touch events made by hand.
 */
package com.talderia.GymInstructor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talderia.GymInstructor.GameScreen.gameStates;
import com.talderia.framework.Input.TouchEvent;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules that the jobs rest on. */
public class RulesTest extends AppTest {

	@Test
	public void weightStatusFollowsTheAdultBandsAndTheTablesAt18AndUnder() {
		start();
		// Pausing the controller pauses the render view and the screen before the static Saved
		// fields are changed.
		controller.pause();
		// Adult bands: under 18.5 underweight, up to 24.9 normal, 25 to 29.9 overweight, 30 and up
		// obese, with 24.95 and 29.95 still in the lower band. At 18 and under, age and gender
		// decide: at 10 a boy is normal up to 18.8 and a girl up to 19.2, and 24.9 is overweight
		// at 18 but normal at 19.
		String[][] cases = { { "30", "Male", "18.4", "UNDERWEIGHT" }, { "30", "Male", "18.5", "NORMAL" },
				{ "30", "Male", "24.9", "NORMAL" }, { "30", "Female", "25", "OVERWEIGHT" },
				{ "30", "Male", "29.9", "OVERWEIGHT" }, { "30", "Male", "30", "OBESE" },
				{ "10", "Male", "14.3", "UNDERWEIGHT" }, { "10", "Male", "18.8", "NORMAL" },
				{ "10", "Male", "18.9", "OVERWEIGHT" }, { "10", "Male", "21.3", "OBESE" },
				{ "10", "Female", "14.1", "UNDERWEIGHT" }, { "10", "Female", "19.2", "NORMAL" },
				{ "10", "Female", "19.3", "OVERWEIGHT" }, { "10", "Female", "22.1", "OBESE" },
				{ "18", "Female", "24.9", "OVERWEIGHT" }, { "19", "Female", "24.9", "NORMAL" },
				{ "30", "Male", "29.95", "OVERWEIGHT" }, { "30", "Male", "24.95", "NORMAL" } };
		for (String[] entry : cases) {
			Saved.age = entry[0];
			Saved.gender = entry[1];
			Saved.computedBMI = new double[] { Double.parseDouble(entry[2]) };
			// With one entry, index 0 is the one gotoProgress rates.
			Saved.numberOfUpdates = 1;
			screen.gotoProgress();
			assertEquals(Arrays.toString(entry), entry[3], screen.weightStatus);
		}
	}

	@Test
	public void plansPageFollowsGenderAgeAndStatusAndANormalBmiGoesToTheWorkouts() {
		start();
		controller.pause();
		// age, gender, BMI, the plan page's row
		String[][] cases = { { "45", "Female", "27", "0" }, { "65", "Male", "27", "1" }, { "45", "Female", "17", "2" },
				{ "65", "Male", "17", "1" }, { "30", "Female", "31", "2" }, { "10", "Male", "15", "0" },
				{ "30", "Female", "27", "1" }, { "85", "Male", "17", "0" } };
		for (String[] entry : cases) {
			Saved.age = entry[0];
			Saved.gender = entry[1];
			Saved.computedBMI = new double[] { Double.parseDouble(entry[2]) };
			Saved.numberOfUpdates = 1;
			// Reset to -1, so a case that leaves the row unset fails instead of passing on the
			// previous value.
			screen.weightStatY = -1;
			screen.gotoProgress();
			screen.gotoPlans();
			assertEquals(Arrays.toString(entry), gameStates.onPlans, GameScreen.currentState);
			// The row depends on age, gender and status: a 45-year-old overweight woman gets row
			// 0, a 30-year-old obese woman row 2.
			assertEquals(Arrays.toString(entry), Integer.parseInt(entry[3]), screen.weightStatY);
		}
		// BMI 22 is normal for the last case's age and gender, 85 and male, so gotoPlans opens the
		// workouts' category list instead.
		Saved.computedBMI = new double[] { 22 };
		screen.gotoProgress();
		screen.gotoPlans();
		assertEquals(gameStates.onWorkOuts, GameScreen.currentState);
		assertTrue(screen.onSelectCategory);
	}

	@Test
	public void graphShowsFirstLastAndTheHighestOfThreeRangesFrom20Entries() throws Exception {
		List<String> entries = new ArrayList<String>();
		for (int i = 0; i < 20; i++) {
			// Twenty entries at BMI 20, except 35, 36 and 37 at indices 2, 9 and 14; the five
			// graphed values are the first, the highest in each of three ranges, and the last.
			int bmi = i == 2 ? 35 : i == 9 ? 36 : i == 14 ? 37 : 20;
			entries.addAll(Arrays.asList("70", "70", String.valueOf(bmi)));
		}
		saved("30", "Male", entries.toArray(new String[0]));
		start();
		tap(240, 440);
		tap(240, 717);
		frames(2);
		assertArrayEquals(new double[] { 20, 35, 36, 37, 20 }, screen.displayedBMI, 0);
	}

	@Test
	public void timerGoesUpTo30MinutesAndDoesNotStartAtZero() throws Exception {
		saved("30", "Male", "70", "70", "22.1");
		start();
		tap(240, 533);
		tap(243, 720);
		// At 00:00, Start leaves the timer in setting mode.
		tap(236, 649); // Start at 00:00
		assertTrue(screen.onSetTime);
		// Four tens-of-minutes taps plus a seconds tap would make 40:01, but the value stops at
		// 30:00, 1800 seconds; one tens-down tap gives 1200.
		for (int i = 0; i < 4; i++)
			tap(84, 304); // tens of minutes up
		tap(385, 304); // seconds up
		assertEquals(30 * 60, screen.userInputTime);
		tap(84, 469); // tens of minutes down
		assertEquals(20 * 60, screen.userInputTime);
	}

	@Test
	public void keyboardLowersAfterTheFirstLetterShiftsErasesAndStopsAtTheLimit() {
		// The keyboard is used without the app: press sends each key straight to keyboardInput.
		keyboard keys = new keyboard();
		press(keys, 58, 620); // A
		// After the first letter the keyboard drops to lower case, and shift gives one capital, so
		// A, A, shift, A types AaA.
		press(keys, 58, 620);
		press(keys, 46, 695); // shift
		press(keys, 58, 620);
		assertEquals("AaA", keys.typed);
		press(keys, 433, 694); // backspace
		assertEquals("Aa", keys.typed);
		// Twenty spaces stop at 17 characters, the length of the fixed string compared. Twenty
		// backspaces empty the text, and the static uppercase flag then reads true.
		for (int i = 0; i < 20; i++)
			press(keys, 240, 760); // space
		assertEquals("Jordan M. Pielsky".length(), keys.typed.length());
		for (int i = 0; i < 20; i++)
			press(keys, 433, 694);
		assertEquals("", keys.typed);
		assertTrue(keyboard.uppercase);
	}

	@Test
	public void weightOver250IsRefusedAndNoProfileIsSaved() throws Exception {
		start();
		// A weight of 251 is refused with a toast and setup stays open. Indices 10 and 14 of the
		// file stay 0; the file exists because seen help covers are written as they go.
		setUpProfile("251");
		assertEquals("Invalid weight.", toast());
		assertEquals(gameStates.onProfileSetup, GameScreen.currentState);
		assertEquals("[0, 0]", Arrays.asList(savedLines().get(10), savedLines().get(14)).toString());
	}

	@Test
	public void aLonePeriodForWeightOrAnEmptyAgeIsRefusedAndNothingIsSaved() throws Exception {
		start();
		// A weight of only a period counts as missing, like an empty age in update stats; neither
		// saves anything.
		setUpProfile(".");
		assertEquals("Enter weight, height and age.", toast());
		assertEquals(gameStates.onProfileSetup, GameScreen.currentState);
		assertEquals("0", savedLines().get(10));
		quit();
		saved("30", "Male", "70", "70", "22.1");
		start();
		tap(240, 440);
		tap(240, 330); // Update
		tap(375, 364); // age
		tap(279, 547); // backspace
		tap(279, 547);
		tap(381, 547); // OK
		tap(240, 424); // Update
		assertEquals("Enter weight, height and age.", toast());
		assertTrue(screen.onUpdateStats);
		// Indices 12 to 14 still hold the seeded age, gender and entry count.
		assertEquals(Arrays.asList("30", "Male", "1"), savedLines().subList(12, 15));
	}

	static void press(keyboard keys, int x, int y) {
		// A down then an up event, as a real tap gives, with keyboardInput called for each.
		for (int type : new int[] { TouchEvent.TOUCH_DOWN, TouchEvent.TOUCH_UP }) {
			TouchEvent event = new TouchEvent();
			event.type = type;
			event.x = x;
			event.y = y;
			keys.keyboardInput(event);
		}
	}
}
