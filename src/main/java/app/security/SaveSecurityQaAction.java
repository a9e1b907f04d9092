/*
 * Saves the chosen security question and answer when run. It sends two analytics events, then
 * stores the question index, the custom question text for index 3 and the trimmed answer through
 * ProtoFactory. Finally it either finishes the screen, or announces the change and opens
 * SettingsPasswordActivity.
 */
package app.security;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.content.Intent;

import app.analytics2.LockReporter;
import app.util.ProtoFactory;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.setting.databinding.SettingActivitySetSecurityQaBinding;
import com.talvelor.setting.security.SetSecurityQaActivity;
import com.talvelor.setting.settings.SettingsPasswordActivity;

import text.regex.StringUtils;

public final class SaveSecurityQaAction implements Function0 {
    public final int questionIndex;
    public final SetSecurityQaActivity activity;

    public SaveSecurityQaAction(int i, SetSecurityQaActivity setSecurityQaActivity) {
        this.questionIndex = i;
        this.activity = setSecurityQaActivity;
    }

    @Override
    public final Object invoke() {
        LockReporter.sendEvent("qst_recovery_set", "recoveryqst_set_save_ok");
        String questionType;
        // Maps the index to the suffix of the second event. For example, index 1 sends
        // recoveryqst_set_save_ok2_pet, and any index outside 0 to 2 counts as custom.
        switch (this.questionIndex) {
            case 0:
                questionType = "color";
                break;
            case 1:
                questionType = "pet";
                break;
            case 2:
                questionType = "number";
                break;
            default:
                questionType = "custom";
                break;
        }
        LockReporter.sendEvent("qst_recovery_set", "recoveryqst_set_save_ok2_" + questionType);
        // For indices 0 to 2 this action writes no custom question, only the index and the answer.
        ProtoFactory.putInt(this.questionIndex, "setting_security_question_index");
        SetSecurityQaActivity activity = this.activity;
        // Index 3 is the user-defined question, typed in answerInput; the answer is in questionInput
        // (the screen's own getQuestionText and save-button rule read them the same way).
        if (this.questionIndex == 3) {
            ProtoFactory.putString("setting_security_custom_question", StringUtils.trim(String.valueOf(((SettingActivitySetSecurityQaBinding) SetSecurityQaActivity.getBinding(activity)).answerInput.getText())).toString());
        }
        // The answer is saved for every index, trimmed first, so "  blue " is stored as "blue".
        ProtoFactory.putString("setting_security_answer", StringUtils.trim(String.valueOf(((SettingActivitySetSecurityQaBinding) SetSecurityQaActivity.getBinding(activity)).questionInput.getText())).toString());
        // comeFrom 1 only finishes the screen. Every other value posts true on the
        // recovery_methods_changed channel and opens the password settings with the success extra
        // set.
        if (activity.comeFrom == 1) {
            activity.finish();
        } else {
            LiveEventBus.get("recovery_methods_changed").post(Boolean.TRUE);
            Intent intent = new Intent(activity.thisActivity(), SettingsPasswordActivity.class);
            intent.putExtra("extra_set_recovery_password_success", true);
            activity.startActivity(intent);
        }
        // Function0 must return a value, so Unit stands in for no result.
        return Unit.INSTANCE;
    }
}
