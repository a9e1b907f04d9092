package com.talvelor.permission.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar whose changes slide to the new value instead of jumping.
 */
public class AnimatedProgressBar extends ProgressBar {
    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_Material_ProgressBar_Horizontal);
    }

    @Override
    public synchronized void setProgress(int progress) {
        setProgress(progress, true);
    }
}
