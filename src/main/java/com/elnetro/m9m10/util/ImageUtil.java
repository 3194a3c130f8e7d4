/*
 * Makes Bitmaps from drawable resources and resizes loaded ones. scaleBitmap reads 0 as "no target
 * known" and keeps the picture unchanged, so screens can call it before the screen size is set.
 */
package com.elnetro.m9m10.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmaps for the screens: the app's own drawables, and loaded images fitted to the screen.
 */
public class ImageUtil {

	/**
	 * Decodes a drawable resource of the app, used as the stand-in image while a picture loads.
	 */
	public static Bitmap getImage(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}

	/**
	 * Scales the bitmap to the given size. A height of 0 keeps the bitmap's proportions at the
	 * given width; a width of 0 (the screen size not known yet) leaves it as it is.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		if (width <= 0) {
			// Returns the same Bitmap object, not a copy.
			return bitmap;
		}
		if (height <= 0) {
			// Multiplies before dividing so integer division keeps precision. For example, 400x300
			// scaled to width 200 gives 300*200/400 = 150, and the floor of 1 keeps a very wide
			// picture from reaching height 0.
			height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
		}
		// Passing true turns on filtering, which smooths the result when it is shrunk or enlarged.
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
