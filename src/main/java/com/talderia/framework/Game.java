package com.talderia.framework;

public interface Game {

	public Audio getAudio();

	public Input getInput();

	public FileIO getFileIO();

	public Graphics getGraphics();

	public void setScreen(Screen screen);

	public Screen getCurrentScreen();

	public void showToast(String text);

	/** Opens the YouTube video of the given id; throws when nothing can play it. */
	public void playYoutube(String videoId);
}
