/*
 * Debounced click handler shared by GalleryViewModeDialog's views. Container taps set gridMode and
 * redraw, confirm reports the choice and dismisses, and secondButton dismisses without reporting.
 * A view whose id matches none of these branches is ignored.
 */
package com.talvelor.gallery.vault.dialog;

import listeners.DebounceClickListener;

import android.view.View;

import com.talvelor.gallery.R;

public final class ViewModeClickListener extends DebounceClickListener {
    public final GalleryViewModeDialog dialog;

    public ViewModeClickListener(GalleryViewModeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void mFilterClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.firstContainer) {
            dialog.gridMode = true;
            dialog.updateViewModeUi();
        } else if (viewId == R.id.secondContainer) {
            dialog.gridMode = false;
            dialog.updateViewModeUi();
        } else if (viewId == R.id.button_confirm) {
            if (dialog.callback != null) {
                if (dialog.gridMode) {
                    dialog.callback.onViewModeSelected(4);
                } else {
                    dialog.callback.onViewModeSelected(8);
                }
            }
            dialog.dismiss();
        } else if (viewId == dialog.binding.secondButton.getId()) {
            dialog.dismiss();
        }
    }
}
