package com.elnetro.m9m10.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Button;

import com.elnetro.m9m10.R;

/**
 * Button that paints a bitmap over its right edge after the normal background and text. The bitmap
 * is inset by the padding attribute.
 */
public class ImageTextButton extends Button {
    private float imagetext_padding_right;
    private Bitmap bitmap;

    public ImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The right padding is in pixels (2 when unset); the image defaults to the arrow.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ImageTextButton);

        // Typed array for imagetext_padding_right attribute.
        imagetext_padding_right = array.getDimension(R.styleable.ImageTextButton_imagetext_padding_right, 2.0f);
        int imageId = array.getResourceId(R.styleable.ImageTextButton_image_text_image, R.drawable.arrow);
        bitmap = BitmapFactory.decodeResource(getResources(), imageId);
        
        // Release the typed array.
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: width 200, bitmap 24, padding 2 puts the bitmap at x = 174.
        super.onDraw(canvas);
        // Draw the bitmap at the right edge, vertically centered
        canvas.drawBitmap(bitmap, getWidth() - bitmap.getWidth() - imagetext_padding_right, (getHeight()- bitmap.getHeight())/2, getPaint());
    }
}
