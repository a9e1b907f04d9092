package app.updatedialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.talvelor.bases.R;

import reporting.CrashReporter;

public final class UpdateDialogs {
    /**
     * Any failure while building or showing is reported and swallowed, so callers never receive an
     * exception.
     */
    public static void showUpdateDialog(Activity activity, String storeUrl, String title, String message, int version) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompat_Dialog_Alert);
            AlertController.AlertParams params = builder.P;
            // A null or empty title falls back to the default update title.
            if (TextUtils.isEmpty(title)) {
                params.mTitle = params.mContext.getText(R.string.update_dialog_title);
            } else {
                params.mTitle = title;
            }
            params.mMessage = message;

            UpdateOpenStoreListener listener = new UpdateOpenStoreListener(activity, version, storeUrl);
            CharSequence updateText = params.mContext.getText(R.string.update_now);
            params.mPositiveButtonText = updateText;
            params.mPositiveButtonListener = listener;

            UpdateLaterListener listener2 = new UpdateLaterListener(activity);
            CharSequence cancelText = params.mContext.getText(R.string.update_cancel_button);
            params.mNegativeButtonText = cancelText;
            params.mNegativeButtonListener = listener2;

            Dialog dialog = builder.create();
            // Touching outside does not dismiss. The back key can still cancel, and that stores
            // neither the version nor the count.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception e) {
            CrashReporter.getInstance().getClass();
            CrashReporter.logException(e);
        }
    }
}
