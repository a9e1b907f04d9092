/*
 * Shows AlertDialogs with an optional tinted background drawable and caps their width to fit the
 * screen. showCornerDialog creates the dialog, applies the background only when the remote flag
 * allows it, shows the dialog, and then calls applyDialogWidth. If anything in the styled path
 * throws, the error is logged and the dialog is still shown plainly, unless it is already on
 * screen.
 */
package app.common;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import config.RemoteConfig;
import app.m3u8.CdnUrls;

public final class DialogHelper {
    /**
     * The width is the smaller of one dimension resource and the screen width minus twice a
     * padding resource. For example, a max of 1000 px on a 1080 px screen with 60 px padding gives
     * 960. The height passed is -2 (wrap_content).
     */
    public static void applyDialogWidth(Context context, AlertDialog dialog) {
        int maxWidth = Math.round(context.getResources().getDimension(2131100176));
        int horizontalPadding = Math.round(context.getResources().getDimension(2131100177));
        Display display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int effectiveWidth = width - (horizontalPadding * 2);
        if (maxWidth > effectiveWidth) {
            maxWidth = effectiveWidth;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(maxWidth, -2);
        }
    }

    public static void showCornerDialog(Context context, AlertDialog.Builder builder) {
        boolean isNewTheme = AppUtils.isNewTheme(context);
        AlertDialog dialog = builder.create();
        // A dialog fresh from create() is not yet showing, so this early return normally does not
        // fire.
        if (dialog.isShowing()) {
            return;
        }
        // The corner style stays on when the remote key has no value, because true is passed as
        // the default.
        if (RemoteConfig.getInstance().getBoolean(context, "is_show_corner_style_dialog", true) && dialog.getWindow() != null) {
            try {
                Window window = dialog.getWindow();
                Drawable drawable = ContextCompat.getDrawable(context, 2131362264);
                // mutate() keeps the tint below from changing the drawable instance shared by
                // other users of the same resource.
                drawable.mutate();
                DrawableCompat.setTint(drawable, isNewTheme ? ContextCompat.getColor(context, 2131165424) : ContextCompat.getColor(context, 2131166072));
                window.setBackgroundDrawable(drawable);
                dialog.show();
                applyDialogWidth(context, dialog);
                return;
            } catch (Exception e) {
                CdnUrls.getInstance().getClass();
                CdnUrls.logException(e);
                // If show() already succeeded before the exception, the dialog is left up rather
                // than shown a second time.
                if (dialog.isShowing()) {
                    return;
                }
            }
        }
        dialog.show();
    }
}
