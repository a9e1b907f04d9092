package com.talvelor.applock.lockwindow.component;

import app.util4.ResourceUtil;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talvelor.bases.databinding.BaseDialogPasswordRecoveryBinding;

/**
 * Password recovery dialog hosted in the lock window. Its spacing is switched between portrait and
 * landscape layouts.
 */
public class RecoveryPasswordViewComponent extends FrameLayout {

    public static final int DEFAULT_STATE = 0;
    public final int fullWidth;

    public final RecoveryPasswordClickHandler clickHandler;

    public RecoveryPasswordViewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        int backupWidth = ResourceUtil.getDimensionPixelSize(2131100337);
        int dialogPadding = ResourceUtil.getDimensionPixelSize(2131100351);
        // Recovery dialog width plus the padding dimension shared with the other lock-window
        // dialogs.
        fullWidth = backupWidth + dialogPadding;
        clickHandler = new RecoveryPasswordClickHandler(this);
    }

    public BaseDialogPasswordRecoveryBinding binding;
    /**
     * Stays -1 until set. Every value other than ORIENTATION_PORTRAIT takes the landscape branch.
     */
    public int orientation = -1;

    /**
     * Requires binding to be set. Each child's layout params must be MarginLayoutParams, or the
     * casts throw. Both branches write the same set of properties, so switching orientation fully
     * overwrites the earlier layout.
     */
    public final void applyOrientationLayout() {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.messageView.getLayoutParams();
            layoutParams.topMargin = ResourceUtil.getDimensionPixelSize(2131100222);
            binding.messageView.setLayoutParams(layoutParams);

            layoutParams = (ViewGroup.MarginLayoutParams) binding.titleView.getLayoutParams();
            layoutParams.topMargin = ResourceUtil.getDimensionPixelSize(2131100198);
            binding.titleView.setLayoutParams(layoutParams);
            // Portrait clears the title's minimum height so the landscape minimum does not carry
            // over.
            binding.titleView.setMinHeight(0);

            // Both containers get symmetric start and end margins, so they stay centered.
            layoutParams = (ViewGroup.MarginLayoutParams) binding.firstContainer.getLayoutParams();
            layoutParams.topMargin = ResourceUtil.getDimensionPixelSize(2131100308);
            layoutParams.setMarginStart(ResourceUtil.getDimensionPixelSize(2131100268));
            layoutParams.setMarginEnd(ResourceUtil.getDimensionPixelSize(2131100268));
            binding.firstContainer.setLayoutParams(layoutParams);

            layoutParams = (ViewGroup.MarginLayoutParams) binding.secondContainer.getLayoutParams();
            layoutParams.topMargin = ResourceUtil.getDimensionPixelSize(2131100198);
            layoutParams.setMarginStart(ResourceUtil.getDimensionPixelSize(2131100268));
            layoutParams.setMarginEnd(ResourceUtil.getDimensionPixelSize(2131100268));
            binding.secondContainer.setLayoutParams(layoutParams);

            // Only bottom padding is kept. The other three sides are forced to 0.
            binding.root.setPadding(0, 0, 0,
                    ResourceUtil.getDimensionPixelSize(2131100294));
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.messageView.getLayoutParams();
            layoutParams.topMargin = ResourceUtil.getDimensionPixelSize(2131100373);
            binding.messageView.setLayoutParams(layoutParams);

            layoutParams = (ViewGroup.MarginLayoutParams) binding.titleView.getLayoutParams();
            layoutParams.topMargin = ResourceUtil.getDimensionPixelSize(2131100329);
            binding.titleView.setLayoutParams(layoutParams);
            binding.titleView.setMinHeight(ResourceUtil.getDimensionPixelSize(2131100330));

            layoutParams = (ViewGroup.MarginLayoutParams) binding.firstContainer.getLayoutParams();
            layoutParams.topMargin = ResourceUtil.getDimensionPixelSize(2131100329);
            layoutParams.setMarginStart(ResourceUtil.getDimensionPixelSize(2131100360));
            layoutParams.setMarginEnd(ResourceUtil.getDimensionPixelSize(2131100360));
            binding.firstContainer.setLayoutParams(layoutParams);

            layoutParams = (ViewGroup.MarginLayoutParams) binding.secondContainer.getLayoutParams();
            layoutParams.topMargin = ResourceUtil.getDimensionPixelSize(2131100373);
            layoutParams.setMarginStart(ResourceUtil.getDimensionPixelSize(2131100360));
            layoutParams.setMarginEnd(ResourceUtil.getDimensionPixelSize(2131100360));
            binding.secondContainer.setLayoutParams(layoutParams);

            binding.root.setPadding(0, 0, 0,
                    ResourceUtil.getDimensionPixelSize(2131100208));
        }
    }

    /**
     * The click handler casts this to RecoveryListener, so any other implementation fails there.
     */
    public RecoveryPasswordCallback callback;

    public void setCallback(RecoveryPasswordCallback callback) {
        this.callback = callback;
    }

    /**
     * Has no methods. It only types the callback field.
     */
    public interface RecoveryPasswordCallback {

    }

}
