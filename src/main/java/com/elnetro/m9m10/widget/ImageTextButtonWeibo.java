/*
 * Button that paints two bitmaps over its normal drawing: a fixed small arrow near the right edge
 * and a layout-chosen image near the left, both decoded once in the constructor.
 */
package com.elnetro.m9m10.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Button;

import com.elnetro.m9m10.R;

public class ImageTextButtonWeibo extends Button {
    private Bitmap littleBitmap, imageBitmap;

    public ImageTextButtonWeibo(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Uses the ImageTextButton attribute set, so the image_text_image attribute declared for
        // that class also configures this one.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ImageTextButton);
        // Image resource attribute, defaulting to the arrow.
        int imageId = array.getResourceId(R.styleable.ImageTextButton_image_text_image, R.drawable.arrow);
        littleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_little);
        imageBitmap = BitmapFactory.decodeResource(getResources(), imageId);
        // Release the typed array.
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Small arrow at the right edge, image at the left edge, both vertically centered
        canvas.drawBitmap(littleBitmap, getWidth() - littleBitmap.getWidth() - 15, (getHeight()- littleBitmap.getHeight())/2, getPaint());
        // Offsets are raw pixels, not density-scaled; e.g. a 300 px wide button with a 20 px arrow
        // draws the arrow at x = 265 and the image at x = 10.
        canvas.drawBitmap(imageBitmap, 10, (getHeight()- imageBitmap.getHeight())/2, getPaint());
    }
}
