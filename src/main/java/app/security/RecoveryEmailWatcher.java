/*
 * Reacts to edits of the recovery-email field. Only afterTextChanged acts: it passes the trimmed
 * text to the activity's next-button check and updates two views of the binding.
 */
package app.security;

import android.text.Editable;
import android.text.TextWatcher;

import com.talvelor.setting.databinding.SettingActivityRecoverEmailBinding;
import com.talvelor.setting.security.RecoveryEmailActivity;

public final class RecoveryEmailWatcher implements TextWatcher {
    public final RecoveryEmailActivity activity;

    public RecoveryEmailWatcher(RecoveryEmailActivity recoveryEmailActivity) {
        this.activity = recoveryEmailActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming first means a field holding only spaces counts as empty everywhere below.
        String trimmed = s.toString().trim();
        this.activity.updateNextButtonState(trimmed);
        ((SettingActivityRecoverEmailBinding) this.activity.mViewBinding).titleText.setVisibility(8);
        ((SettingActivityRecoverEmailBinding) this.activity.mViewBinding).visibilityButton.setVisibility(trimmed.length() > 0 ? 0 : 8);
    }
}
