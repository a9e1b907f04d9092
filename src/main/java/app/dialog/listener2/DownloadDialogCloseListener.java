/*
 * Click listener that dismisses the download dialog it was built with; the clicked view is
 * ignored, so it can serve any close control of that dialog.
 */
package app.dialog.listener2;

import android.view.View;

import com.talvelor.browser.home.dialog.DownloadDialog;

public final class DownloadDialogCloseListener implements View.OnClickListener {
    public final DownloadDialog dialog;

    public DownloadDialogCloseListener(DownloadDialog downloadDialog) {
        this.dialog = downloadDialog;
    }

    @Override
    public final void onClick(View view) {
        int delayMs = DownloadDialog.DEFAULT_STATE;
        this.dialog.dismiss();
    }
}
