/*
 * Grid layout manager that catches index errors raised during a layout pass.
 */
package com.talvelor.applock.widge;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SafeGridLayoutManager extends GridLayoutManager {
	public SafeGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);
	}

	public SafeGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	// Swallows IndexOutOfBoundsException thrown while laying out children.
	@Override
	public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		try {
			super.onLayoutChildren(recycler, state);
		} catch (IndexOutOfBoundsException e) {
			// The pass ends at the point of failure, keeping only the children placed before the
			// exception, and no error reaches RecyclerView.
			e.printStackTrace();
		}
	}
}
