package app.security;

import kotlin.jvm.functions.Function0;

import com.talvelor.setting.security.VerifyQuestionActivity;

import notification2.PendingIntentHolder;

/**
 * kind 0 returns the length-limit tip, and any other kind returns a new PendingIntentHolder.
 */
public final class VerifyQuestionFactory implements Function0 {
    public final int kind;

    public VerifyQuestionFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return VerifyQuestionActivity.access$showLengthLimitTip();
            default:
                return new PendingIntentHolder();
        }
    }
}
