/*
 * RecyclerView with a capped height. The constructor reads a max height from XML, defaulting to
 * 200 px. onMeasure replaces the parent's height spec with AT_MOST that cap whenever the cap fits
 * inside the offered size.
 */
package com.talvelor.bases.widge;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.res.StyleableIds;

public class MaxHeightRecyclerView extends RecyclerView {
    public float maxHeight = 200;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.MaxHeightRecyclerView, 0, 0);
        try {
            maxHeight = a.getDimension(0, maxHeight);
        } finally {
            a.recycle();
        }
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        int heightSize = MeasureSpec.getSize(heightSpec);
        // Example: the parent offers 800 px and maxHeight is 200, so the list measures at most 200
        // px. If the parent offers only 150 px, the spec passes through unchanged.
        if (maxHeight <= heightSize && maxHeight > -1) {
            // 使用自定义的高度
            int val = Float.valueOf(maxHeight).intValue();
            heightSpec = MeasureSpec.makeMeasureSpec(val, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);

    }

    /**
     * Only stores the value; it takes effect on the next measure pass.
     */
    public void setMaxHeight(float h) {
        maxHeight = h;
    }
}
