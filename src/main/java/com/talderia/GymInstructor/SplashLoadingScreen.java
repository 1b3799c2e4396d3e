/*
 * Loads the click sound and the images into Assets' static fields on the first update call, then
 * replaces itself with GameScreen; until that switch, paint fills the 480x800 area with a solid
 * blue.
 */
package com.talderia.GymInstructor;

import android.graphics.Color;

import com.talderia.framework.Game;
import com.talderia.framework.Graphics;
import com.talderia.framework.Graphics.ImageFormat;
import com.talderia.framework.Screen;

public class SplashLoadingScreen extends Screen {
    public SplashLoadingScreen(Game game) {
	        super(game);
	    }

	    public void update(float deltaTime) {
	        Graphics g = game.getGraphics();
	        /*********Loading********************************/
		    Assets.click = game.getAudio().createSound("click.ogg");
		    Assets.NumSprite86 = g.newImage("NumSprite86.png", ImageFormat.ARGB8888); 
		    Assets.plans = g.newImage("plans.png", ImageFormat.ARGB8888); 
		    Assets.displays = g.newImage("displays.png", ImageFormat.ARGB8888); 
			Assets.keyboard = g.newImage("keyboard.png", ImageFormat.ARGB8888); 
			Assets.HelpCover = g.newImage("HelpCover.png", ImageFormat.ARGB8888); 
			Assets.sprites = g.newImage("sprites.png", ImageFormat.ARGB8888); 
	        // Switching screens right after loading means the loads run once; the lifecycle
	        // methods below are left empty.
	        game.setScreen(new GameScreen(game));
	    }

	    public void paint(float deltaTime) {
	        Graphics g = game.getGraphics();
	        g.drawRect(0, 0, 480, 800, Color.rgb(10, 53, 151));
	    }

	    public void pause() {

	    }

	    public void resume() {

	    }

	    public void dispose() {

	    }

	    public void backButton() {

	    }
}
