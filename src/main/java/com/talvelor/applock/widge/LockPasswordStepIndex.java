/*
 * Round step marker that stays uncoloured until setIndex gives it a non-negative position.
 * updateStepColors then paints steps up to the current one with an active background, and later
 * steps with an active text colour on an inactive background.
 */
package com.talvelor.applock.widge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.util4.ResourceUtil;

import com.talvelor.applock.R;

public class LockPasswordStepIndex extends AppCompatTextView {
	public int index = -1;
	public final int activeColor;
	public final int inactiveColor;

	public LockPasswordStepIndex(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		activeColor = ResourceUtil.getColorRes(R.color.blue_theme);
		inactiveColor = ResourceUtil.getColorRes(R.color.white_F0);
	}

	public final void updateStepColors(int step) {
		if (index < 0) {
			return;
		}
		// With step 3, index 2 gets an active background and inactive text, and index 4 gets the
		// reverse.
		int bgColor = index <= step ? activeColor : inactiveColor;
		int textColor = index > step ? activeColor : inactiveColor;
		Drawable background = getBackground();
		// An existing GradientDrawable is recoloured in place; any other background is replaced by
		// a new oval.
		if (background instanceof GradientDrawable) {
			((GradientDrawable) background).setColor(bgColor);
		} else {
			GradientDrawable drawable = new GradientDrawable();
			drawable.setShape(GradientDrawable.OVAL);
			drawable.setColor(bgColor);
			setBackground(drawable);
		}
		setTextColor(textColor);
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
