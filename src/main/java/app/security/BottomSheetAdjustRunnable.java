/*
 * One Runnable type for three posted UI tasks, chosen by kind. Kind 0 calls
 * SetSecurityQaActivity.showKeyboard. Kind 1 calls checkSmartSelect on a SimilarActivity. Any
 * other kind limits the height of a ManualVideoDialog's video list. target must be the type its
 * kind expects, or the cast throws ClassCastException.
 */
package app.security;

import app.lock.listeners.HapticUtils;

import app.util6.NavBarUtils;
import app.util6.ScreenUtils;

import android.view.View;
import android.view.ViewGroup;

import com.talvelor.browser.R;
import com.talvelor.browser.databinding.BrowserDialogManualVideoBinding;
import com.talvelor.browser.home.dialog.ManualVideoDialog;
import com.talvelor.clean.similar.SimilarActivity;
import com.talvelor.setting.security.SetSecurityQaActivity;

public final class BottomSheetAdjustRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public BottomSheetAdjustRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                SetSecurityQaActivity qaActivity = (SetSecurityQaActivity) this.target;
                SetSecurityQaActivity.showKeyboard(qaActivity);
                return;
            case 1:
                SimilarActivity similarActivity = (SimilarActivity) this.target;
                similarActivity.checkSmartSelect();
                return;
            default:
                ManualVideoDialog dialog = (ManualVideoDialog) this.target;
                BrowserDialogManualVideoBinding binding = (BrowserDialogManualVideoBinding) dialog.binding;
                // getHeight is 0 until the list has been laid out, so the limit only takes effect
                // when this runs after layout.
                int videoListHeight = binding.videoList.getHeight();
                // Space left between the top margin and the navigation bar.
                int maxHeight = ScreenUtils.getScreenRealHeight(dialog.context) - ((int) HapticUtils.scaledDimension(R.dimen.dialog_margin_horizontal, 247, 0.5f)) - NavBarUtils.getNavigationBarHeight(dialog.context);
                // Example: a 2400 px screen, a margin term of 200 px and a 130 px navigation bar
                // give maxHeight 2070. A 2300 px list is cut to 2070, while a 2000 px list is left
                // alone.
                if (videoListHeight > maxHeight) {
                    ViewGroup.LayoutParams layoutParams = ((BrowserDialogManualVideoBinding) dialog.binding).videoList.getLayoutParams();
                    // Once the list is limited, the divider is shown and bottom padding is added
                    // under the last item.
                    layoutParams.height = maxHeight;
                    ((BrowserDialogManualVideoBinding) dialog.binding).videoList.setLayoutParams(layoutParams);
                    ((BrowserDialogManualVideoBinding) dialog.binding).divider.setVisibility(View.VISIBLE);
                    ((BrowserDialogManualVideoBinding) dialog.binding).videoList.setPadding(0, 0, 0, (int) HapticUtils.scaledDimension(R.dimen.dialog_margin_horizontal, 20, 0.5f));
                    return;
                }
                return;
        }
    }
}
