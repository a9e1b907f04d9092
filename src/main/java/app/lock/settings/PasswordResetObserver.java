package app.lock.settings;

import app.log.AppLogger;
import app.toast.ToastUtils;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.talvelor.setting.settings.SettingsPasswordActivity;

public final class PasswordResetObserver implements Observer<Integer> {
    public final SettingsPasswordActivity activity;

    public PasswordResetObserver(SettingsPasswordActivity settingsPasswordActivity) {
        this.activity = settingsPasswordActivity;
    }

    /**
     * The Integer value is ignored. Every change syncs the fingerprint item,
     * restarts the settings screen and shows a toast.
     */
    public final void onChanged(Integer value) {
        int i = SettingsPasswordActivity.DEFAULT_FLAG;
        boolean initialized = AppLogger.initialized;
        this.activity.syncFingerprintItem(true, null);
        this.activity.startActivity(new Intent(this.activity, SettingsPasswordActivity.class));
        ToastUtils.showRes(2131820947);
    }
}
