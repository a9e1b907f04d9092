/*
 * Decides, each time the app returns to the foreground or the screen comes back on, whether to
 * show a self-unlock screen. onForeground first picks a BaseActivity to act on. It then stops for
 * any of these: the one-shot skip flag is set, the return falls within resumeThreshold of
 * pausedAtMillis, has_set_pwd is not true, or an ad activity is in another task. When the chosen
 * activity needs locking, a task is posted to the main looper 10 ms later. That task opens a
 * welcome-back page if every ad condition holds, and otherwise opens the unlock screen through
 * AppRouter.
 */
package app;

import app.m3u8.AppRouter;
import app.adconfig.AdConfig;
import app.util.ProtoFactory;

import ad.data.AdPathDataParser;

import ads2.AdManager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.talvelor.bases.component.activitys.BaseActivity;
import com.talvelor.bases.router.provider.LockProvider;
import com.tencent.mmkv.MMKV;

import navigation.Navigator;

import router.provider.ServiceLocator;

import sdk.SdkVersionHolder;

public final class LockStateLiveData extends MutableLiveData<Lifecycle.Event> {
    public Handler handler;
    public LockProvider lockProvider;
    public long pausedAtMillis;
    public boolean resetFlag;
    /**
     * This is compared against differences of SystemClock.uptimeMillis, so it is in milliseconds.
     */
    public long resumeThreshold;
    public boolean skipNextCheck;
    public boolean welcomeShown;

    public final void onForeground(Activity activity) {
        // The provider is resolved lazily and kept; if the locator returns null, the lookup is
        // retried on the next call.
        if (this.lockProvider == null) {
            this.lockProvider = ServiceLocator.get(LockProvider.class);
        }
        LockProvider provider = this.lockProvider;
        if (provider != null) {
            provider.onApplicationStart();
        }
        // resetFlag is cleared on every pass. ScreenStateReceiver sets it on screen-off and
        // re-runs this method on screen-on only while it is still set.
        this.resetFlag = false;
        // A non-BaseActivity, an ad activity or a null argument (as sent by the screen receiver)
        // is replaced by the current non-ad activity on the stack.
        Activity target = (!(activity instanceof BaseActivity) || AdPathDataParser.isAdActivity(activity)) ? ActivityStackManager.instance.getCurrentActivity() : activity;
        if (target == null) {
            return;
        }
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        if (!(target instanceof BaseActivity)) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) target;
        if (this.skipNextCheck) {
            this.skipNextCheck = false;
            return;
        }
        // pausedAtMillis is consumed once, whatever the outcome. Example: paused at 10000 with a
        // threshold of 3000; at 12000 the elapsed 2000 lies in (0, 3000] and the method returns,
        // but at 14000 the elapsed 4000 lets the checks continue.
        if (this.pausedAtMillis > 0) {
            long uptimeMillis = SystemClock.uptimeMillis() - this.pausedAtMillis;
            this.pausedAtMillis = 0L;
            long threshold = this.resumeThreshold;
            // Coming back within the threshold skips the lock
            if (uptimeMillis > 0 && uptimeMillis <= threshold) {
                return;
            }
        }
        MMKV mmkv = ProtoFactory.store;
        // With no store, or without has_set_pwd stored as true, no lock is shown.
        if (!(mmkv != null ? mmkv.a("has_set_pwd", false) : false)) {
            return;
        }
        if (activity != null && AdPathDataParser.isAdActivity(activity) && baseActivity.getTaskId() != activity.getTaskId()) {
            return;
        }
        if (baseActivity.needLockBySelf()) {
            boolean showUnlockAd = baseActivity.needShowUnLockAd();
            Activity current = target;
            // The activity and showUnlockAd are captured now, and the navigation runs 10 ms later
            // on the main thread.
            this.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    Activity activity = current;
                    if (AdConfig.isAdAllEnabled() && AdConfig.isSelfUnlockFullAdEnabled() && !AdManager.adShown && !AdManager.isInSelfUnlockInterval() && showUnlockAd && !AdManager.hasReadyFullAd() && AdConfig.getWelcomeBackMaxTime() > 0 && !welcomeShown && !TextUtils.isEmpty(SdkVersionHolder.getVersion(activity))) {
                        Navigator.build("native://WelcomeBackActivity").navigate(activity);
                        activity.overridePendingTransition(2130772002, 2130772003);
                        return;
                    }
                    // welcomeShown is reset only on this branch, before the unlock screen opens;
                    // the welcome-back branch leaves it unchanged.
                    welcomeShown = false;
                    AppRouter.Companion.openUnlockSelfWithAd(activity, showUnlockAd);
                }
            }, 10L);
        }
    }
}
