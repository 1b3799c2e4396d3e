/*
 * Loads asset files into one SoundPool and wraps each pool id in an AndroidSound, turning a failed
 * open into an unchecked exception that names the file.
 */
package com.talderia.framework.implementation;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import com.talderia.framework.Audio;
import com.talderia.framework.Sound;

import java.io.IOException;

/** Sounds from the assets, in a SoundPool. */
public class AndroidAudio implements Audio {
	AssetManager assets;
	/**
	 * Up to 20 streams can play at once from this pool.
	 */
	SoundPool soundPool = new SoundPool.Builder().setMaxStreams(20).build();

	public AndroidAudio(AssetManager assets) {
		this.assets = assets;
	}

	@Override
	public Sound createSound(String fileName) {
		// Try-with-resources closes the descriptor after load, also when load throws.
		try (AssetFileDescriptor assetDescriptor = assets.openFd(fileName)) {
			return new AndroidSound(soundPool.load(assetDescriptor, 0));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
		}
	}
}
