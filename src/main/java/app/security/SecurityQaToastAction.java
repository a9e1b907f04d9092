/*
 * Kotlin no-argument callback that shows the warning toast about answers needing to match, and
 * returns Unit.
 */
package app.security;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import app.toast.ToastUtils;

import com.talvelor.setting.R;
import com.talvelor.setting.security.SetSecurityQaActivity;

public final class SecurityQaToastAction implements Function0 {
    @Override
    public final Object invoke() {
        int i = SetSecurityQaActivity.DEFAULT_MODE;
        ToastUtils.showWarningRes((int) R.string.setting_security_question_should_be_same_answer);
        return Unit.INSTANCE;
    }
}
