package app.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A plain AppCompat dialog over an activity, in the given theme (0 for the default one).
 */
public class PermissionDialog extends AppCompatDialog {
    public PermissionDialog(Context context, int theme) {
        super(context, theme);
    }
}
