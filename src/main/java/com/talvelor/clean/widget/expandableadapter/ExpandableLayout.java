package com.talvelor.clean.widget.expandableadapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container that shows the given fraction (0 to 1) of its content's height; at 0 it is gone.
 */
public class ExpandableLayout extends FrameLayout {

    /** Told of the expansion of this layout. */
    public interface OnExpandListener {
    }

    private float expansion = 1f;
    private OnExpandListener listener;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnExpansionUpdateListener(OnExpandListener listener) {
        this.listener = listener;
    }

    public void setExpansion(float expansion) {
        this.expansion = expansion;
        setVisibility(expansion == 0f ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
