/*
 * A click listener that closes the first-open hide-notification dialog it was built with, each
 * time its view is clicked.
 */
package hidenotify;

import android.view.View;

import com.talvelor.applock.hidenotification.dialog.FirstOpenHideNotificationDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final FirstOpenHideNotificationDialog dialog;

    public DismissClickListener(FirstOpenHideNotificationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int i = FirstOpenHideNotificationDialog.DEFAULT_VALUE;
        this.dialog.dismiss();
    }
}
