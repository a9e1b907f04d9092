/*
 * Hands the stored setting item and its list position to the activity's disableFaceId when the
 * dialog is dismissed.
 */
package app.lock.settings;

import android.content.DialogInterface;

import app.storage.model.SettingItem;

import com.talvelor.setting.settings.SettingsPasswordActivity;

public final class SettingDismissListener implements DialogInterface.OnDismissListener {
    public final SettingsPasswordActivity activity;
    public final SettingItem item;
    public final int position;

    public SettingDismissListener(int i, SettingItem settingItem, SettingsPasswordActivity settingsPasswordActivity) {
        this.activity = settingsPasswordActivity;
        this.item = settingItem;
        this.position = i;
    }

    /**
     * Runs on every dismissal, whatever closed the dialog.
     */
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = SettingsPasswordActivity.DEFAULT_FLAG;
        this.activity.disableFaceId(this.item, this.position);
    }
}
