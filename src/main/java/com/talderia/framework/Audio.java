/*
 * Declares how a named sound file becomes a Sound for the game.
 */
package com.talderia.framework;

public interface Audio {
	public Sound createSound(String file);
}
