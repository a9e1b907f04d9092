/*
 * PinCodeView built with the full pin style, whose setLastDotTint tints the left compound drawable
 * of the final child.
 */
package com.talvelor.applock.widge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import app.core3.PinCodeView;

import com.talvelor.applock.R;

public class LockPinCodeView extends PinCodeView {
	public LockPinCodeView(Context context, AttributeSet attrs) {
		super(context, attrs, R.style.PinCode_Full);
	}

	public void setLastDotTint(int color) {
		int count = getChildCount();
		// Expects every child to be a TextView, and skips the tint when there are no children or
		// when the left drawable (index 0) is null.
		if (count > 0 && getChildAt(count - 1) != null) {
			TextView textView = (TextView) getChildAt(count - 1);
			Drawable background = textView.getCompoundDrawables()[0];
			if (background != null) {
				background.setTint(color);
			}
		}
	}

	public LockPinCodeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
