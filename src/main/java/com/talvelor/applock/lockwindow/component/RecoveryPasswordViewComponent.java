/*
 * Hosts the password recovery panel. Its constructor computes a fixed width and creates one
 * RecoveryPasswordClickHandler bound to this view, which the panel's buttons can share.
 * applyOrientationLayout switches the margins, the minimum height and the bottom padding of the
 * bound dialog views between a portrait set and a set for every other orientation, all taken from
 * dimension resources. The binding field and the orientation field must be set before
 * applyOrientationLayout is called, since it dereferences the binding without a null check.
 */
package com.talvelor.applock.lockwindow.component;

import app.util4.ResourceUtil;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talvelor.bases.databinding.BaseDialogPasswordRecoveryBinding;

public class RecoveryPasswordViewComponent extends FrameLayout {

    public static final int DEFAULT_STATE = 0;
    public final int fullWidth;

    public final RecoveryPasswordClickHandler clickHandler;

    public RecoveryPasswordViewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        int backupWidth = ResourceUtil.getDimensionPixelSize(2131100337);
        int dialogPadding = ResourceUtil.getDimensionPixelSize(2131100351);
        // The width is the sum of two dimension resources; the second one is the same padding
        // resource that the close and relock panels add to their own widths.
        fullWidth = backupWidth + dialogPadding;
        // A single handler is created per panel, and it reaches back into this view for its
        // callback and to remove its children.
        clickHandler = new RecoveryPasswordClickHandler(this);
    }

    public BaseDialogPasswordRecoveryBinding binding;
    /**
     * -1 marks an unset orientation, and any value other than ORIENTATION_PORTRAIT, including -1,
     * takes the second branch of applyOrientationLayout.
     */
    public int orientation = -1;

    public final void applyOrientationLayout() {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Each cast requires the view's parent to supply MarginLayoutParams; another layout
            // params type makes it throw ClassCastException.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.mTvCountDown.getLayoutParams();
            layoutParams.topMargin = ResourceUtil.getDimensionPixelSize(2131100222);
            // setLayoutParams is called again after each change so the view requests a new layout
            // with the new margins.
            binding.mTvCountDown.setLayoutParams(layoutParams);

            layoutParams = (ViewGroup.MarginLayoutParams) binding.mTvContent.getLayoutParams();
            layoutParams.topMargin = ResourceUtil.getDimensionPixelSize(2131100198);
            binding.mTvContent.setLayoutParams(layoutParams);
            // A minimum height of 0 lets the content shrink to fit its text in portrait, while the
            // other branch sets a minimum height from a dimension resource.
            binding.mTvContent.setMinHeight(0);

            layoutParams = (ViewGroup.MarginLayoutParams) binding.mLlContainer.getLayoutParams();
            layoutParams.topMargin = ResourceUtil.getDimensionPixelSize(2131100308);
            // Start and end margins follow the layout direction, so they mirror correctly in
            // right-to-left locales.
            layoutParams.setMarginStart(ResourceUtil.getDimensionPixelSize(2131100268));
            layoutParams.setMarginEnd(ResourceUtil.getDimensionPixelSize(2131100268));
            binding.mLlContainer.setLayoutParams(layoutParams);

            layoutParams = (ViewGroup.MarginLayoutParams) binding.mLlTitle.getLayoutParams();
            layoutParams.topMargin = ResourceUtil.getDimensionPixelSize(2131100198);
            layoutParams.setMarginStart(ResourceUtil.getDimensionPixelSize(2131100268));
            layoutParams.setMarginEnd(ResourceUtil.getDimensionPixelSize(2131100268));
            binding.mLlTitle.setLayoutParams(layoutParams);

            // Only the bottom padding is set; the other three sides are forced to 0.
            binding.rootView.setPadding(0, 0, 0,
                    ResourceUtil.getDimensionPixelSize(2131100294));
        } else {
            // This branch touches the same views and properties as the portrait branch, only with
            // different dimension resources.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.mTvCountDown.getLayoutParams();
            layoutParams.topMargin = ResourceUtil.getDimensionPixelSize(2131100373);
            binding.mTvCountDown.setLayoutParams(layoutParams);

            layoutParams = (ViewGroup.MarginLayoutParams) binding.mTvContent.getLayoutParams();
            layoutParams.topMargin = ResourceUtil.getDimensionPixelSize(2131100329);
            binding.mTvContent.setLayoutParams(layoutParams);
            binding.mTvContent.setMinHeight(ResourceUtil.getDimensionPixelSize(2131100330));

            layoutParams = (ViewGroup.MarginLayoutParams) binding.mLlContainer.getLayoutParams();
            layoutParams.topMargin = ResourceUtil.getDimensionPixelSize(2131100329);
            layoutParams.setMarginStart(ResourceUtil.getDimensionPixelSize(2131100360));
            layoutParams.setMarginEnd(ResourceUtil.getDimensionPixelSize(2131100360));
            binding.mLlContainer.setLayoutParams(layoutParams);

            layoutParams = (ViewGroup.MarginLayoutParams) binding.mLlTitle.getLayoutParams();
            layoutParams.topMargin = ResourceUtil.getDimensionPixelSize(2131100373);
            layoutParams.setMarginStart(ResourceUtil.getDimensionPixelSize(2131100360));
            layoutParams.setMarginEnd(ResourceUtil.getDimensionPixelSize(2131100360));
            binding.mLlTitle.setLayoutParams(layoutParams);

            binding.rootView.setPadding(0, 0, 0,
                    ResourceUtil.getDimensionPixelSize(2131100208));
        }
    }

    /**
     * RecoveryPasswordClickHandler casts this callback to RecoveryListener before using it.
     */
    public RecoveryPasswordCallback callback;

    public void setCallback(RecoveryPasswordCallback callback) {
        this.callback = callback;
    }

    /**
     * The interface declares no methods, so callers reach behaviour only through the concrete type
     * that the click handler casts to.
     */
    public interface RecoveryPasswordCallback {

    }

}
