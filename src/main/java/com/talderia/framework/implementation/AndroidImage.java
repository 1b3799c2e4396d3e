/*
 * Wraps an Android Bitmap as the framework's Image, in a package-visible field.
 */
package com.talderia.framework.implementation;

import android.graphics.Bitmap;

import com.talderia.framework.Image;

public class AndroidImage implements Image {
	final Bitmap bitmap;

	public AndroidImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
