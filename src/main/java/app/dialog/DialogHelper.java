/*
 * Builds and shows AppCommonDialog instances from string and image resources, one static method
 * per dialog. Each method requires an Activity context, fills a fresh DialogConfig field by field,
 * and shows the dialog only if the resolved title is non-empty; otherwise it throws
 * IllegalArgumentException. The methods share no state and differ only in texts, image, button
 * set, close icon, listener and message gravity.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import callbacks.CamouflageResultHandler;
import app.util.ProtoFactory;
import app.util4.ResourceUtil;

import com.talvelor.bases.component.dialog.AppCommonDialog;

public final class DialogHelper {
    /**
     * The only method here that sets config.listener, so button clicks reach onClickListener; both
     * a negative and a positive button are configured.
     */
    public static void showConfirmDialog(Context context, CamouflageResultHandler onClickListener) {
        // The message is resolved before the Activity check, so a non-Activity context still
        // performs these resource lookups before the exception is thrown.
        String stringWithBidi = ResourceUtil.getStringWithBidi(2131820886, ResourceUtil.getStringRes(2131820681));
        // The cast to Activity further down relies on this check.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("Context must be Activity!");
        }
        AppCommonDialog.DialogConfig config = new AppCommonDialog.DialogConfig();
        config.hideSecondaryButton = false;
        config.useOutlinedStyle = false;
        config.useDefaultImageSize = false;
        config.imageWidth = -1;
        config.imageHeight = -1;
        config.dismissOnClick = true;
        config.lightTheme = true;
        config.activity = (Activity) context;
        config.imageResId = 2131362129;
        config.title = ResourceUtil.getStringRes(2131821254);
        config.message = stringWithBidi;
        config.negativeText = ResourceUtil.getStringRes(2131820881);
        config.positiveText = ResourceUtil.getStringRes(2131820585);
        config.listener = onClickListener;
        // This later assignment overrides the false set among the defaults above, so this dialog
        // ends up with useOutlinedStyle true.
        config.useOutlinedStyle = true;
        // The title is checked only after every field is filled, so an empty title resource throws
        // after all lookups are done, and nothing is shown.
        if (!TextUtils.isEmpty(config.title)) {
            new AppCommonDialog(config.activity, config).show();
            return;
        }
        throw new IllegalArgumentException("Dialog title is empty!");
    }

    /**
     * Single-button dialog with a close icon: hideSecondaryButton is first set false with the
     * shared defaults, then set true below, and only negativeText is given.
     */
    public static void showInfoDialog(Context context) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("Context must be Activity!");
        }
        AppCommonDialog.DialogConfig config = new AppCommonDialog.DialogConfig();
        config.hideSecondaryButton = false;
        config.useOutlinedStyle = false;
        config.imageWidth = -1;
        config.imageHeight = -1;
        config.dismissOnClick = true;
        config.lightTheme = true;
        config.activity = (Activity) context;
        // Unlike the confirm dialog, this one uses the default image size.
        config.useDefaultImageSize = true;
        config.imageResId = 2131362161;
        config.title = ResourceUtil.getStringRes(2131820932);
        config.message = ResourceUtil.getStringRes(2131821913);
        config.negativeText = ResourceUtil.getStringRes(2131821106);
        config.hideSecondaryButton = true;
        config.showCloseIcon = true;
        if (!TextUtils.isEmpty(config.title)) {
            new AppCommonDialog(config.activity, config).show();
            return;
        }
        throw new IllegalArgumentException("Dialog title is empty!");
    }

    /**
     * Same layout as showInfoDialog, with its own image, title and message, but showCloseIcon is
     * not set.
     */
    public static void showNoticeDialog(Context context) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("Context must be Activity!");
        }
        AppCommonDialog.DialogConfig config = new AppCommonDialog.DialogConfig();
        config.hideSecondaryButton = false;
        config.useOutlinedStyle = false;
        config.imageWidth = -1;
        config.imageHeight = -1;
        config.dismissOnClick = true;
        config.lightTheme = true;
        config.activity = (Activity) context;
        config.useDefaultImageSize = true;
        config.imageResId = 2131362971;
        config.title = ResourceUtil.getStringRes(2131821881);
        config.message = ResourceUtil.getStringRes(2131820768);
        config.negativeText = ResourceUtil.getStringRes(2131821106);
        config.hideSecondaryButton = true;
        if (!TextUtils.isEmpty(config.title)) {
            new AppCommonDialog(config.activity, config).show();
            return;
        }
        throw new IllegalArgumentException("Dialog title is empty!");
    }

    /**
     * Two-button dialog and the only method that sets messageGravity. imageResId and
     * useDefaultImageSize are first given defaults and then overwritten further down, so the later
     * values are the ones used.
     */
    public static void showGravityDialog(Context context) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("Context must be Activity!");
        }
        AppCommonDialog.DialogConfig config = new AppCommonDialog.DialogConfig();
        config.imageResId = -1;
        config.hideSecondaryButton = false;
        config.useOutlinedStyle = false;
        config.useDefaultImageSize = false;
        config.imageWidth = -1;
        config.imageHeight = -1;
        config.dismissOnClick = true;
        config.lightTheme = true;
        config.activity = (Activity) context;
        config.title = ResourceUtil.getStringRes(2131821483);
        config.message = ResourceUtil.getStringRes(2131821051);
        config.useDefaultImageSize = true;
        config.imageResId = 2131362970;
        config.negativeText = ResourceUtil.getStringRes(2131820601);
        config.positiveText = ResourceUtil.getStringRes(2131820585);
        // The other methods leave messageGravity at whatever DialogConfig starts with.
        config.messageGravity = 8388611;
        if (!TextUtils.isEmpty(config.title)) {
            new AppCommonDialog(config.activity, config).show();
            return;
        }
        throw new IllegalArgumentException("Dialog title is empty!");
    }

    /**
     * Two-button dialog with no listener, close icon or gravity setting; it keeps
     * useDefaultImageSize false.
     */
    public static void showSimpleDialog(Context context) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("Context must be Activity!");
        }
        AppCommonDialog.DialogConfig config = new AppCommonDialog.DialogConfig();
        config.hideSecondaryButton = false;
        config.useOutlinedStyle = false;
        config.useDefaultImageSize = false;
        config.imageWidth = -1;
        config.imageHeight = -1;
        config.dismissOnClick = true;
        config.lightTheme = true;
        config.activity = (Activity) context;
        config.imageResId = 2131362159;
        config.title = ResourceUtil.getStringRes(2131821619);
        config.message = ResourceUtil.getStringRes(2131821618);
        config.negativeText = ResourceUtil.getStringRes(2131820601);
        config.positiveText = ResourceUtil.getStringRes(2131820585);
        if (!TextUtils.isEmpty(config.title)) {
            new AppCommonDialog(config.activity, config).show();
            return;
        }
        throw new IllegalArgumentException("Dialog title is empty!");
    }

    /**
     * Same shape as showInfoDialog, including its title resource, close icon and single button,
     * but with a different image and message.
     */
    public static void showAgreementDialog(Context context) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("Context must be Activity!");
        }
        AppCommonDialog.DialogConfig config = new AppCommonDialog.DialogConfig();
        config.hideSecondaryButton = false;
        config.useOutlinedStyle = false;
        config.imageWidth = -1;
        config.imageHeight = -1;
        config.dismissOnClick = true;
        config.lightTheme = true;
        config.activity = (Activity) context;
        config.useDefaultImageSize = true;
        config.imageResId = 2131362974;
        config.title = ResourceUtil.getStringRes(2131820932);
        config.message = ResourceUtil.getStringRes(2131821762);
        config.negativeText = ResourceUtil.getStringRes(2131821106);
        config.hideSecondaryButton = true;
        config.showCloseIcon = true;
        if (!TextUtils.isEmpty(config.title)) {
            new AppCommonDialog(config.activity, config).show();
            return;
        }
        throw new IllegalArgumentException("Dialog title is empty!");
    }

    /**
     * Single-button error dialog whose message embeds the allowed number of password attempts.
     */
    public static void showPasswordErrorDialog(Context context) {
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("Context must be Activity!");
        }
        AppCommonDialog.DialogConfig config = new AppCommonDialog.DialogConfig();
        // No later line replaces this -1, so this is the only dialog here whose final imageResId
        // is -1.
        config.imageResId = -1;
        config.hideSecondaryButton = false;
        config.useOutlinedStyle = false;
        config.useDefaultImageSize = false;
        config.imageWidth = -1;
        config.imageHeight = -1;
        config.dismissOnClick = true;
        config.lightTheme = true;
        config.activity = (Activity) context;
        config.title = ResourceUtil.getStringRes(2131821484);
        // The count is read from ProtoFactory under show_forgot_password_error_times, with 3
        // passed as the default; a stored 5, for example, becomes the string "5" inserted into the
        // message resource.
        config.message = ResourceUtil.getStringWithBidi(2131821648, String.valueOf(ProtoFactory.getInt("show_forgot_password_error_times", 3)));
        config.negativeText = ResourceUtil.getStringRes(2131821108);
        config.hideSecondaryButton = true;
        if (!TextUtils.isEmpty(config.title)) {
            new AppCommonDialog(config.activity, config).show();
            return;
        }
        throw new IllegalArgumentException("Dialog title is empty!");
    }
}
