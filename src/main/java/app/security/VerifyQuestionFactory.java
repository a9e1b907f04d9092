/*
 * Function0 whose kind selects the result. Kind 0 shows the input-limit warning toast and returns
 * Unit; any other kind returns a new PendingIntentHolder.
 */
package app.security;

import kotlin.jvm.functions.Function0;

import app.toast.ToastUtils;
import com.talvelor.setting.R;
import kotlin.Unit;

import notification2.PendingIntentHolder;

public final class VerifyQuestionFactory implements Function0 {
    public final int kind;

    public VerifyQuestionFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The security-question input is at its length limit.
                ToastUtils.showWarningRes(R.string.setting_security_input_limit_tip);
                return Unit.INSTANCE;
            // The declared return type is Object, so callers must cast to use the
            // PendingIntentHolder.
            default:
                return new PendingIntentHolder();
        }
    }
}
