/*
 * Records touches from a View, scaled from view pixels to the canvas' fixed width and height, in a
 * list that a polling thread drains. onTouch and getTouchEvents both lock this object, and
 * draining swaps in a fresh list, so the caller owns the list it gets back.
 */
package com.talderia.framework.implementation;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.talderia.framework.Input;

import java.util.ArrayList;
import java.util.List;

/** Keeps the view's touches, scaled to the canvas, until the frame loop takes them. */
public class AndroidInput implements Input, OnTouchListener {
	final int width, height;
	List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();

	public AndroidInput(View view, int width, int height) {
		this.width = width;
		this.height = height;
		view.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		TouchEvent touchEvent = new TouchEvent();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			touchEvent.type = TouchEvent.TOUCH_DOWN;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			touchEvent.type = TouchEvent.TOUCH_UP;
			break;
		// Moves and other actions are consumed but not recorded.
		default:
			return true;
		}
		int index = event.getActionIndex();
		// A tap at x 540 on a 1080-wide view, with a width of 480, gives 240.
		touchEvent.x = (int) (event.getX(index) * width / view.getWidth());
		touchEvent.y = (int) (event.getY(index) * height / view.getHeight());
		synchronized (this) {
			touchEvents.add(touchEvent);
		}
		return true;
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		List<TouchEvent> events = touchEvents;
		touchEvents = new ArrayList<TouchEvent>();
		return events;
	}
}
