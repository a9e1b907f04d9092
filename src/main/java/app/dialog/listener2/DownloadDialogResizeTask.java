/*
 * Runnable that caps the height of the download dialog's downloadState view so it fits on the
 * screen. When it shrinks that view, it also shows the divider and adds bottom padding, so the
 * list reads as a bounded, scrollable area.
 */
package app.dialog.listener2;

import android.view.View;
import android.view.ViewGroup;

import com.talvelor.bases.component.dialog.BaseBottomSheetDialog;
import com.talvelor.browser.databinding.BrowserDialogDownloadBinding;
import com.talvelor.browser.home.dialog.DownloadDialog;

import app.lock.listeners.HapticUtils;

import app.util6.NavBarUtils;
import app.util6.ScreenUtils;

public final class DownloadDialogResizeTask implements Runnable {
    public final DownloadDialog dialog;

    public DownloadDialogResizeTask(DownloadDialog downloadDialog) {
        this.dialog = downloadDialog;
    }

    @Override
    public final void run() {
        int delayMs = DownloadDialog.DEFAULT_STATE;
        BaseBottomSheetDialog baseBottomSheetDialog = this.dialog;
        // Space left for the list once the top margin and the navigation bar are taken off
        int height = (ScreenUtils.getScreenRealHeight(baseBottomSheetDialog.context) - ((int) HapticUtils.scaledDimension(2131100183, 300, 0.5f))) - NavBarUtils.getNavBarHeight(baseBottomSheetDialog.context);
        // Nothing changes when the computed space is zero or less, or when the view already fits;
        // for example, with 2000 px of space and a 1500 px view the method returns, while 1200 px
        // of space would shrink that view to 1200.
        if (height <= 0 || height >= ((BrowserDialogDownloadBinding) baseBottomSheetDialog.binding).downloadState.getHeight()) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = ((BrowserDialogDownloadBinding) baseBottomSheetDialog.binding).downloadState.getLayoutParams();
        // The params object must be passed back through setLayoutParams for the new height to take
        // effect.
        layoutParams.height = height;
        ((BrowserDialogDownloadBinding) baseBottomSheetDialog.binding).downloadState.setLayoutParams(layoutParams);
        ((BrowserDialogDownloadBinding) baseBottomSheetDialog.binding).divider.setVisibility(View.VISIBLE);
        ((BrowserDialogDownloadBinding) baseBottomSheetDialog.binding).downloadState.setPadding(0, 0, 0, (int) HapticUtils.scaledDimension(2131100183, 20, 0.5f));
    }
}
