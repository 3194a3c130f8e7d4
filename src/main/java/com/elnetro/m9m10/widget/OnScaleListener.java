/*
 * Touch handler that lets one finger drag a Box and two fingers resize it, writing position and
 * size straight into the shared Box fields and redrawing the PictureChangeView. Touch-down inside
 * the box arms dragging, a second finger arms scaling, and lifting fingers disarms them.
 */
package com.elnetro.m9m10.widget;

import android.view.MotionEvent;
import android.view.View;

import com.elnetro.common.Box;
import com.elnetro.m9m10.util.M9M10Setting;

public class OnScaleListener implements View.OnTouchListener {

	Box box;
	PictureChangeView drawview;
	/**
	 * Finger spread at the second touch; it is not updated while moving, so every move event whose
	 * spread still differs by over 10 px scales one more step.
	 */
	double origindistance;
	/**
	 * Offset of the grabbing finger from the box's top-left, so the same point stays under the
	 * finger. E.g. box at (50,50), touch at (120,80) gives (70,30); moving to (200,150) puts the
	 * box at (130,120).
	 */
	float anchorX, anchorY;

	public OnScaleListener(Box b, PictureChangeView d) {
		this.box = b;
		this.drawview = d;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction() & MotionEvent.ACTION_MASK) {

		case MotionEvent.ACTION_POINTER_DOWN:
			origindistance = Math.sqrt((event.getX(0) - event.getX(1))
					* (event.getX(0) - event.getX(1))
					+ (event.getY(0) - event.getY(1))
					* (event.getY(0) - event.getY(1)));
			if (origindistance > 10) {
				box.canChange = true;
			}
			break;
		// Lifting any non-last pointer ends scaling. The anchor moves to the finger that stays,
		// which becomes pointer 0.
		case MotionEvent.ACTION_POINTER_UP:
			box.canChange = false;
			int stays = event.getActionIndex() == 0 ? 1 : 0;
			anchorX = event.getX(stays) - box.x;
			anchorY = event.getY(stays) - box.y;
			break;
		case MotionEvent.ACTION_MOVE:
			if (box.canChange) {

				double changedistence = (float) Math.sqrt((event.getX(0) - event
						.getX(1)) * (event.getX(0) - event.getX(1))
						+ (event.getY(0) - event.getY(1))
						* (event.getY(0) - event.getY(1)));

				if (changedistence > 10) {

					double difference = changedistence - origindistance;
					if (difference > 10) {
						// Each step multiplies by 1.05 and truncates, e.g. 400x300 becomes
						// 420x315; growth stops once either side exceeds 2048.
						if (box.width <= 2048 && box.height <= 2048) {
							box.width = (int) (box.width * 1.05);
							box.height = (int) (box.height * 1.05);
						}
					}

					if (difference < -10) {
						// Shrinking by 0.95 stops once either side falls below 100; a side that
						// fits the screen is also snapped to the origin.
						if (box.width >= 100 && box.height >= 100) {
							if (box.width <= M9M10Setting.SCREEN_WIDTH) {
								box.x = 0;
							}
							if (box.height <= M9M10Setting.SCREEN_HEIGHT) {
								box.y = 0;
							}
							box.width = (int) (box.width * 0.95);
							box.height = (int) (box.height * 0.95);
						}
					}
					drawview.invalidate();
				}
			} else if (box.canMove) {
				box.x = (int) (event.getX() - anchorX);
				box.y = (int) (event.getY() - anchorY);
			}

			drawview.invalidate();

			break;
		case MotionEvent.ACTION_UP:
			box.canMove = false;

			break;
		case MotionEvent.ACTION_DOWN:
			if (event.getX() >= box.x && event.getX() <= (box.x + box.width)
					&& event.getY() >= box.y
					&& event.getY() <= (box.y + box.height)) {
				box.canMove = true;
				this.anchorX = event.getX() - box.x;
				this.anchorY = event.getY() - box.y;
			}
			break;
		}
		return true;
	}
}
