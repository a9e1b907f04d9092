/*
 * Click listener for the video rename dialog's close control; it calls dismiss on the dialog given
 * at construction, and this listener does nothing else.
 */
package app.dialog.listener2;

import android.view.View;

import com.talvelor.browser.home.dialog.VideoRenameDialog;

public final class VideoRenameDialogCloseListener implements View.OnClickListener {
    public final VideoRenameDialog dialog;

    public VideoRenameDialogCloseListener(VideoRenameDialog videoRenameDialog) {
        this.dialog = videoRenameDialog;
    }

    @Override
    public final void onClick(View view) {
        int defaultState = VideoRenameDialog.DEFAULT_STATE;
        this.dialog.dismiss();
    }
}
