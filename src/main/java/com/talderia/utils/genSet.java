/*
 * Static fields holding one Paint, one Game and one Saved object, reachable from any class.
 */
package com.talderia.utils;

import android.graphics.Paint;

import com.talderia.GymInstructor.Saved;
import com.talderia.framework.Game;

/** Objects shared by the screens. */
public class genSet {
	public static Paint paint;
	public static Game game;
	public static Saved saved;
}
