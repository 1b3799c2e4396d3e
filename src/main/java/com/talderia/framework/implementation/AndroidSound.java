/*
 * Holds the SoundPool id returned when AndroidAudio loaded the sound.
 */
package com.talderia.framework.implementation;

import com.talderia.framework.Sound;

public class AndroidSound implements Sound {
	final int soundId;

	public AndroidSound(int soundId) {
		this.soundId = soundId;
	}
}
