/*
 * Holds the images and click sound as static fields that screens share; SplashLoadingScreen fills
 * them.
 */
package com.talderia.GymInstructor;

import com.talderia.framework.Image;
import com.talderia.framework.Sound;

public class Assets {
	public static Image NumSprite86, plans, displays, keyboard, HelpCover, sprites, image;
	 
	 public void Load () {
	}
	
	public static Sound click;
}
