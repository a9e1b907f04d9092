/*
 * A debounced click listener that removes one fixed target view from one fixed parent ViewGroup,
 * whichever view was clicked; the clicked view argument is ignored.
 */
package com.talvelor.gallery.global;

import listeners.DebounceClickListener;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

final class RemoveViewClickListener extends DebounceClickListener {
    private final ViewGroup parent;
    private final View target;

    RemoveViewClickListener(@NonNull final ViewGroup parent, @NonNull final View target) {
        this.parent = parent;
        this.target = target;
    }

    @Override
    public void mFilterClick(View v) {
        parent.removeView(target);
    }
}
