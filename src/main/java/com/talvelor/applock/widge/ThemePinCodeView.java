/*
 * PinCodeView built with the test pin style. It can resize the text of every pin cell, and it
 * tints the left compound drawable of the last cell the same way as the lock screen's pin view.
 */
package com.talvelor.applock.widge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import app.core3.PinCodeView;

import com.talvelor.applock.R;

public class ThemePinCodeView extends PinCodeView {
	public ThemePinCodeView(Context context, AttributeSet attrs) {
		super(context, attrs, R.style.PinCodeTextView_Test);
	}

	/**
	 * Sets the text size, in pixels, of every pin cell.
	 */
	public void setPinCodeTextSize(float size) {
		int pinLength = getChildCount();
		for (int i = 0; i < pinLength; i++) {
			// Each child is cast to TextView, so any other child type would throw
			// ClassCastException.
			TextView dot = (TextView) getChildAt(i);
			// The pixel unit stops the size from being scaled again by density or by the user's
			// font scale.
			dot.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	public final void setLastDotTint(int color) {
		int count = getChildCount();
		if (count > 0 && getChildAt(count - 1) != null) {
			TextView textView = (TextView) getChildAt(count - 1);
			Drawable background = textView.getCompoundDrawables()[0];
			if (background != null) {
				background.setTint(color);
			}
		}
	}
}
