/*
 * Declares a contract with no state or defaults, so all behavior comes from implementations. Most
 * display methods return a boolean to the caller, with displayNewFeatureDialog as the exception,
 * while the trigger, ask and debug methods return nothing, so any outcome they have stays inside
 * the implementation.
 */
package com.talvelor.bases.router.provider;

import android.app.Activity;
import android.content.Context;

import callbacks.CamouflageResultHandler;

public interface SettingProvider {

    boolean displayThanksDialog(Activity ctx);

    boolean displayRateUsDialog(Activity mActivity);

    boolean displayAskLikeDialog(Activity mActivity);

    void resetThanksState();

    /**
     * Besides the Context, it takes the result of a mail send as a flag, so callers pass both
     * outcomes through this one call.
     */
    boolean displayFeedbackSuccessDialog(Context ctx, boolean sendMailSuccess);

    void startRecoveryEmailActivity(Context ctx);

    void startRecoverySecurityQuestionActivity(Context ctx);

    void triggerTiming1();

    void triggerTiming2();

    void triggerTiming3();

    boolean willShowRateUsOrAskLike();

    void askTiming2();

    void askTiming1();

    boolean displayFeatureSuccessDialog(Context ctx);

    boolean browserDisplayFeedbackSuccessDialog(Context mContext);

    void displayNewFeatureDialog(Context mContext);

    void showCanNotPurchase2(Context ctx);

    void showCanNotPurchase1(Context ctx);

    void debugShowQuestionSuccessDialog(Context ctx);

    void debugShowFindPasswordMethodDialog(Context ctx);

    void debugJumpFindPasswordMethodActivity(Context ctx);

    void debugShowLoading(Context ctx);

    void debugShowNetworkError(Context ctx);

    void debugShowErrorTimesDialog(Context ctx);

    void debugShowQuestionConfirmDialog(Context ctx);

    void debugShowThankFeedback(Context ctx);

    void debugShowEmailNotReceive(Context ctx);

    void debugShowEmailSending(Context ctx);

    void debugShowEmailError(Context ctx);

    void debugShowEmailSuccessDialog(Context ctx);

    void debugShowOpenFaceIdDialog(Context ctx);

    void debugShowCloseFaceIdDialog(Context ctx);

    void debugShowNoFingerprint(Context ctx);

    /**
     * Returns void but receives a CamouflageResultHandler, so any result the caller sees would
     * come through that handler rather than a return value.
     */
    void showDisableUninstallDialog(Context ctx, CamouflageResultHandler handler);
}
