/*
 * Draws a Bitmap into the rectangle held by a Box and cuts out the part that falls inside the
 * view. setPicture stores both and resets the box to the top left at the view's width. Code
 * holding the same Box can then move or resize it, and the next draw follows. clip maps the view's
 * visible area back into the Bitmap's own pixels.
 */
package com.elnetro.m9m10.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.elnetro.common.Box;

/**
 * Shows a picture that OnScaleListener moves and scales: the picture fills the box, and the view
 * is the clip window whose part of the picture clip() returns.
 */
public class PictureChangeView extends View {
	private Bitmap bitmap;
	/**
	 * Shared with the caller and changed in place, so changes made through the caller's reference
	 * take effect on the next draw.
	 */
	private Box box;

	public PictureChangeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows the picture in the box, placed at the top left and as wide as the view (as the
	 * picture when the view is not laid out yet).
	 */
	public void setPicture(Bitmap bitmap, Box box) {
		this.bitmap = bitmap;
		this.box = box;
		box.x = 0;
		box.y = 0;
		box.width = getWidth() > 0 ? getWidth() : bitmap.getWidth();
		// Keeps the picture's proportions. For example, an 800x600 Bitmap in a 400-wide view gives
		// a height of 600*400/800 = 300.
		box.height = bitmap.getHeight() * box.width / bitmap.getWidth();
		// Asks for a redraw so the new picture shows without waiting for another change.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bitmap != null) {
			// A null source rectangle draws the whole Bitmap, stretched into the box.
			canvas.drawBitmap(bitmap, null, new Rect(box.x, box.y, box.x + box.width, box.y + box.height), null);
		}
	}

	/**
	 * The part of the picture inside the view, in the picture's pixels; null when there is no
	 * picture or it lies outside the view.
	 */
	public Bitmap clip() {
		if (bitmap == null) {
			return null;
		}
		// Each view-space edge is converted by the ratio of Bitmap size to box size. For example,
		// with box x=-100, width 400 and an 800-wide Bitmap, left is 100*800/400 = 200 pixels.
		int left = Math.max(0, -box.x) * bitmap.getWidth() / box.width;
		int top = Math.max(0, -box.y) * bitmap.getHeight() / box.height;
		// Continuing the example with a 300-wide view, right is min(400, 300+100)*800/400 = 800,
		// so the clip spans pixels 200 to 800.
		int right = Math.min(box.width, getWidth() - box.x) * bitmap.getWidth() / box.width;
		int bottom = Math.min(box.height, getHeight() - box.y) * bitmap.getHeight() / box.height;
		// An empty or inverted span means the box lies entirely outside the view.
		if (right <= left || bottom <= top) {
			return null;
		}
		return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
	}
}
