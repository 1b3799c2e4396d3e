/*
 * Draws shapes, bitmaps and text onto a Canvas wrapped around the frame buffer given at
 * construction, so every call changes that bitmap rather than the display. Images are decoded from
 * assets and wrapped as AndroidImage, and the draw methods cast back to AndroidImage to reach the
 * bitmap. One Paint and two Rects are reused by every call instead of being allocated per draw.
 */
package com.talderia.framework.implementation;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.talderia.framework.Graphics;
import com.talderia.framework.Image;

import java.io.IOException;
import java.io.InputStream;

/** Draws on the frame buffer. */
public class AndroidGraphics implements Graphics {
	AssetManager assets;
	Canvas canvas;
	/**
	 * Shared by the shape methods, and each one sets its color first.
	 */
	Paint paint = new Paint();
	Rect srcRect = new Rect();
	Rect dstRect = new Rect();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.canvas = new Canvas(frameBuffer);
	}

	/** ARGB8888, the only format, is BitmapFactory's own. */
	@Override
	public Image newImage(String fileName, ImageFormat format) {
		try (InputStream in = assets.open(fileName)) {
			return new AndroidImage(BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load image '" + fileName + "'", e);
		}
	}

	@Override
	public void drawRect(int x, int y, int width, int height, int color) {
		paint.setColor(color);
		// Width and height become right and bottom: a 10x5 rect at 20,30 spans 20..30 across and
		// 30..35 down.
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	@Override
	public void drawLine(int x, int y, int x2, int y2, int color) {
		paint.setColor(color);
		canvas.drawLine(x, y, x2, y2, paint);
	}

	@Override
	public void fillCircle(int x, int y, int radius, int color) {
		paint.setColor(color);
		canvas.drawCircle(x, y, radius, paint);
	}

	@Override
	public void drawImage(Image image, int x, int y) {
		// A null Paint draws with default settings.
		canvas.drawBitmap(((AndroidImage) image).bitmap, x, y, null);
	}

	@Override
	public void drawImage(Image image, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
		// Passing the source size as the destination size keeps the scale at 1:1.
		drawScaledImage(image, x, y, srcWidth, srcHeight, srcX, srcY, srcWidth, srcHeight);
	}

	@Override
	public void drawScaledImage(Image image, int x, int y, int width, int height, int srcX, int srcY, int srcWidth, int srcHeight) {
		srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
		dstRect.set(x, y, x + width, y + height);
		canvas.drawBitmap(((AndroidImage) image).bitmap, srcRect, dstRect, null);
	}

	@Override
	public void drawString(String text, int x, int y, Paint paint) {
		canvas.drawText(text, x, y, paint);
	}
}
