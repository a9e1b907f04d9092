/*
 * Shows an update dialog that a touch outside does not cancel. Its positive button records the
 * version and opens the store link; its negative button records a postponement.
 */
package app.updatedialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.talvelor.bases.R;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class UpdateDialogs {
    public static void showUpdateDialog(Activity activity, String storeUrl, String title, String message, int version) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompat_Dialog_Alert);
            // A null or empty title falls back to the default update title string.
            if (TextUtils.isEmpty(title)) {
                builder.setTitle(R.string.update_dialog_title);
            } else {
                builder.setTitle(title);
            }
            builder.setMessage(message);
            builder.setPositiveButton(R.string.update_now, new UpdateOpenStoreListener(activity, version, storeUrl));
            builder.setNegativeButton(R.string.update_cancel_button, new UpdateLaterListener(activity));

            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception e) {
            // Any exception while building or showing the dialog is reported to Crashlytics, so
            // the caller never sees it.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
