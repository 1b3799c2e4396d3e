package com.talderia.framework;

import android.graphics.Paint;

public interface Graphics {
	public static enum ImageFormat {
		ARGB8888
	}

	public Image newImage(String fileName, ImageFormat format);

	public void drawRect(int x, int y, int width, int height, int color);

	public void drawLine(int x, int y, int x2, int y2, int color);

	public void fillCircle(int x, int y, int radius, int color);

	public void drawImage(Image image, int x, int y);

	/** Draws the part of the image at srcX, srcY of srcWidth x srcHeight, unscaled, at x, y. */
	public void drawImage(Image image, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);

	/** Draws the part of the image at srcX, srcY of srcWidth x srcHeight, scaled to width x height at x, y. */
	public void drawScaledImage(Image image, int x, int y, int width, int height, int srcX, int srcY, int srcWidth, int srcHeight);

	public void drawString(String text, int x, int y, Paint paint);
}
