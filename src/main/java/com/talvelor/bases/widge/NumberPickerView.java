package com.talvelor.bases.widge;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * A scrolling number picker (hours, minutes, seconds of a custom time) with the app's fonts.
 */
public class NumberPickerView extends NumberPicker {
    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The font of the selected value. */
    public void setContentTextTypeface(Typeface typeface) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTypeface(typeface);
            }
        }
    }

    /**
     * The font of the values around the selection. The platform picker draws them with the input
     * field's look, so they follow the same font.
     */
    public void setHintTextTypeface(Typeface typeface) {
        setContentTextTypeface(typeface);
        invalidate();
    }

    public void setOnValueChangedListener(OnPickerChangeListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onPickerChanged());
    }

    public interface OnPickerChangeListener {
        void onPickerChanged();
    }
}
