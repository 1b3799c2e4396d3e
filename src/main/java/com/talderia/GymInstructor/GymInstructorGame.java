package com.talderia.GymInstructor;

import com.talderia.framework.Screen;
import com.talderia.framework.implementation.AndroidGame;

/** The app's start: splash first, the back key to the current screen. */
public class GymInstructorGame extends AndroidGame {

	@Override
	public Screen getInitScreen() {
		return new SplashLoadingScreen(this);
	}

	@Override
	public void onBackPressed() {
		getCurrentScreen().backButton();
	}
}
