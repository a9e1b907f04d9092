/*
 * Adds the same fixed top gap, in pixels, above every item of a RecyclerView, including the first;
 * the other three sides stay at zero.
 */
package com.talvelor.applock.startup.welcome;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int topSpacing;

    public TopSpacingDecoration(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = this.topSpacing;
    }
}
