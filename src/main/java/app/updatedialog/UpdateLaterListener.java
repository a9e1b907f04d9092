/*
 * Negative-button handler: stores update_later_count as 1 in the RemoteConfig preferences and
 * dismisses the dialog.
 */
package app.updatedialog;

import app.text.crypto.RemoteConfig;

import android.app.Activity;
import android.content.DialogInterface;

public final class UpdateLaterListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public UpdateLaterListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The count is set to 1, not incremented, so repeated postponements all leave 1.
        RemoteConfig.getPreferences(this.activity).edit().putInt("update_later_count", 1).apply();
        dialogInterface.dismiss();
    }
}
