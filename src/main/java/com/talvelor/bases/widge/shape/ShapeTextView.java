package com.talvelor.bases.widge.shape;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A AppCompatTextView whose shape (fill, corners, stroke) comes from the background its layout gives it.
 */
public class ShapeTextView extends AppCompatTextView {
    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Restyles the button: solidColor fill inside a 1 dp strokeColor outline, corners rounded by
     * cornerRadius px (AppCommonDialog passes the same colour twice for a plain filled button).
     */
    public void setButtonStyle(int solidColor, int strokeColor, int cornerRadius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(solidColor);
        shape.setCornerRadius(cornerRadius);
        shape.setStroke(Math.round(getResources().getDisplayMetrics().density), strokeColor);
        setBackground(shape);
    }
}
