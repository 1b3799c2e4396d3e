/*
 * Base for each game screen: it keeps the Game it belongs to, and subclasses supply per-frame
 * update and paint, lifecycle steps and back-key handling.
 */
package com.talderia.framework;

public abstract class Screen {
	protected final Game game;

	public Screen(Game game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void paint(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();

	public abstract void backButton();
}
