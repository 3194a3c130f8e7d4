/*
 * Stand-in for the ViewFlow library's dot indicator (see ViewFlow): one dot per view of the
 * flow, the shown one filled white, the others grey.
 */
package org.taptwo.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleFlowIndicator extends View {
	/**
	 * Radius, gap and colours are fixed here; the library's indicator takes its colours and radius
	 * from layout attributes.
	 */
	private static final int RADIUS = 4;
	private static final int GAP = 6;
	private final Paint active = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint inactive = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewFlow viewFlow;

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		active.setColor(Color.WHITE);
		inactive.setColor(Color.GRAY);
	}

	void setViewFlow(ViewFlow viewFlow) {
		this.viewFlow = viewFlow;
		requestLayout();
		invalidate();
	}

	private int count() {
		return viewFlow == null ? 0 : viewFlow.getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = count() * (2 * RADIUS + GAP) + getPaddingLeft() + getPaddingRight();
		int height = 2 * RADIUS + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = count();
		float left = (getWidth() - count * (2 * RADIUS + GAP) + GAP) / 2f;
		float cy = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			float cx = left + RADIUS + i * (2 * RADIUS + GAP);
			canvas.drawCircle(cx, cy, RADIUS, i == viewFlow.getPosition() ? active : inactive);
		}
	}
}
