/*
 * Clears several Assets fields, then starts the app and checks that the splash screen loaded each
 * of them again. With no save file it must then open profile setup.
 */
package com.talderia.GymInstructor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class StartTest extends AppTest {

	@Test
	public void splashLoadsTheArtThenOpensProfileSetupWithoutASaveFile() {
		Assets.click = null;
		Assets.NumSprite86 = Assets.plans = Assets.displays = Assets.keyboard = Assets.HelpCover = Assets.sprites = null;
		start();
		for (Object asset : new Object[] { Assets.click, Assets.NumSprite86, Assets.plans, Assets.displays,
				Assets.keyboard, Assets.HelpCover, Assets.sprites })
			assertNotNull(asset);
		assertEquals(GameScreen.gameStates.onProfileSetup, GameScreen.currentState);
	}
}
