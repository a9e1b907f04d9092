/*
 * Runs one of three deferred actions on a target object, chosen by kind. Kind 0 prefetches the
 * default font manager through a loader's FlutterJNI. Kind 1 opens the usage-access guide from the
 * hide-notification screen. Any other kind fetches a Gmail send token for the unlock-limits
 * screen. The target is cast to the type its kind expects, so a mismatched pair throws
 * ClassCastException when run.
 */
package app.background3;

import app.util.ListUtil;

import app.util6.ThreadUtils;

import android.accounts.Account;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.util.ExponentialBackOff;
import com.talvelor.applock.global.permission.PermissionUsageAccessGuidePlanCActivity;
import com.talvelor.applock.hidenotification.HideNotificationMainActivity;
import com.talvelor.applock.intruder.UnlockLimitsActivity;

import ads2.ActivityTask;

import app.AppContextHolder;
import app.log.AppLogger;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // Kinds 0 and 1 are matched exactly, and every other value falls to the token request for
        // an UnlockLimitsActivity.
        switch (kind) {
            case 0:
                ((LoaderHolder) target).loader.flutterJNI.prefetchDefaultFontManager();
                return;
            case 1:
                HideNotificationMainActivity hideNotificationMainActivity = (HideNotificationMainActivity) target;
                hideNotificationMainActivity.startActivity(new Intent(hideNotificationMainActivity, PermissionUsageAccessGuidePlanCActivity.class));
                return;
            default:
                UnlockLimitsActivity unlockLimitsActivity = (UnlockLimitsActivity) target;
                int emptyFlag = UnlockLimitsActivity.EMPTY_FLAG;
                try {
                    // getToken blocks until a token arrives or fails, and the exponential backoff
                    // lets the credential retry failed IO attempts before throwing. The account is
                    // built from the activity's emailAddress with the Google account type.
                    GoogleAccountCredential.usingOAuth2(AppContextHolder.appContext, ListUtil.listOf("https://www.googleapis.com/auth/gmail.send")).setBackOff(new ExponentialBackOff()).setSelectedAccount(new Account(unlockLimitsActivity.emailAddress, "com.google")).getToken();
                    boolean initialized = AppLogger.initialized;
                    // On success the flag is cleared, and the follow-up ActivityTask with code 1
                    // is posted to the main thread.
                    unlockLimitsActivity.awaitingAccountPicker = false;
                    ThreadUtils.runOnMainThread(new ActivityTask(unlockLimitsActivity, 1));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    String.valueOf(e);
                    boolean initialized = AppLogger.initialized;
                    // A finishing or destroyed activity can no longer launch a result intent, so
                    // the failure is dropped.
                    if (unlockLimitsActivity.isFinishing() || unlockLimitsActivity.isDestroyed()) {
                        return;
                    }
                    try {
                        // The two recoverable exception types are unrelated classes, so at most
                        // one branch applies. Each launches the consent intent only when both the
                        // intent and the launcher are non-null, and any other exception just
                        // returns.
                        if (e instanceof UserRecoverableAuthException) {
                            Intent intent = ((UserRecoverableAuthException) e).getIntent();
                            if (intent != null) {
                                ActivityResultLauncher<Intent> launcher = unlockLimitsActivity.permissionSettingsLauncher;
                                if (launcher != null) {
                                    launcher.launch(intent);
                                }
                            }
                        }
                        if (e instanceof UserRecoverableAuthIOException) {
                            Intent intent2 = ((UserRecoverableAuthIOException) e).getIntent();
                            if (intent2 != null) {
                                ActivityResultLauncher<Intent> launcher2 = unlockLimitsActivity.permissionSettingsLauncher;
                                if (launcher2 != null) {
                                    launcher2.launch(intent2);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
        }
    }

    /**
     * Arguments come as target then kind, the reverse of the field order.
     */
    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
