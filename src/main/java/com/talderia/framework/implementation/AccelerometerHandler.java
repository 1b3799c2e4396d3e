/*
 * Registers itself for accelerometer readings on resume and unregisters on pause. Each reading's
 * first value is copied into a static field, which getAccelX returns without needing an instance.
 */
package com.talderia.framework.implementation;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Keeps the last x reading of the accelerometer while the game is resumed. */
public class AccelerometerHandler implements SensorEventListener {
	/**
	 * Static, so every handler shares one value, and it still holds the last reading after pause.
	 */
	static float accelX;
	final SensorManager manager;

	public AccelerometerHandler(Context context) {
		manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void resume() {
		manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	public void pause() {
		manager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		accelX = event.values[0];
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public static float getAccelX() {
		return accelX;
	}
}
