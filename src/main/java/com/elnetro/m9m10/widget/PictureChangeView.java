package com.elnetro.m9m10.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a picture that OnScaleListener moves and scales.
 */
public class PictureChangeView extends View {
	public PictureChangeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
