/*
 * Bottom sheet for choosing between two view modes, with the current choice kept in gridMode.
 * setupViews draws that choice and routes taps on both containers and both buttons to one
 * ViewModeClickListener. The listener changes gridMode and calls updateViewModeUi to redraw, and
 * on confirm it reports the choice through callback. The owner sets gridMode and callback before
 * setupViews runs, so the first highlight matches.
 */
package com.talvelor.gallery.vault.dialog;

import app.lock.callbacks.ActivityCallbacks;

import app.util4.ResourceUtil;

import android.content.Context;
import android.util.TypedValue;

import com.talvelor.bases.component.dialog.BaseBottomSheetDialog;
import com.talvelor.gallery.R;
import com.talvelor.gallery.databinding.GalleryDialogViewModeBinding;

public class GalleryViewModeDialog extends BaseBottomSheetDialog<GalleryDialogViewModeBinding> {
    /**
     * True selects the first option; the listener reads it on confirm to decide which value it
     * reports.
     */
    public boolean gridMode;
    /**
     * May stay null; confirming then only dismisses the dialog.
     */
    public ActivityCallbacks callback;

    public GalleryViewModeDialog(Context context) {
        super(context);
    }


    @Override
    public final void setupViews() {
        updateViewModeUi();

        binding.firstContainer.setOnClickListener(clickListener);
        binding.secondContainer.setOnClickListener(clickListener);
        binding.firstButton.setOnClickListener(clickListener);
        binding.secondButton.setOnClickListener(clickListener);
    }

    /**
     * The chosen option's label gets gallery_dark_white at gallery_dimen_19 and the other gets
     * gallery_grey_white at gallery_dimen_16, and only the chosen image is selected. Both branches
     * set every property, so repeated calls leave no stale styling.
     */
    public final void updateViewModeUi() {
        if (gridMode) {
            binding.firstLabel.setTextColor(ResourceUtil.getColorRes(R.color.gallery_dark_white));
            binding.secondLabel.setTextColor(ResourceUtil.getColorRes(R.color.gallery_grey_white));
            binding.secondLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.gallery_dimen_16));

            binding.firstLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.gallery_dimen_19));
            binding.firstImage.setSelected(true);
            binding.secondImage.setSelected(false);
        } else {
            binding.firstLabel.setTextColor(ResourceUtil.getColorRes(R.color.gallery_grey_white));
            binding.secondLabel.setTextColor(ResourceUtil.getColorRes(R.color.gallery_dark_white));
            binding.secondLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.gallery_dimen_19));
            binding.firstLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize(R.dimen.gallery_dimen_16));

            binding.firstImage.setSelected(false);
            binding.secondImage.setSelected(true);
        }
    }

    /**
     * One shared instance holds this dialog so it can read and write gridMode and dismiss the
     * sheet.
     */
    public ViewModeClickListener clickListener = new ViewModeClickListener(this);
}
