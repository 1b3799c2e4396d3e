/*
 * Runs a fitness app as a state machine over one 480x800 screen. Each frame, update() pulls the
 * touch events, routes each one to the handler for currentState, and then runs gameUpdates;
 * paint() clears the canvas and draws the view for currentState. Handlers record a press by
 * setting buttonPressed on TOUCH_DOWN inside a button's rectangle and act on it at TOUCH_UP, after
 * which updateRunning resets buttonPressed to 0. Profile values are typed on on-screen pads as
 * strings, saved through Saved, and read back to derive a weight status from the latest BMI.
 * changeState records previousState, which the back button reads, and gameUpdates ticks a
 * countdown once per wall-clock second.
 */
package com.talderia.GymInstructor;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.talderia.framework.Game;
import com.talderia.framework.Graphics;
import com.talderia.framework.Image;
import com.talderia.framework.Input.TouchEvent;
import com.talderia.framework.Screen;
import com.talderia.framework.implementation.AccelerometerHandler;
import com.talderia.utils.genSet;

import java.util.List;
import java.util.Random;

/**
 * All screen state lives in fields shared by the touch handlers and the paint methods. A handler
 * only changes flags and ids, and paint shows the result on the next frame.
 */
public class GameScreen extends Screen {
	/**
	 * Lifecycle of the screen: it starts in Ready, becomes Running on the first touch, and pause()
	 * and resume() switch it between Running and Paused.
	 */
	enum androidState {
		Ready, Running, Paused, GameOver
	}

	/**
	 * Selects the view. paint() and backButton() switch on it, and so does updateRunning(), except
	 * that updateRunning has no case for onGraph, so in the graph view only the back button
	 * responds.
	 */
	enum gameStates {
		onLoading, onMenu, onExitAsk, onProgress, onTimer, onProfileSetup, onWorkOuts, onHelp, onDisplay, onGraph, onPlans
	}

	/**
	 * Static, so every instance of the class shares it. Only changeState writes previousState, and
	 * backButton reads it while in the workouts view.
	 */
	public static gameStates currentState, previousState;
	androidState state = androidState.Ready;
	/**
	 * FPS counts paint calls within the current second; FPSCheck copies that count into currentFPS
	 * when the second changes and starts it again at 0.
	 */
	int FPS = 0, currentFPS = 0;
	/**
	 * Replaced with a fresh zeroed array on every changeState.
	 */
	static float[] gameAnimation = new float[10];
	final int noTouch = 0, startButton = 1, exitButton = 2;
	public Random random = new Random();
	/**
	 * Advanced one degree per gameUpdates call and set back to 0 once it reaches 360.
	 */
	float rotation = 0.0f;
	/**
	 * Id of the button currently held, with 0 meaning none. The TouchEvent overloads of
	 * paintButton set it on TOUCH_DOWN, the Graphics overloads use it to draw that button offset,
	 * and updateRunning clears it after every TOUCH_UP.
	 */
	int buttonPressed;
	/**
	 * A handler's switch on buttonPressed must see ids that are unique within its own view; ids
	 * shown in different views may repeat. numpadKey is the base of ten key ids, 3000 to 3009.
	 */
	final int progressBtn = 1, workOutsBtn = 2, exitBtn = 3, exitYes = 4,
			exitNo = 5, beginBtn = 6, saveBtn = 7, numpadKey = 3000,
			helpBtn = 346543;
	final int maleBtn = 30, femaleBtn = 31, clearBtn = 32, viewExecBtn = 33,
			updateBtn = 35, viewGraphBtn = 36, periodBtn = 37,
			playVideoBtn = 39, viewPlans = 534;
	/**
	 * Base ids. Category tile (row i, column j) is categoryButton + i*2 + j, giving six ids from
	 * 1000 to 1005, and item k of the exercise list is workListItemBtn + k.
	 */
	final int categoryButton = 1000, workListItemBtn = 2000, timeBtn = 6565;
	/**
	 * True while the workouts view shows the category grid; false while it shows the exercise list
	 * for workOutCategory.
	 */
	boolean onSelectCategory = false;
	/**
	 * Row index into WorkList and youtubeURLList, and the 1132-px-tall tile row of the displays
	 * sheet.
	 */
	int workOutCategory;
	String selectedDisplay = "";
	/**
	 * Exercise names per category, in the order of the category tiles (index = row*2 + column).
	 * The list view centres each row set against a full height of 14 items.
	 */
	String[][] WorkList = {
			{ "Barbell Bench Press", "Incline Bench Press", "Decline Press",
					"Dumbbell Bench Press", "Incline Dumbbell Press",
					"Dumbbel Fly", "Cable Crossover Fly" },
			{ "Barbell Curl", "Cable Curl", "Concentration Curl",
					"Seated Triceps Press", "Dumbbell Curl", "Dumbbell Kickbck",
					"Hammer Curl", "Lying Triceps Extension", "Machine Curl",
					"Precher Curl", "Reverse Barbell Curl",
					"Reverse Wrist Curl", "Seated Triceps Press" },
			{ "Barbell Row", "Barbell Shrug", "Barbell Upright Row",
					"Close Grip Pull Down", "Deadlift", "Wide grip pull down",
					"Dumbbell Shrug", "Good Morning Lift", "Lumbar Extension",
					"Machine Row" },
			{ "Barbell Front Raise", "Barbell Shoulder Press",
					"Barbell Upright Row", "Bent Over Cable Raise",
					"Bent Over Dumbell Raise", "Cable Front Raise",
					"Cable Lateral Raise", "Dumbell Front",
					"Dumbbell Lateral Raise", "Dumbbell Shoulder Press",
					"External Rotation", "Internal Rotation" },
			{ "Barbell Squat", "Donkey Calf Raise", "Hack Squat",
					"Leg Extension", "Leg Press", "Seated Calf Raise",
					"Lying Leg Curl", "Seated Calf Raise", "Standing Calf Raise",
					"Standing Leg Curl" },
			{ "Cable Oblique Crunch", "Crunch", "Dembbell Pullover",
					"Dumbbell Side bend", "Hanging Leg Raise",
					"Incline Leg Raise", "Knee-Up", "Machine Crunch",
					"Oblique Crunch", "Reverse Crunch", "Rope Crunch",
					"Rope Crunch", "Sit-up" }

	};
	/**
	 * Video links looked up with the same category and item indices as WorkList; onDisplayBtns
	 * turns any failed lookup into a toast.
	 */
	String[][] youtubeURLList = {
			{ "https://www.youtube.com/watch?v=rT7DgCr-3pg",
					"https://www.youtube.com/watch?v=8iPEnn-ltC8",
					"https://www.youtube.com/watch?v=LfyQBUKR8SE",
					"https://www.youtube.com/watch?v=VmB1G1K7v94",
					"https://www.youtube.com/watch?v=8iPEnn-ltC8",
					"https://www.youtube.com/watch?v=eozdVDA78K0",
					"https://www.youtube.com/watch?v=-8aurlfuYk4" },// Chest
			{ "https://www.youtube.com/watch?v=LY1V6UbRHFM",
					"https://www.youtube.com/watch?v=AsAVbj7puKo",
					"https://www.youtube.com/watch?v=Jvj2wV0vOYU",
					"https://www.youtube.com/watch?v=sM6XUdt1rm4",
					"https://www.youtube.com/watch?v=kLncYxu2XjE",
					"https://www.youtube.com/watch?v=6jBcdzb-HaI",
					"https://www.youtube.com/watch?v=zC3nLlEvin4",
					"https://www.youtube.com/watch?v=LVqdtjlzJWQ",
					"https://www.youtube.com/watch?v=M_uPvGrMx_o",
					"https://www.youtube.com/watch?v=GERCafX8b8I",
					"https://www.youtube.com/watch?v=didEQUuieRQ",
					"https://www.youtube.com/watch?v=FW7URAaC-vE",
					"https://www.youtube.com/watch?v=priRWVpDV8c", },// Arms
			{ "https://www.youtube.com/watch?v=9efgcAjQe7E",
					"https://www.youtube.com/watch?v=pqYr_lb04O4",
					"https://www.youtube.com/watch?v=amCU-ziHITM",
					"https://www.youtube.com/watch?v=apzFTbsm7HU",
					"https://www.youtube.com/watch?v=-4qRntuXBSc",
					"https://www.youtube.com/watch?v=pYcpY20QaE8",
					"https://www.youtube.com/watch?v=xDt6qbKgLkY",
					"https://www.youtube.com/watch?v=5Xj6XUa77qc",
					"https://www.youtube.com/watch?v=O8d8I7-qtGg",
					"https://www.youtube.com/watch?v=HFOZTQ9b5Ko",
					"https://www.youtube.com/watch?v=GZbfZ033f74",
					"https://www.youtube.com/watch?v=lueEJGjTuPQ" },// Back

			{ "https://www.youtube.com/watch?v=rT7DgCr-3pg",
					"https://www.youtube.com/watch?v=8iPEnn-ltC8",
					"https://www.youtube.com/watch?v=LfyQBUKR8SE",
					"https://www.youtube.com/watch?v=VmB1G1K7v94",
					"https://www.youtube.com/watch?v=8iPEnn-ltC8",
					"https://www.youtube.com/watch?v=eozdVDA78K0",
					"https://www.youtube.com/watch?v=-8aurlfuYk4" },// shoulder
			{ "https://www.youtube.com/watch?v=SW_C1A-rejs",
					"https://www.youtube.com/watch?v=XEZUIXn5mgc",
					"https://www.youtube.com/watch?v=zmWAJ23FaiU",
					"https://www.youtube.com/watch?v=OjRjyvnLTgU",
					"https://www.youtube.com/watch?v=Aq5uxXrXq7c",
					"https://www.youtube.com/watch?v=D7KaRcUTQeE",
					"https://www.youtube.com/watch?v=3h6lab4GusU",
					"https://www.youtube.com/watch?v=JbyjNymZOt0",
					"https://www.youtube.com/watch?v=YMmgqO8Jo-k",
					"https://www.youtube.com/watch?v=Z053-kKjesQ",
					"https://www.youtube.com/watch?v=1uDiW5--rAE" },// Legs
			{ "https://www.youtube.com/watch?v=K_B4-Kt6Izs",
					"https://www.youtube.com/watch?v=oBGeXxnigsQ",
					"https://www.youtube.com/watch?v=amCU-ziHITM",
					"https://www.youtube.com/watch?v=BXjiCbpF_O8",
					"https://www.youtube.com/watch?v=ttvfGg9d76c",
					"https://www.youtube.com/watch?v=-t7fuZ0KhDA",
					"https://www.youtube.com/watch?v=PPrzBWZDOhA",
					"https://www.youtube.com/watch?v=svvYvZF7jq0",
					"https://www.youtube.com/watch?v=3VcKaXpzqRo",
					"https://www.youtube.com/watch?v=qEwKCR5JCog",
					"https://www.youtube.com/watch?v=T3PbNvrhFW4",
					"https://www.youtube.com/watch?v=x44CmqKFuMQ" },// Abs
	};
	final int workOutPlanBtn = 423, dietBtn = 524;
	/**
	 * pPlans draws the diet or the workout page when one of these flags is set; with neither set
	 * it draws the overview page with its two choice buttons.
	 */
	boolean onWorkOutPlan, onDietPlan = false;
	/**
	 * goToGraph sets the column and row counts of the BMI graph grid; gotoPlans sets weightStatX
	 * and weightStatY, which pick a plan tile.
	 */
	int numberOfColumns, numberOfRows, weightStatX, weightStatY;
	/**
	 * Up and down buttons for the four timer digits. min_1 steps 600 s (tens of minutes), min_2
	 * steps 60 s, sec_1 steps 10 s and sec_2 steps 1 s.
	 */
	final int startTimeBtn = 546, stopTimeBtn = 543, min_1U = 23, min_1D = 24,
			min_2U = 25, min_2D = 26, sec_1U = 27, sec_1D = 28, sec_2U = 29,
			sec_2D = 30;
	/**
	 * False shows the profile welcome page with its begin button; true shows the edit form.
	 */
	boolean onInput = false;
	/**
	 * Focused profile field: 0 none, 1 name keyboard, 2 gender picker, 3 weight, 4 age, 5 height.
	 * Field rows lie at y = 132 + (inputOn - 1) * 76.
	 */
	int inputOn = 0;
	/**
	 * Raw text for each field, shared by profile setup and the progress update form; only
	 * saveStatistics parses it.
	 */
	String WeightTyped = "", AgeTyped = "", genderSelected = "",
			HeightTyped = "";
	/**
	 * The profile save button sets this so that saveStatistics skips the weight-status step;
	 * saveStatistics resets it to false at its end.
	 */
	boolean firstSave;
	/**
	 * One of NORMAL, UNDERWEIGHT, OVERWEIGHT or OBESE once computed, and empty before that;
	 * gotoPlans compares against these words.
	 */
	String weightStatus = "";
	final int okayBtn = 90, backspaceBtn = 91;
	/**
	 * Last two digits of the epoch second. The code compares it only to detect that the second has
	 * changed.
	 */
	int currentSystemTime = 0;
	/**
	 * False shows the top half of the exercise tile with its buttons; true shows the bottom half.
	 */
	boolean onExecution = false;
	/**
	 * Values plotted by pGraph, one per column.
	 */
	double[] displayedBMI;
	/**
	 * adjust is how many pixels the progress layout moves down while the update form is open.
	 */
	int maxTime = 0, adjust = 100, numberOfUpdate;
	boolean onUpdateStats;
	/**
	 * Ids of the progress edit rows. These values are also stored in updating, where 0 means no
	 * field is being edited.
	 */
	final int weightEdit = 6, heightEdit = 7, genderEdit = 8, ageEdit = 9;
	/**
	 * userInputTime is the countdown length in seconds, capped at 1800 by the up buttons. tutor
	 * counts progress-view touches up to 100.
	 */
	int updating = 0, tutor = 0, userInputTime = 0;
	/**
	 * True while the timer is being set or has stopped; false while it counts down.
	 */
	boolean onSetTime;
	float pastDeltaTime;
	/**
	 * helpCTRX is the help page index, 0 to 4. Each page is a 480-px-wide cell of the HelpCover
	 * sheet.
	 */
	int gapSizeX, gapSizeY, displayIndex = 0, helpCTRX = 0, FPSSystemTime = 0;
	/**
	 * On-screen keyboard for the name field; its typed text becomes the profile name.
	 */
	keyboard kbs;

	/**
	 * genSet.paint must exist before setTextProperties writes into it, and genSet.game before
	 * saveStatistics shows toasts. The database is loaded before its hasProfile flag is checked,
	 * and with no profile the profile setup view replaces the menu.
	 */
	public GameScreen(Game game) {
		super(game);
		kbs = new keyboard();
		genSet.paint = new Paint();
		genSet.game = game;
		genSet.saved = new Saved();
		Saved.loadMainDB(game.getFileIO());
		currentState = gameStates.onMenu;
		setTextProperties(Typeface.DEFAULT_BOLD, 20, Color.BLACK,
				Paint.Align.LEFT);
		if (Saved.hasProfile == 0) {
			currentState = gameStates.onProfileSetup;
			Saved.numberOfUpdates = 0;
			onInput = false;
		}
	}

	/**
	 * Hands each event to the current view's handler. currentState is read again for every event,
	 * so a view change partway through a batch sends the later events to the new view. Clearing
	 * buttonPressed after every TOUCH_UP stops a stale id from firing on the next release.
	 */
	private void updateRunning(List<TouchEvent> touchEvents, float deltaTime) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			switch (currentState) {
			case onMenu:
				menuButtons(event);
				break;
			case onExitAsk:
				exitAskingBtns(event);
				break;
			case onProgress:
				onProgressBtns(event);
				break;
			case onTimer:
				timerBtn(event);
				break;
			case onProfileSetup:
				ProfileSetupBtns(event);
				break;
			case onWorkOuts:
				workOutBtns(event);
				break;
			case onHelp:
				// Each release on the screen moves to the next of five pages; a release on the
				// last page returns to the menu.
				if ((event.type == TouchEvent.TOUCH_UP)
						&& (inBounds(event, 0, 0, 480, 800))) {
					if (helpCTRX < 4)
						helpCTRX++;
					else
						changeState(gameStates.onMenu);
				}
				break;
			case onDisplay:
				onDisplayBtns(event);
				break;
			case onPlans:
				plansBtns(event);
				break;
			}
			if (event.type == TouchEvent.TOUCH_UP) {
				buttonPressed = 0;
			}
			System.out.println(event.x + "," + event.y + "  : " + buttonPressed);
		}
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawRect(0, 0, 480, 800, Color.WHITE);
		switch (currentState) {
		case onMenu:
			paintMenu(g);
			break;
		case onExitAsk:
			pExitAsk(g);
			break;
		case onProgress:
			pProgress(g);
			break;
		case onTimer:
			pTimer(g);
			break;
		case onProfileSetup:
			pProfileSetup(g);
			break;
		case onWorkOuts:
			pWorkOutMenu(g);
			break;
		case onHelp:
			// A source x of helpCTRX * 480 picks the page from a horizontal strip of 480x800
			// pages.
			g.drawImage(Assets.HelpCover, 0, 0, helpCTRX * 480, 800, 480, 800);
			break;
		case onDisplay:
			pDisplay(g);
			break;
		case onGraph:
			pGraph(g);
			break;
		case onPlans:
			pPlans(g);
			break;
		}

		FPS++;
	}

	/**
	 * Runs on every update call, after the touch handling.
	 */
	public void gameUpdates(float deltaTime) {
		FPSCheck();
		if (rotation < 360.0f) {
			rotation += 1.0f;
		} else {
			rotation = 0.0f;
		}
		switch (currentState) {
		case onTimer:
			if (!onSetTime) {
				// Compares the last two digits of the current epoch second with the previous
				// reading; any change removes one second, however many have passed. Example:
				// readings 41 then 42 take userInputTime from 5 to 4. A change seen at 0 stops the
				// timer and shows a toast.
				int temp = currentSystemTime;
				// Real Time countdown
				String t = (System.currentTimeMillis() / 1000) + "";
				currentSystemTime = Integer.parseInt(t.substring(t.length() - 2));
				if (temp != currentSystemTime) {
					if (userInputTime > 0) {
						userInputTime--;
					} else {
						onSetTime = true;
						game.showToast("Timer stopped");
					}
				}
			}
			break;
		}
	}

	/**
	 * Picks the plan tile from gender, age and weightStatus, so gotoProgress or saveStatistics
	 * must set weightStatus first. Ages 40 to 79 with OVERWEIGHT or UNDERWEIGHT get fixed tiles;
	 * for example a 65-year-old overweight male gets X=2, Y=1. Every other case uses column 0 and
	 * a row chosen from the latest BMI.
	 */
	public void gotoPlans() {
		changeState(gameStates.onPlans);
		onWorkOutPlan = false;
		onDietPlan = false;
		int aged = Integer.parseInt(Saved.age);
		if (Saved.gender.equals("Female") && (weightStatus.equals("OVERWEIGHT"))
				&& aged >= 40 && aged <= 79) {
			if (aged >= 40 && aged <= 59) {
				weightStatX = 1;
				weightStatY = 0;
			} else if (aged >= 60 && aged <= 79) {
				weightStatX = 2;
				weightStatY = 0;
			}
		} else if (Saved.gender.equals("Male") && (weightStatus.equals("OVERWEIGHT"))
				&& aged >= 40 && aged <= 79) {
			if (aged >= 40 && aged <= 59) {
				weightStatX = 1;
				weightStatY = 1;
			} else if (aged >= 60 && aged <= 79) {
				weightStatX = 2;
				weightStatY = 1;
			}
		} else if (Saved.gender.equals("Female") && (weightStatus.equals("UNDERWEIGHT"))
				&& aged >= 40 && aged <= 79) {
			if (aged >= 40 && aged <= 59) {
				weightStatX = 1;
				weightStatY = 2;
			} else if (aged >= 60 && aged <= 79) {
				weightStatX = 2;
				weightStatY = 2;
			}
		} else if (Saved.gender.equals("Male") && (weightStatus.equals("UNDERWEIGHT"))
				&& aged >= 40 && aged <= 79) {
			if (aged >= 40 && aged <= 59) {
				weightStatX = 3;
				weightStatY = 2;
			} else if (aged >= 60 && aged <= 79) {
				weightStatX = 3;
				weightStatY = 1;
			}
		} else {
			weightStatX = 0;
			// Row 0 below 18.5, row 1 from 25 to below 30, row 2 from 30 up. A BMI from 18.5 to
			// below 25 opens the workout categories instead. That branch sets currentState
			// directly, so previousState keeps the view that was current before onPlans, and when
			// that view is onProgress the back button returns there.
			if (Saved.computedBMI[Saved.numberOfUpdates - 1] < 18.5) {
				weightStatY = 0;
			} else if ((Saved.computedBMI[Saved.numberOfUpdates - 1] >= 18.5)
					&& (Saved.computedBMI[Saved.numberOfUpdates - 1] < 25)) {
				currentState = gameStates.onWorkOuts;
				onSelectCategory = true;
			} else if ((Saved.computedBMI[Saved.numberOfUpdates - 1] >= 25)
					&& (Saved.computedBMI[Saved.numberOfUpdates - 1] < 30)) {
				weightStatY = 1;
			} else if ((Saved.computedBMI[Saved.numberOfUpdates - 1] >= 30)) {
				weightStatY = 2;
			}
		}
	}

	/**
	 * Reloads the database, then sizes the grid. There is one column per update below 20 updates
	 * and five summary columns from 20 up; the row count is maxBMI - minBMI truncated to an int,
	 * or 3 when that is 0. Example: 7 updates between 22.4 and 26.9 give 7 columns and 4 rows, so
	 * gapSizeY = 498/4 = 124 and gapSizeX = 412/7 = 58.
	 */
	public void goToGraph() {
		changeState(gameStates.onGraph);
		Saved.loadMainDB(game.getFileIO());
		int maxCols = 20;
		numberOfColumns = (Saved.numberOfUpdates < maxCols ? Saved.numberOfUpdates
				: 5);
		numberOfRows = (int) (Saved.maxBMI - Saved.minBMI);
		if (numberOfRows == 0) {
			numberOfRows = 3;
		}
		displayedBMI = new double[numberOfColumns];
		numberOfUpdate = Saved.numberOfUpdates;
		// Many updates: show first, last and the highest of three ranges between
		if (Saved.numberOfUpdates >= maxCols) {
			displayedBMI[0] = (int) Saved.computedBMI[0];
			displayedBMI[4] = (int) Saved.computedBMI[Saved.numberOfUpdates - 1];
			int gap = (Saved.numberOfUpdates - 2) / 3;
			for (int i = 1; i < 4; i++) {
				int highest = (int) Saved.computedBMI[gap * i];
				for (int j = (i - 1) * gap + 1; j <= gap * i; j++) {
					if (Saved.computedBMI[j] > (highest)) {
						highest = (int) Saved.computedBMI[j];
					}
				}
				displayedBMI[i] = highest;
			}
		} else {
			// Below 20 updates the graph reads Saved's array itself, and pGraph reads only its
			// first numberOfColumns entries.
			displayedBMI = Saved.computedBMI;
		}
		// The plot area is 498 px tall and 412 px wide; integer division leaves the remainder
		// unused.
		gapSizeY = 498 / numberOfRows;
		gapSizeX = 412 / numberOfColumns;
	}

	/**
	 * The overview page is at column 0 of row weightStatY * 800. The diet page's source x is 480 +
	 * weightStatY * 960 and the workout page's is 960 + weightStatY * 960. The choice buttons are
	 * drawn only on the overview page.
	 */
	public void pPlans(Graphics g) {
		g.drawImage(Assets.plans, 0, 0, 0, weightStatY * 800, 480, 800);
		if (onDietPlan) {
			g.drawImage(Assets.plans, 0, 0, 480 + (weightStatY * 960),
					weightStatY * 800, 480, 850);
		} else if (onWorkOutPlan) {
			g.drawImage(Assets.plans, 0, 0, 960 + (weightStatY * 960),
					weightStatY * 800, 480, 850);
		} else {
			paintButton(g, Assets.sprites, 37, 630, 20, 6864, 413, 60, workOutPlanBtn, 2,
					3);
			paintButton(g, Assets.sprites, 37, 692, 20, 6926, 413, 60, dietBtn, 2,
					3);
		}
	}

	/**
	 * Grid lines rise from y = 668 in steps of gapSizeY, each labelled with the truncated minBMI
	 * plus its index. A point sits at y = 668 + (minBMI - value) * gapSizeY, so higher values are
	 * drawn higher: minBMI 22, value 25 and gap 124 give 668 - 372 = 296. Columns start at x = 55
	 * and step gapSizeX.
	 */
	public void pGraph(Graphics g) {
		g.drawImage(Assets.sprites, 0, 0, 0, 5976, 480, 800);
		setTextProperties(Typeface.DEFAULT_BOLD, 13, Color.BLACK,
				Paint.Align.LEFT);
		for (int i = numberOfRows; i >= 0; i--) {
			g.drawLine(44, 668 - (gapSizeY * i), 457, 668 - (gapSizeY * i),
					Color.rgb(160, 160, 160));
			drawStringx(g,
					(((int) Saved.minBMI) + i)
							+ "",
					24, 671 - (gapSizeY * i));
		}

		for (int i = 0; i < numberOfColumns; i++) {
			g.fillCircle((gapSizeX * i) + 55, (668)
					+ ((int) (Saved.minBMI - displayedBMI[i]) * gapSizeY),
					5, Color.BLACK);
			// Each segment is drawn five times with one-pixel x and y offsets, so the line comes
			// out about three pixels thick.
			if (i < numberOfColumns - 1) {
				g.drawLine(
						(gapSizeX * i) + 55,
						(668)
								+ (((int) Saved.minBMI - (int) displayedBMI[i]) * gapSizeY),
						((i + 1) * gapSizeX) + 55,
						(668) + (((int) Saved.minBMI - (int) displayedBMI[i + 1])
								* gapSizeY), Color.BLACK);
				g.drawLine(
						(gapSizeX * i) + 55 - 1,
						(668)
								+ (((int) Saved.minBMI - (int) displayedBMI[i]) * gapSizeY)
								+ 1,
						((i + 1) * gapSizeX) + 55 - 1,
						(668)
								+ ((int) (Saved.minBMI - displayedBMI[i + 1]) * gapSizeY)
								+ 1, Color.BLACK);
				g.drawLine(
						(gapSizeX * i) + 55 + 1,
						(668)
								+ (((int) Saved.minBMI - (int) displayedBMI[i]) * gapSizeY)
								- 1,
						((i + 1) * gapSizeX) + 55 + 1,
						(668)
								+ ((int) (Saved.minBMI - displayedBMI[i + 1]) * gapSizeY)
								- 1, Color.BLACK);

				g.drawLine(
						(gapSizeX * i) + 55 - 1,
						(668)
								+ (((int) Saved.minBMI - (int) displayedBMI[i]) * gapSizeY),
						((i + 1) * gapSizeX) + 55 - 1,
						(668) + ((int) (Saved.minBMI - displayedBMI[i + 1])
								* gapSizeY), Color.BLACK);
				g.drawLine(
						(gapSizeX * i) + 55 + 1,
						(668)
								+ (((int) Saved.minBMI - (int) displayedBMI[i]) * gapSizeY),
						((i + 1) * gapSizeX) + 55 + 1,
						(668) + ((int) (Saved.minBMI - displayedBMI[i + 1])
								* gapSizeY), Color.BLACK);
			}
		}
	}

	/**
	 * Draws the exercise title on a header strip. The exercise image comes from tile column
	 * displayIndex * 480 and row workOutCategory * 1132. Its top 566 px, with both buttons, show
	 * before the execution view and its bottom 566 px after.
	 */
	public void pDisplay(Graphics g) {
		g.drawImage(Assets.sprites, 0, 0);
		g.drawImage(Assets.sprites, 0, 4, 0, 3155, 190, 40);
		g.drawImage(Assets.sprites, -2, 57, 222, 3116, 170, 37);
		// Adds a second strip 11 px further right for each character past ten; a 16-character
		// title draws it at x = 66.
		if (selectedDisplay.length() > 10) {
			g.drawImage(Assets.sprites,
					(selectedDisplay.length() - 10) * 11, 57, 222, 3116, 170, 37);
		}
		setTextProperties(Typeface.DEFAULT_BOLD, 27, Color.WHITE,
				Paint.Align.LEFT);
		drawStringx(g, selectedDisplay, 4, 84);
		if (!onExecution) {
			// Stretches a 38x10 source region to fill 480x725 as the page background.
			g.drawScaledImage(Assets.sprites, // resource
					0, // target x
					107, // target y
					480, // target width
					725, // target height
					100, // source x
					4182, // source y
					38, // source width
					10);// source height
			g.drawImage(Assets.displays, 0, 107, displayIndex * 480,
					workOutCategory * 1132, 480, 566);
			paintButton(g, Assets.sprites, 228, 683, 227, 6799, 250, 60, viewExecBtn, 2,
					3);
			paintButton(g, Assets.sprites, 6, 683, 6, 6799, 220, 60,
					playVideoBtn, 2, 3);
		} else {
			g.drawImage(Assets.displays, 0, 107, displayIndex * 480,
					workOutCategory * 1132 + 566, 480, 566);
		}
	}

	/**
	 * The grid is 3 rows by 2 columns of 232x156 tiles, 233 px apart across and 162 px down. Tile
	 * (i, j) gets id categoryButton + i*2 + j, which is its WorkList row. Help cover 5 is drawn
	 * over the grid until workOutBtns marks it seen.
	 */
	public void pWorkOutMenu(Graphics g) {
		g.drawImage(Assets.sprites, 0, 0);
		g.drawImage(Assets.sprites, 0, 4, 0, 3155, 190, 40);
		if (onSelectCategory) {
			g.drawImage(Assets.sprites, 130, 135, 13, 3998, 240, 35);
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 2; j++) {
					paintButton(g, Assets.sprites, (j * 233) + 8, (i * 162)
							+ 190, (j * 233) + 7, (i * 162) + 3492,
							232, 156, (i * 2) + categoryButton + j, 2, 3);
				}
			}
			paintButton(g, Assets.sprites, 14, 678, 8, 6993, 458, 85,
					timeBtn, 2, 3);
			int hCover = 5;
			if (Saved.seenHelpCovers[hCover] == 0) {
				g.drawImage(Assets.HelpCover, 0, 0, 2400, 0, 480, 800);
			}
		} else {
			g.drawImage(Assets.sprites, 0, 120, 0, 4182, 480, 570);
			setTextProperties(Typeface.DEFAULT, 35, Color.BLACK,
					Paint.Align.CENTER);
			// The category title is strip workOutCategory + 1 of a set of 40-px strips starting at
			// source y 3116.
			g.drawImage(Assets.sprites, -2, 62, 222, 3116
					+ ((workOutCategory + 1) * 40), 170, 37);
			// Rows are 45 px apart and move down 22 px for each item fewer than 14, which centres
			// short lists; 10 items start at 105 + 88 = 193. The pressed row uses a source image
			// 65 px lower.
			for (int i = 0; i < WorkList[workOutCategory].length; i++) {
				g.drawImage(Assets.sprites, // resource
						15, // target x
						105
								+ (i * 45)
								+ ((14 - WorkList[workOutCategory].length) * 22), // target
																					// y
						12, // source x
						4057 + ((buttonPressed == (i + workListItemBtn)) ? 65
								: 0), // source y
						450, // source width
						57);// source height
				drawStringx(
						g,
						WorkList[workOutCategory][i],
						245,
						140
								+ (i * 45)
								+ ((14 - WorkList[workOutCategory].length) * 22));
			}
		}
	}

	/**
	 * Drawn over the workouts view. userInputTime is split into m m : s s as t/600, (t%600)/60,
	 * (t%60)/10 and t%10, each picking an 86-px cell; 754 s shows 1, 2, 3, 4, that is 12:34. The
	 * set buttons appear only in set mode, otherwise the stop button.
	 */
	public void pTimer(Graphics g) {
		pWorkOutMenu(g);
		g.drawImage(Assets.sprites, 0, 0, 0, 7271, 480, 800);
		if (onSetTime) {
			paintButton(g, Assets.sprites, 40, 283, 226, 5848, 89, 43,
					min_1U, 2, 3);
			paintButton(g, Assets.sprites, 40, 448, 315, 5848, 89, 43,
					min_1D, 2, 3);
			paintButton(g, Assets.sprites, 131, 283, 226, 5848, 89, 43,
					min_2U, 2, 3);
			paintButton(g, Assets.sprites, 131, 448, 315, 5848, 89, 43,
					min_2D, 2, 3);
			paintButton(g, Assets.sprites, 250, 283, 226, 5848, 89, 43,
					sec_1U, 2, 3);
			paintButton(g, Assets.sprites, 250, 448, 315, 5848, 89, 43,
					sec_1D, 2, 3);
			paintButton(g, Assets.sprites, 341, 283, 226, 5848, 89, 43,
					sec_2U, 2, 3);
			paintButton(g, Assets.sprites, 341, 448, 315, 5848, 89, 43,
					sec_2D, 2, 3);
			paintButton(g, Assets.sprites, 29, 611, 15, 7094, 414, 77,
					startTimeBtn, 2, 3);
		} else {
			paintButton(g, Assets.sprites, 29, 611, 15, 7172, 414, 77,
					stopTimeBtn, 2, 3);
		}
		g.drawImage(Assets.NumSprite86, 60, 341,
				(userInputTime / 600) * 86, 0, 86, 100);
		g.drawImage(Assets.NumSprite86, 148, 341,
				((userInputTime % 600) / 60) * 86, 0, 86, 100);
		g.drawImage(Assets.NumSprite86, 269, 341,
				((userInputTime % 60) / 10) * 86, 0, 86, 100);
		g.drawImage(Assets.NumSprite86, 357, 341, (userInputTime % 10)
				* 86, 0, 86, 100);

	}

	/**
	 * Touches are tested apart from drawing, so these rectangles and ids must agree with
	 * menuButtons. Help cover 2 stays over the menu until it is touched.
	 */
	public void paintMenu(Graphics g) {
		g.drawImage(Assets.sprites, 0, 0);
		g.drawImage(Assets.sprites, 5, 141, 0, 804, 480, 260);
		paintButton(g, Assets.sprites, 28, 390, 30, 1070, 424, 100,
				progressBtn, 2, 3);
		paintButton(g, Assets.sprites, 28, 488, 30, 1170, 420, 90,
				workOutsBtn, 2, 3);
		paintButton(g, Assets.sprites, 35, 573, 10, 8018, 407, 100,
				helpBtn, 2, 3);
		paintButton(g, Assets.sprites, 28, 672, 30, 1265, 420, 90, exitBtn,
				2, 3);
		int hCover = 2;
		if (Saved.seenHelpCovers[hCover] == 0) {
			g.drawImage(Assets.HelpCover, 0, 0, 960, 0, 480, 800);
		}
	}

	/**
	 * Shows the welcome page until onInput is set, then the form: the five values, each with its
	 * unit only when non-empty, a highlight on the focused row, and the input panel for that
	 * field. Save appears only when all five fields are filled and no field has focus.
	 */
	public void pProfileSetup(Graphics g) {

		g.drawRect(0, 0, 480, 800, Color.rgb(242, 242, 242));
		g.drawRect(0, 22, 480, 750, Color.rgb(10, 53, 151));
		if (!onInput) {
			g.drawImage(Assets.sprites, 2, 210, 0, 2594, 480, 190);
			paintButton(g, Assets.sprites, 122, 560, 20, 2834, 240, 75,
					beginBtn, 2, 3);
			if (Saved.seenHelpCovers[0] == 0) {
				g.drawImage(Assets.HelpCover, 0, 0, 0, 0, 480, 800);
			}
		} else {
			g.drawImage(Assets.sprites, 0, 55, 0, 1748, 480, 386);
			g.drawImage(Assets.sprites, 56, 442, 0, 5763, 366, 68);// Save
			if ((!kbs.typed.equals("")) && (!AgeTyped.equals(""))
					&& (!WeightTyped.equals("")) && (!genderSelected.equals(""))
					&& (!HeightTyped.equals(""))) {
				if (inputOn == 0) {
					paintButton(g, Assets.sprites, 130, 540, 133, 2136, 236, 60,
							saveBtn, 2, 3);
				}
			}

			// With inputOn at 0 the highlight moves off-screen to x = 500; inputOn 3 puts it at y
			// = 132 + 2*76 = 284.
			g.drawImage(Assets.sprites, (inputOn == 0 ? 500 : 60),
					132 + ((inputOn - 1) * 76), 62, 2233, 370, 82);
			setTextProperties(Typeface.DEFAULT, 35, Color.BLACK,
					Paint.Align.LEFT);
			drawStringx(g, kbs.typed, 20 + 64, 194);
			drawStringx(g, genderSelected, 20 + 64, 272);
			drawStringx(g, WeightTyped + (WeightTyped.equals("") ? "" : "kg"),
					20 + 64, 348);
			drawStringx(g, AgeTyped, 20 + 64, 422);
			drawStringx(g, HeightTyped + (HeightTyped.equals("") ? "" : "in"),
					20 + 64, 502);
			// Numpads are a 5x2 grid of 80x80 keys with ids numpadKey + column + row*5. Weight and
			// height also get a period key; age does not.
			switch (inputOn) {
			case 0:
				break;
			case 1:
				kbs.paintKeyboard(g);
				break;
			case 2:
				// The gender picker covers the whole screen with a stretched region, then draws
				// the choice box and the current selection.
				g.drawScaledImage(Assets.sprites, // resource
						0, // target x
						0, // target y
						480, // target width
						800, // target height
						32, // source x
						1664, // source y
						38, // source width
						54);// source height
				g.drawImage(Assets.sprites, 35, 210, 0, 2915, 422, 160);
				drawStringx(g, genderSelected, 20 + 64, 194 + 80);
				break;
			case 3:
				g.drawScaledImage(Assets.sprites, // resource
						0, // target x
						508, // target y
						480, // target width
						800, // target height
						340, // source x
						1684, // source y
						38, // source width
						54);// source height
				for (int j = 0; j < 2; j++) {
					for (int i = 0; i < 5; i++) {
						paintButton(g, Assets.sprites, (i * 80) + 40,
								(j * 90) + 580, (i * 80) + 38,
								(j * 90) + 2402, 80, 80, numpadKey + i + j * 5,
								2, 3);
					}
				}
				paintButton(g, Assets.sprites, 250, 520, 248, 2340, 194, 55,
						clearBtn, 2, 3);
				paintButton(g, Assets.sprites, 43, 520, 42, 2339, 168, 52,
						periodBtn, 2, 3);
				break;
			case 4:
				g.drawScaledImage(Assets.sprites, // resource
						0, // target x
						508, // target y
						480, // target width
						800, // target height
						340, // source x
						1684, // source y
						38, // source width
						54);// source height
				for (int j = 0; j < 2; j++) {
					for (int i = 0; i < 5; i++) {
						paintButton(g, Assets.sprites, (i * 80) + 40,
								(j * 90) + 580, (i * 80) + 38,
								(j * 90) + 2402, 80, 80, numpadKey + i + j * 5,
								2, 3);
					}
				}
				paintButton(g, Assets.sprites, 250, 520, 248, 2340, 194, 55,
						clearBtn, 2, 3);
				break;
			case 5:
				g.drawScaledImage(Assets.sprites, // resource
						0, // target x
						508, // target y
						480, // target width
						800, // target height
						340, // source x
						1684, // source y
						38, // source width
						54);// source height
				for (int j = 0; j < 2; j++) {
					for (int i = 0; i < 5; i++) {
						paintButton(g, Assets.sprites, (i * 80) + 40,
								(j * 90) + 580, (i * 80) + 38,
								(j * 90) + 2402, 80, 80, numpadKey + i + j * 5,
								2, 3);
					}
				}
				paintButton(g, Assets.sprites, 43, 520, 42, 2339, 168, 52,
						periodBtn, 2, 3);
				paintButton(g, Assets.sprites, 250, 520, 248, 2340, 194, 55,
						clearBtn, 2, 3);
				break;
			}
			// Help cover 1 stays over the form until it is touched.
			int hCover = 1;
			if (Saved.seenHelpCovers[hCover] == 0) {
				g.drawImage(Assets.HelpCover, 0, 0, 480, 0, 480, 800);
			}
		}
	}

	/**
	 * Hit-tests the same layout pProfileSetup draws. While a help cover is unseen, a touch inside
	 * the screen only marks it seen and saves the database. Field rows 100 to 500 register except
	 * while the gender picker is open, so tapping a row moves the focus. Digits, clear, period and
	 * focus changes take effect at TOUCH_UP.
	 */
	public void ProfileSetupBtns(TouchEvent event) {
		if (!onInput) {
			int hCover = 0;
			if (Saved.seenHelpCovers[hCover] == 0) {
				if (inBounds(event, 0, 0, 480, 800)) {
					Saved.seenHelpCovers[hCover] = 1;
					Saved.updateDB(game.getFileIO());
				}
			} else {
				paintButton(event, Assets.sprites, 122, 560, 20, 2834, 240, 75,
						beginBtn, 2, 3);
			}
		} else {
			int hCover = 1;
			if (Saved.seenHelpCovers[hCover] == 0) {
				if (inBounds(event, 0, 0, 480, 800)) {
					Saved.seenHelpCovers[hCover] = 1;
					Saved.updateDB(game.getFileIO());
				}
			} else {
				if ((!kbs.typed.equals("")) && (!AgeTyped.equals(""))
						&& (!WeightTyped.equals("")) && (!genderSelected.equals(""))
						&& (!HeightTyped.equals(""))) {
					if (inputOn == 0) {
						paintButton(event, Assets.sprites, 130, 540, 133, 2136,
								236, 60, saveBtn, 2, 3);
					}
				}
			}
			if (inputOn != 2) {
				for (int i = 1; i < 6; i++) {
					paintButton(event, Assets.sprites, 60, 132
							+ ((i - 1) * 76), 62, 2233, 370, 82, i * 100, 0, 0);
				}
			}
			switch (inputOn) {
			case 0:
				break;
			case 1:
				kbs.keyboardInput(event);
				break;
			case 2:
				paintButton(event, Assets.sprites, 70, 290, 0, 0, 175, 80,
						maleBtn, 0, 0);
				paintButton(event, Assets.sprites, 247, 290, 0, 0, 175, 70,
						femaleBtn, 0, 0);
				break;
			case 3:
				for (int j = 0; j < 2; j++) {
					for (int i = 0; i < 5; i++) {
						paintButton(event, Assets.sprites, (i * 80) + 40,
								(j * 90) + 580, (i * 80) + 38,
								(j * 90) + 2402, 80, 80, numpadKey + i + j * 5,
								2, 3);
					}
				}
				paintButton(event, Assets.sprites, 250, 520, 248, 2340, 194, 55,
						clearBtn, 2, 3);
				// The period key registers only while the value has no '.', so a second period
				// cannot be entered.
				if (!WeightTyped.contains("."))
					paintButton(event, Assets.sprites, 43, 520, 42, 2339, 168,
							52, periodBtn, 2, 3);
				break;
			case 4:
				for (int j = 0; j < 2; j++) {
					for (int i = 0; i < 5; i++) {
						paintButton(event, Assets.sprites, (i * 80) + 40,
								(j * 90) + 580, (i * 80) + 38,
								(j * 90) + 2402, 80, 80, numpadKey + i + j * 5,
								2, 3);
					}
				}
				paintButton(event, Assets.sprites, 250, 520, 248, 2340, 194, 55,
						clearBtn, 2, 3);
				break;
			case 5:
				for (int j = 0; j < 2; j++) {
					for (int i = 0; i < 5; i++) {
						paintButton(event, Assets.sprites, (i * 80) + 40,
								(j * 90) + 580, (i * 80) + 38,
								(j * 90) + 2402, 80, 80, numpadKey + i + j * 5,
								2, 3);
					}
				}
				paintButton(event, Assets.sprites, 250, 520, 248, 2340, 194, 55,
						clearBtn, 2, 3);
				if (!HeightTyped.contains("."))
					paintButton(event, Assets.sprites, 43, 520, 42, 2339, 168,
							52, periodBtn, 2, 3);
				
				break;
			}
		}
		if (event.type == TouchEvent.TOUCH_UP) {
			if (((inputOn == 3) || (inputOn == 4) || (inputOn == 5))
					&& (buttonPressed >= numpadKey && buttonPressed < numpadKey + 10)) {
				int inp;
				// Key ids map to the digits 1 to 9 in order and the tenth key to 0: id 3004 gives
				// 5 and id 3009 gives 0.
				if ((buttonPressed - numpadKey + 1) == 10)
					inp = 0;
				else
					inp = buttonPressed - numpadKey + 1;
				switch (inputOn) {
				case 3:
					// Weight keeps at most 4 characters, period included, for example 72.5.
					if (WeightTyped.length() < 4)
						WeightTyped = WeightTyped + inp;
					break;
				case 4:
					// NUMPAD
					if (AgeTyped.length() < 2)
						AgeTyped = AgeTyped + inp;
					break;
				case 5:
					// NUMPAD
					if ((HeightTyped.contains("."))) {
						if ((HeightTyped.length() < 4))
							HeightTyped = HeightTyped + inp;
					} else if ((HeightTyped.length() < 2))
						HeightTyped = HeightTyped + inp;
					break;
				}
			}

			switch (buttonPressed) {
			case beginBtn:
				onInput = true;
				break;
			// firstSave is set right before saving so the status step is skipped, and the database
			// is reloaded afterwards so Saved matches what was stored.
			case saveBtn:
				firstSave = true;
				saveStatistics();
				Saved.loadMainDB(game.getFileIO());
				break;
			case maleBtn:
				genderSelected = "Male";
				inputOn = 0;
				break;
			case femaleBtn:
				genderSelected = "Female";
				inputOn = 0;
				break;
			case clearBtn:
				if (inputOn == 3) {
					WeightTyped = "";
				}
				if (inputOn == 4) {
					AgeTyped = "";
				}
				if (inputOn == 5) {
					HeightTyped = "";
				}
				break;
			case periodBtn:
				if (inputOn == 3) {
					WeightTyped = WeightTyped + ".";
				}
				if (inputOn == 5) {
					HeightTyped = HeightTyped + ".";
				}
				break;
			// edit boxes are tagged i * 100
			case 100:
				inputOn = 1;
				break;
			case 200:
				inputOn = 2;
				break;
			case 300:
				inputOn = 3;
				break;
			case 400:
				inputOn = 4;
				break;
			case 500:
				inputOn = 5;
				break;
			}
		}
	}

	/**
	 * Checks that height parses as a float, age as an int and weight as a float of at most 250; on
	 * failure it shows a toast and stores nothing. On success it writes the profile into Saved and
	 * appends a weight and height entry through addUpdate, reloading the database if that fails.
	 * It then leaves profile setup for the menu, or closes the progress form. Unless firstSave is
	 * set, it recomputes weightStatus from the latest stored BMI, whether or not validation
	 * passed.
	 */
	public void saveStatistics() {
		boolean valid = true;
		if (valid) {
			try {
				Float.parseFloat(HeightTyped);
				Integer.parseInt(AgeTyped);
				if (Float.parseFloat(WeightTyped) > 250) {
					valid = false;
					genSet.game.showToast("Invalid weight.");
				}
			} catch (NumberFormatException e) {
				valid = false;
				genSet.game.showToast("Enter weight, height and age.");
			}
		}
		if (valid) {
			Saved.Name = kbs.typed;
			Saved.age = AgeTyped;
			Saved.gender = genderSelected;
			Saved.hasProfile = 1;
			if (!Saved.addUpdate(genSet.game.getFileIO(), WeightTyped,
					HeightTyped)) {
				valid = false;
				genSet.game.showToast("Could not save.");
				Saved.loadMainDB(game.getFileIO());
			}
			onInput = false;
			if (valid && currentState == gameStates.onProfileSetup) {
				changeState(gameStates.onMenu);
			}
			if (valid && currentState == gameStates.onProgress) {
				onUpdateStats = false;
				genSet.game.showToast("Profile updated");
				Saved.loadMainDB(game.getFileIO());
			}
		}
		if (!firstSave) {
			int aged = Integer.parseInt(Saved.age);
			// Ages 18 and under use the age-indexed cut-off tables for the stored gender. A
			// 10-year-old male with BMI 19.0 is above 18.8 but not above 21.2, so he is
			// OVERWEIGHT. Over 18 the bands are under 18.5, 18.5 to below 25, 25 to below 30, and
			// 30 up.
			if (aged <= 18) {
				double[] underWeightIfBelow = new double[2];
				double[] overWeightIfAbove = new double[2];
				double[] obeseIfAbove = new double[2];
				if (Saved.gender.equals("Male")) {
					underWeightIfBelow = new double[] { 0, 0, 14.9, 14.5, 14.3,
							14.1, 13.9, 13.9, 14.0, 14.2, 14.4, 14.8, 15.3,
							15.8, 16.3, 16.8, 17.4, 18.0, 18.6 };
					overWeightIfAbove = new double[] { 0, 0, 17.8, 17.2, 16.8,
							16.7, 16.7, 17.0, 17.4, 18.1, 18.8, 19.6, 20.3,
							21.1, 21.9, 22.6, 23.4, 24.2, 24.9 };
					obeseIfAbove = new double[] { 0, 0, 18.8, 18.0, 17.7, 17.7,
							17.9, 18.5, 19.3, 20.3, 21.2, 22.2, 23.2, 24.1,
							24.8, 25.6, 26.4, 27.2, 27.9 };
				} else if (Saved.gender.equals("Female")) {
					underWeightIfBelow = new double[] { 0, 0, 14.6, 14.3, 13.9,
							13.7, 13.7, 13.7, 13.8, 13.9, 14.2, 14.7, 15.2,
							15.7, 16.2, 16.7, 17.2, 17.6, 17.9 };
					overWeightIfAbove = new double[] { 0, 0, 17.8, 17.0, 16.6,
							16.5, 16.7, 17.2, 17.6, 18.4, 19.2, 20.1, 21.0,
							21.7, 22.4, 23.1, 23.7, 24.3, 24.8 };
					obeseIfAbove = new double[] { 0, 0, 18.7, 18.0, 17.7, 17.8,
							18.3, 18.9, 19.8, 20.9, 22.0, 23.0, 24.1, 25.0,
							26.0, 26.8, 27.5, 28.2, 28.7 };
				}
				// Starts at NORMAL; the obese test runs before the overweight test, so the higher
				// band wins.
				weightStatus = "NORMAL";
				if (Saved.computedBMI[Saved.numberOfUpdates - 1] < underWeightIfBelow[aged])
					weightStatus = "UNDERWEIGHT";
				if (Saved.computedBMI[Saved.numberOfUpdates - 1] > obeseIfAbove[aged])
					weightStatus = "OBESE";
				else if (Saved.computedBMI[Saved.numberOfUpdates - 1] > overWeightIfAbove[aged]) {
					weightStatus = "OVERWEIGHT";
				}
			} else if (Saved.computedBMI[Saved.numberOfUpdates - 1] < 18.5) {
				weightStatus = "UNDERWEIGHT";
			} else if ((Saved.computedBMI[Saved.numberOfUpdates - 1] >= 18.5)
					&& (Saved.computedBMI[Saved.numberOfUpdates - 1] < 25)) {
				weightStatus = "NORMAL";
			} else if ((Saved.computedBMI[Saved.numberOfUpdates - 1] >= 25)
					&& (Saved.computedBMI[Saved.numberOfUpdates - 1] < 30)) {
				weightStatus = "OVERWEIGHT";
			} else if ((Saved.computedBMI[Saved.numberOfUpdates - 1] >= 30)) {
				weightStatus = "OBESE";
			}
		}
		firstSave = false;
	}

	/**
	 * Normal mode shows the latest stored weight, height, gender, age, BMI and weightStatus, with
	 * a graph button. Update mode moves the panel down by adjust and shows the typed values, the
	 * edited one in blue, plus a numpad for weight, height or age, or the picker for gender.
	 */
	public void pProgress(Graphics g) {
		g.drawImage(Assets.sprites, 0, 0);
		g.drawImage(Assets.sprites, 0, 6, 0, 4851, 300, 48);
		g.drawImage(Assets.sprites, 0, onUpdateStats ? (adjust + 6) : 6, 0,
				4851, 480, onUpdateStats ? 363 : 750);
		paintButton(g, Assets.sprites, 10, (onUpdateStats ? (adjust + 3) : 3)
				+ 291, 0, 5604 + (onUpdateStats ? 65 : 0), 460, 65, updateBtn,
				2, 3);
		setTextProperties(Typeface.DEFAULT_BOLD, 27, Color.BLACK,
				Paint.Align.LEFT);
		if (!onUpdateStats) {
			// Paint Statistics
			drawStringx(g,
					Saved.weight[Saved.numberOfUpdates - 1] + "kg",
					190, 166);
			drawStringx(g,
					Saved.height[Saved.numberOfUpdates - 1] + "in",
					190, 219);
			drawStringx(g, Saved.gender, 156, 273);
			drawStringx(g, Saved.age, 364, 273);
			setTextProperties(Typeface.DEFAULT_BOLD, 200, Color.BLACK,
					Paint.Align.CENTER);
			// Cuts the BMI text to one decimal without rounding: the part before '.', then '.' and
			// the next digit, so 23.876 shows 23.8.
			drawStringx(
					g,
					(Saved.computedBMI[Saved.numberOfUpdates - 1] + "")
							.substring(
									0,
									(Saved.computedBMI[Saved.numberOfUpdates - 1] + "")
											.indexOf("."))
							+ (Saved.computedBMI[Saved.numberOfUpdates - 1] + "").substring(
									(Saved.computedBMI[Saved.numberOfUpdates - 1] + "").indexOf("."),
									(Saved.computedBMI[Saved.numberOfUpdates - 1] + "").indexOf(".") + 2) + "",
					228, 603);
			setTextProperties(Typeface.DEFAULT_BOLD, 35, Color.BLACK,
					Paint.Align.CENTER);
			drawStringx(g, weightStatus, 230, 673);
			paintButton(g, Assets.sprites, 9, 687, 0, 5905, 455, 60,
					viewGraphBtn, 2, 3);
			int hCover = 3;
			if (Saved.seenHelpCovers[hCover] == 0) {
				g.drawImage(Assets.HelpCover, 0, 0, 1440, 0, 480, 800);
			}
		} else {
			// genSet.paint is shared, so each value sets its colour just before it is drawn.
			if (updating == weightEdit)
				genSet.paint.setColor(Color.BLUE);
			else
				genSet.paint.setColor(Color.BLACK);
			drawStringx(g, WeightTyped + "kg", 190, adjust + 166);

			if (updating == heightEdit)
				genSet.paint.setColor(Color.BLUE);
			else
				genSet.paint.setColor(Color.BLACK);
			drawStringx(g, HeightTyped + "in", 190, adjust + 219);

			if (updating == ageEdit)
				genSet.paint.setColor(Color.BLUE);
			else
				genSet.paint.setColor(Color.BLACK);
			drawStringx(g, AgeTyped, 364, adjust + 273);

			if ((updating > 0) && (updating != genderEdit)) {
				g.drawScaledImage(Assets.sprites, // resource
						0, // target x
						508, // target y
						480, // target width
						800, // target height
						35, // source x
						5713, // source y
						5, // source width
						5);// source height
				for (int j = 0; j < 2; j++) {
					for (int i = 0; i < 5; i++) {
						paintButton(g, Assets.sprites, (i * 80) + 40,
								(j * 90) + 580, (i * 80) + 38,
								(j * 90) + 2402, 80, 80, numpadKey + i + j * 5,
								2, 3);
					}
				}
				// Only height gets a period key in the update form.
				if (updating == heightEdit)
					paintButton(g, Assets.sprites, 43, 520, 42, 2339, 168, 52,
							periodBtn, 2, 3);
				paintButton(g, Assets.sprites, 240, 520, 5, 5847, 78, 55,
						backspaceBtn, 2, 3);
				paintButton(g, Assets.sprites, 320, 520, 83, 5847, 122, 55,
						okayBtn, 2, 3);
			}
			if (updating == genderEdit) {
				g.drawScaledImage(Assets.sprites, // resource
						0, // target x
						0, // target y
						480, // target width
						800, // target height
						32, // source x
						1664, // source y
						38, // source width
						54);// source height
				g.drawImage(Assets.sprites, 35, 210, 0, 2915, 422, 160);
				drawStringx(g, genderSelected, 20 + 64, 194 + 80);

			}
			int hCover = 4;
			if (Saved.seenHelpCovers[hCover] == 0) {
				g.drawImage(Assets.HelpCover, 0, 0, 1920, 0, 480, 800);
			}
		}
	}

	/**
	 * Draws the menu first, covers it with a stretched region, then draws the confirm box with yes
	 * and no buttons.
	 */
	public void pExitAsk(Graphics g) {
		paintMenu(g);
		g.drawScaledImage(Assets.sprites, // resource
				0, // target x
				0, // target y
				480, // target width
				800, // target height
				32, // source x
				1664, // source y
				38, // source width
				54);// source height
		g.drawImage(Assets.sprites, 3, 275, 0, 1370, 480, 190);
		paintButton(g, Assets.sprites, 42, 405, 40, 1566, 200, 69, exitYes,
				2, 3);
		paintButton(g, Assets.sprites, 247, 405, 240, 1566, 200, 69, exitNo,
				2, 3);
	}

	/**
	 * An up button adds its step only if the total stays at or below 1800 s (30:00); a down button
	 * subtracts only if that much remains, so the time never goes negative. At 1750, minutes up
	 * (+60) is ignored and seconds up gives 1751. Start begins counting only for a positive time,
	 * and it samples the current second so the first tick comes on the next change.
	 */
	public void timerBtn(TouchEvent event) {
		if (onSetTime) {
			paintButton(event, Assets.sprites, 40, 283, 226, 5848, 89, 43,
					min_1U, 2, 3);
			paintButton(event, Assets.sprites, 40, 448, 315, 5848, 89, 43,
					min_1D, 2, 3);
			paintButton(event, Assets.sprites, 131, 283, 226, 5848, 89, 43,
					min_2U, 2, 3);
			paintButton(event, Assets.sprites, 131, 448, 315, 5848, 89, 43,
					min_2D, 2, 3);
			paintButton(event, Assets.sprites, 250, 283, 226, 5848, 89, 43,
					sec_1U, 2, 3);
			paintButton(event, Assets.sprites, 250, 448, 315, 5848, 89, 43,
					sec_1D, 2, 3);
			paintButton(event, Assets.sprites, 341, 283, 226, 5848, 89, 43,
					sec_2U, 2, 3);
			paintButton(event, Assets.sprites, 341, 448, 315, 5848, 89, 43,
					sec_2D, 2, 3);
			paintButton(event, Assets.sprites, 29, 611, 15, 7094, 414, 77,
					startTimeBtn, 2, 3);
		} else {
			paintButton(event, Assets.sprites, 29, 611, 15, 7172, 414, 77,
					stopTimeBtn, 2, 3);
		}
		if (event.type == TouchEvent.TOUCH_UP) {
			switch (buttonPressed) {
			case min_1U:
				if ((userInputTime + 600) <= 1800)
					userInputTime = userInputTime + 600;
				break;
			case min_2U:
				if ((userInputTime + 60) <= 1800)
					userInputTime = userInputTime + 60;
				break;
			case sec_1U:
				if ((userInputTime + 10) <= 1800)
					userInputTime = userInputTime + 10;
				break;
			case sec_2U:
				if ((userInputTime + 1) <= 1800)
					userInputTime = userInputTime + 1;
				break;

			case min_1D:
				if ((userInputTime) >= 600)
					userInputTime = userInputTime - 600;
				break;
			case min_2D:
				if ((userInputTime) >= 60)
					userInputTime = userInputTime - 60;
				break;
			case sec_1D:
				if ((userInputTime) >= 10)
					userInputTime = userInputTime - 10;
				break;
			case sec_2D:
				if ((userInputTime) >= 1)
					userInputTime = userInputTime - 1;
				break;
			case startTimeBtn:
				if (userInputTime > 0) {
					onSetTime = false;
				}
				String t = (System.currentTimeMillis() / 1000) + "";
				currentSystemTime = Integer.parseInt(t.substring(t.length() - 2));
				break;
			case stopTimeBtn:
				onSetTime = true;
				break;
			}
		}
	}

	/**
	 * Both plan buttons register on every event, even while a plan page is open; a release on one
	 * sets the diet or workout flag.
	 */
	public void plansBtns(TouchEvent event) {
		paintButton(event, Assets.sprites, 37, 630, 20, 6864, 413, 60, workOutPlanBtn, 2,
				3);
		paintButton(event, Assets.sprites, 37, 692, 20, 6926, 413, 60, dietBtn, 2,
				3);
		if (event.type == TouchEvent.TOUCH_UP) {
			switch (buttonPressed) {
			case workOutPlanBtn:
				onWorkOutPlan = true;
				break;
			case dietBtn:
				onDietPlan = true;
				break;
			}
		}
	}

	/**
	 * The view-execution button registers only before the execution view. The video link is found
	 * by category and exercise index, and only the text after its first '=' is shown and passed to
	 * playYoutube; any exception, such as an index outside the row, shows an unavailable toast.
	 */
	public void onDisplayBtns(TouchEvent event) {
		if (!onExecution)
			paintButton(event, Assets.sprites, 228, 683, 227, 6799, 250, 60,
					viewExecBtn, 2, 3);
		paintButton(event, Assets.sprites, 6, 683, 6, 6799, 220, 60,
				playVideoBtn, 2, 3);
		if (event.type == TouchEvent.TOUCH_UP) {
			switch (buttonPressed) {
			case viewExecBtn:
				onExecution = true;
				break;
			case playVideoBtn:
				
				System.out.println("URL " + displayIndex + " " + workOutCategory);
				try {
					String relink = youtubeURLList[workOutCategory][displayIndex];
					relink = relink.substring(relink.indexOf("=") + 1);
					game.showToast(relink);
					game.playYoutube(relink);
				} catch (Exception e) {
					game.showToast("Video Unavailable");
				}
				break;
			}
		}
	}

	/**
	 * Covers the statistics page and the update form. Help cover 3, and inside the form help cover
	 * 4, must be dismissed before any buttons register; the hit tests then follow what pProgress
	 * draws for the current updating value. At TOUCH_UP, digits go to the edited field with the
	 * same limits as profile setup, and the update button either opens the form or saves it.
	 */
	public void onProgressBtns(TouchEvent event) {
		if (tutor < 100)
			tutor++;
		int hCover = 3;
		if (Saved.seenHelpCovers[hCover] == 0) {
			if (inBounds(event, 0, 0, 480, 800)) {
				Saved.seenHelpCovers[hCover] = 1;
				Saved.updateDB(game.getFileIO());
			}
		} else {
			if (updating != genderEdit)
				paintButton(event, Assets.sprites, 12,
						(onUpdateStats ? adjust : 6) + 291, 0, 5604, 460, 66,
						updateBtn, 2, 3);
			if ((updating == 0) && (!onUpdateStats)) {
				paintButton(event, Assets.sprites, 9, 687, 0, 5905, 455, 60,
						viewGraphBtn, 2, 3);
				// The plans area spans y 438 to 688, across the BMI readout above the graph
				// button.
				paintButton(event, Assets.sprites, 9, 438, 0, 5905, 480, 250,
						viewPlans, 2, 3);
			}
			if (onUpdateStats) {
				hCover = 4;
				if (Saved.seenHelpCovers[hCover] == 0) {
					if (inBounds(event, 0, 0, 480, 800)) {
						Saved.seenHelpCovers[hCover] = 1;
						Saved.updateDB(game.getFileIO());
					}
				} else {

					// Edit rows are 52 px tall at adjust + 130, 185 and 238; gender and age share
					// the last row, split at x = 275.
					if (updating == 0) {
						paintButton(event, Assets.sprites, 5, adjust + 130,
								0, 0, 470, 52, weightEdit, 2, 3);
						paintButton(event, Assets.sprites, 5, adjust + 185,
								0, 0, 470, 52, heightEdit, 2, 3);
						paintButton(event, Assets.sprites, 5, adjust + 238,
								0, 0, 270, 52, genderEdit, 2, 3);
						paintButton(event, Assets.sprites, 275, adjust + 238,
								0, 0, 200, 52, ageEdit, 2, 3);
					}
					if (updating == heightEdit)
						paintButton(event, Assets.sprites, 43, 520, 42, 2339,
								168, 52, periodBtn, 2, 3);
					if ((updating > 0) && (updating != genderEdit)) {
						for (int j = 0; j < 2; j++) {
							for (int i = 0; i < 5; i++) {
								paintButton(event, Assets.sprites, (i * 80)
										+ 40, (j * 90) + 580, (i * 80) + 38,
										(j * 90) + 2402, 80, 80, numpadKey + i
												+ j * 5, 2, 3);
							}
						}
						paintButton(event, Assets.sprites, 240, 520, 5, 5847,
								78, 55, backspaceBtn, 2, 3);
						paintButton(event, Assets.sprites, 320, 520, 83, 5847,
								122, 55, okayBtn, 2, 3);
					}

					if (updating == genderEdit) {
						paintButton(event, Assets.sprites, 70, 290, 0, 0,
								175, 80, maleBtn, 0, 0);
						paintButton(event, Assets.sprites, 247, 290, 0, 0,
								175, 70, femaleBtn, 0, 0);
					}
				}
			}
		}
		if (event.type == TouchEvent.TOUCH_UP) {
			if ((updating > 0)
					&& (buttonPressed >= numpadKey && buttonPressed < numpadKey + 10)) {
				int inp;
				if ((buttonPressed - numpadKey + 1) == 10)
					inp = 0;
				else
					inp = buttonPressed - numpadKey + 1;
				if (updating == weightEdit) {
					if (WeightTyped.length() < 4)
						WeightTyped = WeightTyped + inp;
				} else if (updating == heightEdit) {
					if ((HeightTyped.contains("."))) {
						if ((HeightTyped.length() < 4))
							HeightTyped = HeightTyped + inp;
					} else if ((HeightTyped.length() < 2))
						HeightTyped = HeightTyped + inp;
				} else if (updating == ageEdit) {
					if (AgeTyped.length() < 2)
						AgeTyped = AgeTyped + inp;
				}
			}
			switch (buttonPressed) {
			case weightEdit:
				updating = weightEdit;
				break;
			case heightEdit:
				updating = heightEdit;
				break;
			case genderEdit:
				updating = genderEdit;
				break;
			case ageEdit:
				updating = ageEdit;
				break;
			case maleBtn:
				genderSelected = "Male";
				updating = 0;
				break;
			case femaleBtn:
				genderSelected = "Female";
				updating = 0;
				break;
			case updateBtn:
				// Opening the form fills the typed strings from the latest stored entry, so saving
				// without changes writes the same values. kbs.typed gets the stored name because
				// saveStatistics stores it as the name. weightStatus is then recomputed with the
				// same rules as gotoProgress.
				if (!onUpdateStats) {
					updating = 0;
					onUpdateStats = true;
					WeightTyped = Saved.weight[Saved.numberOfUpdates - 1];
					HeightTyped = Saved.height[Saved.numberOfUpdates - 1];
					AgeTyped = Saved.age;
					genderSelected = Saved.gender;
					kbs.typed = Saved.Name;

					int aged = Integer.parseInt(Saved.age);
					if (aged <= 18) {
						double[] underWeightIfBelow = new double[2];
						double[] overWeightIfAbove = new double[2];
						double[] obeseIfAbove = new double[2];
						if (Saved.gender.equals("Male")) {
							underWeightIfBelow = new double[] { 0, 0, 14.9,
									14.5, 14.3, 14.1, 13.9, 13.9, 14.0, 14.2,
									14.4, 14.8, 15.3, 15.8, 16.3, 16.8, 17.4,
									18.0, 18.6 };
							overWeightIfAbove = new double[] { 0, 0, 17.8,
									17.2, 16.8, 16.7, 16.7, 17.0, 17.4, 18.1,
									18.8, 19.6, 20.3, 21.1, 21.9, 22.6, 23.4,
									24.2, 24.9 };
							obeseIfAbove = new double[] { 0, 0, 18.8, 18.0,
									17.7, 17.7, 17.9, 18.5, 19.3, 20.3, 21.2,
									22.2, 23.2, 24.1, 24.8, 25.6, 26.4, 27.2,
									27.9 };
						} else if (Saved.gender.equals("Female")) {
							underWeightIfBelow = new double[] { 0, 0, 14.6,
									14.3, 13.9, 13.7, 13.7, 13.7, 13.8, 13.9,
									14.2, 14.7, 15.2, 15.7, 16.2, 16.7, 17.2,
									17.6, 17.9 };
							overWeightIfAbove = new double[] { 0, 0, 17.8,
									17.0, 16.6, 16.5, 16.7, 17.2, 17.6, 18.4,
									19.2, 20.1, 21.0, 21.7, 22.4, 23.1, 23.7,
									24.3, 24.8 };
							obeseIfAbove = new double[] { 0, 0, 18.7, 18.0,
									17.7, 17.8, 18.3, 18.9, 19.8, 20.9, 22.0,
									23.0, 24.1, 25.0, 26.0, 26.8, 27.5, 28.2,
									28.7 };
						}
						weightStatus = "NORMAL";
						if (Saved.computedBMI[Saved.numberOfUpdates - 1] < underWeightIfBelow[aged])
							weightStatus = "UNDERWEIGHT";
						if (Saved.computedBMI[Saved.numberOfUpdates - 1] > obeseIfAbove[aged])
							weightStatus = "OBESE";
						else if (Saved.computedBMI[Saved.numberOfUpdates - 1] > overWeightIfAbove[aged]) {
							weightStatus = "OVERWEIGHT";
						}
					} else if (Saved.computedBMI[Saved.numberOfUpdates
							- 1] < 18.5) {
						weightStatus = "UNDERWEIGHT";
					} else if ((Saved.computedBMI[Saved.numberOfUpdates - 1] >= 18.5)
							&& (Saved.computedBMI[Saved.numberOfUpdates - 1] < 25)) {
						weightStatus = "NORMAL";
					} else if ((Saved.computedBMI[Saved.numberOfUpdates - 1] >= 25)
							&& (Saved.computedBMI[Saved.numberOfUpdates - 1] < 30)) {
						weightStatus = "OVERWEIGHT";
					} else if ((Saved.computedBMI[Saved.numberOfUpdates - 1] >= 30)) {
						weightStatus = "OBESE";
					}

				}
				else {
					updating = 0;
					// Clears the focus before saving; saveStatistics closes the form only when the
					// input is valid.
					saveStatistics();
				}
				break;
			case viewGraphBtn:
				goToGraph();
				break;
			case okayBtn:
				updating = 0;
				break;
			// Removes the last character of the field being edited and does nothing when that
			// field is empty.
			case backspaceBtn:
				switch (updating) {
				case weightEdit:
					if (WeightTyped.length() > 0) {
						WeightTyped = WeightTyped.substring(0,
								WeightTyped.length() - 1);
					}
					break;
				case heightEdit:
					if (HeightTyped.length() > 0)
						HeightTyped = HeightTyped.substring(0,
								HeightTyped.length() - 1);
					break;
				case ageEdit:
					if (AgeTyped.length() > 0)
						AgeTyped = AgeTyped.substring(0, AgeTyped.length() - 1);
					break;
				}
				break;
			case periodBtn:
				// At most one period is added, and only to height.
				if (!HeightTyped.contains("."))
					HeightTyped = HeightTyped + ".";
				break;
			case viewPlans:
				gotoPlans();
				break;
			}
		}

	}

	/**
	 * Yes ends the process at once through killProcess; no returns to the menu.
	 */
	public void exitAskingBtns(TouchEvent event) {
		paintButton(event, Assets.sprites, 42, 405, 40, 1566, 200, 69, exitYes,
				2, 3);
		paintButton(event, Assets.sprites, 247, 405, 240, 1566, 200, 69,
				exitNo, 2, 3);
		if (event.type == TouchEvent.TOUCH_UP) {
			switch (buttonPressed) {
			case exitYes:
				android.os.Process.killProcess(android.os.Process.myPid());
				break;
			case exitNo:
				changeState(gameStates.onMenu);
				break;
			}
		}
	}

	/**
	 * In the grid, category tiles and the timer button register only after help cover 5 is
	 * dismissed, and the touch that dismisses it does nothing else. In the list, each row
	 * registers workListItemBtn + index at the same centred y as pWorkOutMenu. On release, the
	 * timer button opens a zeroed timer in set mode. In the grid, id minus categoryButton becomes
	 * the category: 1003 gives 3, second row right. In the list, id minus workListItemBtn picks
	 * the exercise for pDisplay.
	 */
	public void workOutBtns(TouchEvent event) {
		if (onSelectCategory) {
			int hCover = 5;
			if (Saved.seenHelpCovers[hCover] != 0) {
				for (int i = 0; i < 3; i++) {
					for (int j = 0; j < 2; j++) {
						paintButton(event, Assets.sprites, (j * 233) + 8,
								(i * 162) + 190, (j * 233) + 7, (i * 162) + 3492,
								232, 156, (i * 2) + categoryButton + j, 2, 3);
					}
				}
				paintButton(event, Assets.sprites, 14, 678, 8, 6993, 458, 85,
						timeBtn, 2, 3);
			} else {
				if (inBounds(event, 0, 0, 480, 800)) {
					Saved.seenHelpCovers[hCover] = 1;
					Saved.updateDB(game.getFileIO());
				}
			}
		} else {
			for (int i = 0; i < WorkList[workOutCategory].length; i++) {
				paintButton(event, Assets.sprites, 15, (i * 45)
						+ 105
						+ ((14 - WorkList[workOutCategory].length) * 22), 12,
						4057, 450, 57, workListItemBtn + i, 2, 2);
			}
		}
		if (event.type == TouchEvent.TOUCH_UP) {
			if (buttonPressed > 0) {
				if (buttonPressed == timeBtn) {
					changeState(gameStates.onTimer);
					onSetTime = true;
					userInputTime = 0;
				} else if (onSelectCategory) {
					workOutCategory = (buttonPressed - categoryButton);
					onSelectCategory = false;
				} else {
					System.out.println("Pressed: "
							+ WorkList[workOutCategory][buttonPressed
									- workListItemBtn]);
					changeState(gameStates.onDisplay);
					onExecution = false;
					selectedDisplay = WorkList[workOutCategory][buttonPressed
							- workListItemBtn];
					displayIndex = buttonPressed - workListItemBtn;
				}
			}
		}

	}

	/**
	 * Until help cover 2 has been seen, a touch inside the screen only dismisses it. Progress goes
	 * through gotoProgress so weightStatus is recomputed, workouts opens on the category grid, and
	 * help starts at page 0.
	 */
	public void menuButtons(TouchEvent event) {
		int hCover = 2;
		if (Saved.seenHelpCovers[hCover] == 0) {
			if (inBounds(event, 0, 0, 480, 800)) {
				Saved.seenHelpCovers[hCover] = 1;
				Saved.updateDB(game.getFileIO());
			}
		} else {
			paintButton(event, Assets.sprites, 28, 390, 30, 1070, 424, 100,
					progressBtn, 2, 3);
			paintButton(event, Assets.sprites, 28, 488, 30, 1170, 420, 90,
					workOutsBtn, 2, 3);
			paintButton(event, Assets.sprites, 35, 573, 10, 8018, 407, 100,
					helpBtn, 2, 3);
			paintButton(event, Assets.sprites, 28, 673, 30, 1265, 420, 90,
					exitBtn, 2, 3);

			if (event.type == TouchEvent.TOUCH_UP) {
				switch (buttonPressed) {
				case progressBtn:
					gotoProgress();
					onUpdateStats = false;
					break;
				case exitBtn:
					changeState(gameStates.onExitAsk);
					break;
				case workOutsBtn:
					changeState(gameStates.onWorkOuts);
					onSelectCategory = true;
					break;
				case helpBtn:
					game.showToast("Tap to next instruction");
					changeState(gameStates.onHelp);
					helpCTRX = 0;
					break;
				}
			}
		}
	}

	/**
	 * Recomputes weightStatus from the latest BMI with the same rules as saveStatistics, so the
	 * progress page and gotoPlans see a current value. It needs a stored profile with a numeric
	 * age and at least one stored update.
	 */
	void gotoProgress() {
		changeState(gameStates.onProgress);
		int aged = Integer.parseInt(Saved.age);
		if (aged <= 18) {
			double[] underWeightIfBelow = new double[2];
			double[] overWeightIfAbove = new double[2];
			double[] obeseIfAbove = new double[2];
			if (Saved.gender.equals("Male")) {
				underWeightIfBelow = new double[] { 0, 0, 14.9, 14.5, 14.3,
						14.1, 13.9, 13.9, 14.0, 14.2, 14.4, 14.8, 15.3, 15.8,
						16.3, 16.8, 17.4, 18.0, 18.6 };
				overWeightIfAbove = new double[] { 0, 0, 17.8, 17.2, 16.8,
						16.7, 16.7, 17.0, 17.4, 18.1, 18.8, 19.6, 20.3, 21.1,
						21.9, 22.6, 23.4, 24.2, 24.9 };
				obeseIfAbove = new double[] { 0, 0, 18.8, 18.0, 17.7, 17.7,
						17.9, 18.5, 19.3, 20.3, 21.2, 22.2, 23.2, 24.1, 24.8,
						25.6, 26.4, 27.2, 27.9 };
			} else if (Saved.gender.equals("Female")) {
				underWeightIfBelow = new double[] { 0, 0, 14.6, 14.3, 13.9,
						13.7, 13.7, 13.7, 13.8, 13.9, 14.2, 14.7, 15.2, 15.7,
						16.2, 16.7, 17.2, 17.6, 17.9 };
				overWeightIfAbove = new double[] { 0, 0, 17.8, 17.0, 16.6,
						16.5, 16.7, 17.2, 17.6, 18.4, 19.2, 20.1, 21.0, 21.7,
						22.4, 23.1, 23.7, 24.3, 24.8 };
				obeseIfAbove = new double[] { 0, 0, 18.7, 18.0, 17.7, 17.8,
						18.3, 18.9, 19.8, 20.9, 22.0, 23.0, 24.1, 25.0, 26.0,
						26.8, 27.5, 28.2, 28.7 };
			}
			weightStatus = "NORMAL";
			if (Saved.computedBMI[Saved.numberOfUpdates - 1] < underWeightIfBelow[aged])
				weightStatus = "UNDERWEIGHT";
			if (Saved.computedBMI[Saved.numberOfUpdates - 1] > obeseIfAbove[aged])
				weightStatus = "OBESE";
			else if (Saved.computedBMI[Saved.numberOfUpdates - 1] > overWeightIfAbove[aged]) {
				weightStatus = "OVERWEIGHT";
			}
		} else if (Saved.computedBMI[Saved.numberOfUpdates - 1] < 18.5) {
			weightStatus = "UNDERWEIGHT";
		} else if ((Saved.computedBMI[Saved.numberOfUpdates - 1] >= 18.5)
				&& (Saved.computedBMI[Saved.numberOfUpdates - 1] < 25)) {
			weightStatus = "NORMAL";
		} else if ((Saved.computedBMI[Saved.numberOfUpdates - 1] >= 25)
				&& (Saved.computedBMI[Saved.numberOfUpdates - 1] < 30)) {
			weightStatus = "OVERWEIGHT";
		} else if ((Saved.computedBMI[Saved.numberOfUpdates - 1] >= 30)) {
			weightStatus = "OBESE";
		}
	}

	/**
	 * Shows the register-on-press, act-on-release pattern for one 200x200 button at (100, 100)
	 * with id 1; its release case does nothing.
	 */
	public void ButtonSample(TouchEvent event) {
		paintButton(event, Assets.sprites, (100), 100, 0, 0, 200, 200, 1, 5, 5);
		if (event.type == TouchEvent.TOUCH_UP) {
			switch (buttonPressed) {
			case 1:
				break;
			}
		}
	}

	@Override
	public void backButton() {
		switch (currentState) {
		case onMenu:
			changeState(gameStates.onExitAsk);
			break;
		case onExitAsk:
			changeState(gameStates.onMenu);
			break;
		case onProgress:
			if (onUpdateStats) {
				if (updating > 0)
					updating = 0;
				else
					onUpdateStats = false;
			} else {
				changeState(gameStates.onMenu);
			}
			break;
		case onTimer:
			if (!onSetTime) {
				onSetTime = true;
			} else {

				changeState(gameStates.onWorkOuts);
			}
			break;
		case onProfileSetup:
			if (onInput) {
				inputOn = 0;
			}
			break;
		case onWorkOuts:
			if (previousState == gameStates.onProgress) {
				gotoProgress();
			} else if (!onSelectCategory)
				onSelectCategory = true;
			else
				changeState(gameStates.onMenu);
			break;
		case onHelp:
			if (helpCTRX > 0) {
				helpCTRX--;
			} else
				changeState(gameStates.onMenu);
			break;
		case onDisplay:
			if (onExecution)
				onExecution = false;
			else
				changeState(gameStates.onWorkOuts);
			break;
		case onGraph:
			gotoProgress();
			break;
		case onPlans:
			if (onDietPlan)
				onDietPlan = false;
			else if (onWorkOutPlan)
				onWorkOutPlan = false;
			else
				gotoProgress();
			break;
		}
	}

	/**
	 * bounds is laid out as {x, y, width, height, id}, the array returned by the int-first
	 * paintButton overload.
	 */
	public void addButton(TouchEvent event, int[] bounds) {
		if (event.type == TouchEvent.TOUCH_DOWN
				&& inBounds(event, bounds[0], bounds[1], bounds[2], bounds[3]))
			buttonPressed = bounds[4];
	}

	/**
	 * Same last-two-digits-of-the-second test as the timer: when the second changes, the frame
	 * count is copied to currentFPS and reset.
	 */
	public void FPSCheck() {
		int temp = FPSSystemTime;
		String t = (System.currentTimeMillis() / 1000) + "";
		FPSSystemTime = Integer.parseInt(t.substring(t.length() - 2));
		if (temp != FPSSystemTime) {
			currentFPS = FPS;
			FPS = 0;
		}
	}

	/**
	 * Every style change goes to the shared genSet.paint, so it applies to all later drawStringx
	 * calls until the next change.
	 */
	public void setTextProperties(Typeface type, int textSize, int color,
			Paint.Align alignment) {
		genSet.paint.setTypeface(type);
		genSet.paint.setTextSize(textSize);
		genSet.paint.setColor(color);
		genSet.paint.setTextAlign(alignment);
		genSet.paint.setAntiAlias(true);
	}

	/**
	 * Saves the outgoing view for backButton and resets the animation array.
	 */
	public void changeState(gameStates newState) {
		previousState = currentState;
		currentState = newState;
		gameAnimation = new float[10];
	}

	/**
	 * Draws the rectangle's outline in black and returns true every time; it does no hit test.
	 */
	public boolean inBounds(Graphics g, int x, int y, int width, int height) {
		g.drawRect(x, y, width, height, Color.BLACK);
		return true;
	}

	/**
	 * While this is the pressed button, the sprite moves left by decrementX and down by
	 * decrementY: with 2 and 3, a button at (28, 390) draws at (26, 393).
	 */
	public void paintButton(Graphics g, Image img, int x, int y, int srcX,
			int srcY, int width, int height, int assignNumber, int decrementX, int decrementY) {
		drawImagex(g, img,
				(x - (buttonPressed != assignNumber ? 0 : (decrementX))),
				(y + (buttonPressed != assignNumber ? 0 : (decrementY))), srcX, srcY, width, height);
	}

	/**
	 * Hit-test counterpart of the drawing overload. On TOUCH_DOWN inside the rectangle it records
	 * the id, and a later call for the same event overrides an earlier one; the image and source
	 * arguments are ignored.
	 */
	public void paintButton(TouchEvent event, Image img, int x, int y, int srcX,
			int srcY, int width, int height, int assignNumber, int decrementX, int decrementY) {
		if (event.type == TouchEvent.TOUCH_DOWN && inBounds(event, x, y, width, height)) {
			buttonPressed = assignNumber;
		}
	}

	/**
	 * Returns the button's rectangle and id in the layout addButton expects.
	 */
	public int[] paintButton(int pressedButton, Image img, int x, int y, int srcX, int srcY,
			int width, int height, int assignNumber, int decrementX, int decrementY) {
		return (new int[] { x, y, width, height, assignNumber });
	}

	/**
	 * Scaled variant. When pressed it also shrinks the width by decrementX and grows the height by
	 * decrementY, besides moving the image.
	 */
	public void paintButton(Graphics g, Image img, int x, int y, int resizedWidth, int resizedHeight,
			int srcX, int srcY, int srcWidth, int srcHeight, int assignNumber, int decrementX,
			int decrementY) {
		g.drawScaledImage(img, x
				- ((buttonPressed == assignNumber) ? decrementX : 0), y
				+ ((buttonPressed == assignNumber) ? decrementY : 0),resizedWidth - ((buttonPressed != assignNumber) ? 0 : (decrementX)),resizedHeight + ((buttonPressed != assignNumber) ? 0 : (decrementY)), srcX,
				srcY, srcWidth, srcHeight);
	}

	public void drawStringx(Graphics g, String text, int x, int y) {
		g.drawString(text, x, y, genSet.paint);
	}

	public static void drawImagex(Graphics g, Image img, int Xpos, int Ypos,
			int sourceX, int sourceY, int sourceWidth, int sourceHeight) {
		g.drawImage(img, Xpos, Ypos, sourceX, sourceY, sourceWidth, sourceHeight);
	}

	public void drawImagex(Graphics g, Image img, int Xpos, int Ypos) {
		g.drawImage(img, Xpos, Ypos);
	}

	/**
	 * Draws the source region at half its width and height; the boolean only selects this
	 * overload.
	 */
	public void drawImagex(Graphics g, Image img, int Xpos, int Ypos,
			int sourceX, int sourceY, int sourceWidth, int sourceHeight,
			boolean half) {
		g.drawScaledImage(img, Xpos, Ypos, sourceWidth / 2, sourceHeight / 2,
				sourceX, sourceY, sourceWidth, sourceHeight);
	}

	/**
	 * Strict test: a point on the left or top edge, or on the last pixel of the right or bottom
	 * edge, is outside. With x = 28 and width 424, event.x from 29 to 450 hits.
	 */
	public boolean inBounds(TouchEvent event, int x, int y, int width,
			int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void pause() {
		if (state == androidState.Running)
			state = androidState.Paused;
	}

	@Override
	public void resume() {
		if (state == androidState.Paused)
			state = androidState.Running;
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

		if (state == androidState.Ready)
			updateReady(touchEvents);
		if (state == androidState.Running)
			updateRunning(touchEvents, deltaTime);
		if (state == androidState.Paused)
			updateRunning(touchEvents, deltaTime);

		gameUpdates(deltaTime);
	}

	private void updateReady(List<TouchEvent> touchEvents) {
		if (touchEvents.size() > 0)
			state = androidState.Running;
	}

	private void updateAccelRunning(float deltaTime) {

		AccelerometerHandler.getAccelX();

	}

	@Override
	public void dispose() {
		game.showToast("dispose!");
	}
}
