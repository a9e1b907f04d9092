package app.lock.settings;

import app.log.AppLogger;
import app.toast.ToastUtils;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.talvelor.setting.settings.SettingsPasswordActivity;

public final class PasswordResetObserver implements Observer<Object> {
    public final SettingsPasswordActivity activity;

    public PasswordResetObserver(SettingsPasswordActivity settingsPasswordActivity) {
        this.activity = settingsPasswordActivity;
    }

    /**
     * The value is cast to Integer and otherwise ignored. Every change syncs the fingerprint item,
     * restarts the settings screen and shows a toast.
     */
    public final void onChanged(Object obj) {
        Integer value = (Integer) obj;
        int i = SettingsPasswordActivity.DEFAULT_FLAG;
        boolean initialized = AppLogger.initialized;
        this.activity.syncFingerprintItem(true, null);
        this.activity.startActivity(new Intent(this.activity, SettingsPasswordActivity.class));
        ToastUtils.showRes(2131820947);
    }
}
