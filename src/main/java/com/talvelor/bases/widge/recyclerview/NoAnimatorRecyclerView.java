package com.talvelor.bases.widge.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView without item animations, so rebinding a row does not flash it.
 */
public class NoAnimatorRecyclerView extends RecyclerView {
    public NoAnimatorRecyclerView(Context context) {
        this(context, null);
    }

    public NoAnimatorRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoAnimatorRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemAnimator(null);
    }
}
