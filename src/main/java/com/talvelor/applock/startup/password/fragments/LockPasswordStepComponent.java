/*
 * Draws a row of up to three step indicators joined by dividers. Everything up to the current step
 * gets the primary color and the rest gets the divider color. onFinishInflate looks up the child
 * views, gives the indicators indices 0 to 2 and reads both colors. setCurrentStep depends on that
 * having run, because every field it uses is null until then.
 */
package com.talvelor.applock.startup.password.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.talvelor.applock.R;
import com.talvelor.applock.widge.LockPasswordStepIndex;

import app.util4.ResourceUtil;

public class LockPasswordStepComponent extends LinearLayout {

    public int activeColor;
    public View dividerFirst;
    public View dividerSecond;
    public int inactiveColor;
    public LockPasswordStepIndex stepIndicator1;
    public LockPasswordStepIndex stepIndicator2;
    public LockPasswordStepIndex stepIndicator3;

    public LockPasswordStepComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The third indicator and the second divider show only when isRepeat is true. For stepIndex 1
     * with isRepeat, the first divider is active and the second is inactive; for stepIndex 2, both
     * are active.
     */
    public final void setCurrentStep(int stepIndex, boolean isRepeat) {
        this.stepIndicator1.updateStepColors(stepIndex);
        this.stepIndicator2.updateStepColors(stepIndex);
        this.dividerSecond.setVisibility(isRepeat ? View.VISIBLE : View.GONE);
        this.stepIndicator3.setVisibility(isRepeat ? View.VISIBLE : View.GONE);
        this.dividerFirst.setBackgroundColor(stepIndex >= 1 ? this.activeColor : this.inactiveColor);
        if (isRepeat) {
            this.dividerSecond.setBackgroundColor(stepIndex >= 2 ? this.activeColor : this.inactiveColor);
            this.stepIndicator3.updateStepColors(stepIndex);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.stepIndicator1 = (LockPasswordStepIndex) findViewById(R.id.password_step_1);
        this.stepIndicator2 = (LockPasswordStepIndex) findViewById(R.id.password_step_2);
        this.stepIndicator3 = (LockPasswordStepIndex) findViewById(R.id.password_step_3);
        this.dividerSecond = findViewById(R.id.divider2);
        this.dividerFirst = findViewById(R.id.divider1);
        this.stepIndicator1.setIndex(0);
        this.stepIndicator2.setIndex(1);
        this.stepIndicator3.setIndex(2);
        this.activeColor = ResourceUtil.getColorRes(R.color.colorPrimary);
        this.inactiveColor = ResourceUtil.getColorRes(R.color.light_divider_color);
    }
}
