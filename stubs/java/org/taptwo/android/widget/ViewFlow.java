/*
 * Stand-in for the ViewFlow widget library, which no registry serves: a small working
 * horizontal flow that shows one view of its adapter at a time. A swipe to the left shows the
 * next view, a swipe to the right the previous one; the switch listener and the indicator hear
 * of each switch.
 */
package org.taptwo.android.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class ViewFlow extends FrameLayout {

	public interface ViewSwitchListener {
		void onSwitched(View view, int position);
	}

	/** Horizontal travel, in pixels, that makes a touch a swipe. */
	private static final int SWIPE_DISTANCE = 30;

	private Adapter adapter;
	private int position;
	private ViewSwitchListener switchListener;
	private CircleFlowIndicator indicator;
	private float downX;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			show(position);
		}

		@Override
		public void onInvalidated() {
			show(position);
		}
	};

	public ViewFlow(Context context) {
		super(context);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(Adapter adapter, int initialPosition) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		adapter.registerDataSetObserver(observer);
		show(initialPosition);
	}

	public void setFlowIndicator(CircleFlowIndicator indicator) {
		this.indicator = indicator;
		indicator.setViewFlow(this);
	}

	public void setOnViewSwitchListener(ViewSwitchListener listener) {
		this.switchListener = listener;
	}

	int getCount() {
		return adapter == null ? 0 : adapter.getCount();
	}

	int getPosition() {
		return position;
	}

	/** Shows the view at the given position, kept inside the adapter's range. */
	private void show(int wanted) {
		removeAllViews();
		position = Math.max(0, Math.min(wanted, getCount() - 1));
		if (getCount() > 0) {
			addView(adapter.getView(position, null, this));
		}
		if (indicator != null) {
			indicator.requestLayout();
			indicator.invalidate();
		}
	}

	private void switchTo(int wanted) {
		if (wanted < 0 || wanted >= getCount() || wanted == position) {
			return;
		}
		show(wanted);
		if (switchListener != null) {
			switchListener.onSwitched(getChildAt(0), position);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		}
		return event.getAction() == MotionEvent.ACTION_MOVE
				&& Math.abs(event.getX() - downX) > SWIPE_DISTANCE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			// The view switches at once on release and never follows the finger; the library's
			// ViewFlow scrolls its views with the drag and then snaps.
			float dx = event.getX() - downX;
			if (dx < -SWIPE_DISTANCE) {
				switchTo(position + 1);
			} else if (dx > SWIPE_DISTANCE) {
				switchTo(position - 1);
			}
			break;
		}
		return true;
	}
}
