/*
 * Runnable that carries one deferred UI action chosen by kind, casting target to the type that
 * kind needs: a WebView user agent, a download screen network refresh, a purchase-failure notice,
 * the manual video dialog's list height, or a gallery reload. A target of the wrong type makes the
 * cast throw.
 */
package web;

import ads2.PurchaseHelper;

import app.analytics2.LockReporter;
import app.lock.listeners.HapticUtils;
import app.util6.NavBarUtils;
import app.util6.ScreenUtils;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.talvelor.applock.intruder.IntruderEmailSetActivity;
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog;
import com.talvelor.bases.router.provider.SettingProvider;
import com.talvelor.browser.databinding.BrowserDialogManualVideoBinding;
import com.talvelor.browser.download.BrowserDownloadActivity;
import com.talvelor.browser.home.dialog.ManualVideoDialog;
import com.talvelor.gallery.vault.GallerySubFileActivity;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Sets the user agent to whatever StreamInterceptClient.challengeUrl holds when the
            // task runs.
            case 0 -> 
                ((WebView) target).getSettings().setUserAgentString(StreamInterceptClient.challengeUrl);
            case 2 -> 
                ((BrowserDownloadActivity) target).networkChanged();
            case 3 -> {
                // The notice is shown only when a provider is registered, but the failure event is
                // sent either way.
                SettingProvider settingProvider = PurchaseHelper.settingProvider;
                if (settingProvider != null) {
                    settingProvider.showCanNotPurchase2((Activity) target);
                }
                LockReporter.sendEvent("remove_ad", "remove_ad_fail2");
            }
            case 4 -> {
                // Caps the video list height so the dialog fits on screen.
                int state = ManualVideoDialog.DEFAULT_STATE;
                BaseBottomSheetDialog dialog = (ManualVideoDialog) target;
                int height = ((BrowserDialogManualVideoBinding) dialog.binding).videoList.getHeight();
                // Available height is the real screen height minus a scaled dimension and the
                // navigation bar; the cap is the smaller of that and a second scaled dimension.
                int screenRealHeight = ScreenUtils.getScreenRealHeight(dialog.context) - ((int) HapticUtils.scaledDimension(2131100183, 386, 0.5f));
                int availableHeight = screenRealHeight - NavBarUtils.getNavigationBarHeight(dialog.context);
                int maxHeight = Math.min(availableHeight, (int) HapticUtils.scaledDimension(2131100183, 230, 0.5f));
                // E.g. an available 1400 px and a 600 px cap give 600: a 900 px list shrinks to
                // 600 with the divider shown (0 is VISIBLE) and bottom padding added, while a 500
                // px list is untouched.
                if (height > maxHeight) {
                    ViewGroup.LayoutParams layoutParams = ((BrowserDialogManualVideoBinding) dialog.binding).videoList.getLayoutParams();
                    layoutParams.height = maxHeight;
                    ((BrowserDialogManualVideoBinding) dialog.binding).videoList.setLayoutParams(layoutParams);
                    ((BrowserDialogManualVideoBinding) dialog.binding).divider.setVisibility(0);
                    ((BrowserDialogManualVideoBinding) dialog.binding).videoList.setPadding(0, 0, 0, (int) HapticUtils.scaledDimension(2131100183, 20, 0.5f));
                }
            }
            case 5 -> 
                ((GallerySubFileActivity) target).loadData();
            // Any kind other than 0 to 5 hides the intruder email tip, its first text line (8 is GONE).
            default -> 
                ((IntruderEmailSetActivity) target).mViewBinding.textFirst.setVisibility(8);
        }
    }
}
