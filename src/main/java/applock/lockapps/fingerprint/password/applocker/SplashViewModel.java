/*
 * Holds splash state across activity recreation and turns ad callbacks and lifecycle events into
 * messages for a MessageHandler on the main looper, which reads and writes the same fields.
 * Closing an ad sends navigation (1) at once. A failed load or disabled ads records adStatus and
 * sends the timeout (4) once adTimeout has passed since startTime. Showing an ad clears all
 * pending messages and emits adShownEvent. Pausing clears window focus and stamps the time,
 * resuming adds to pausedDuration, and destruction clears the handler and static references.
 */
package applock.lockapps.fingerprint.password.applocker;

import app.callback.PrivateHelper;

import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.LifecycleOwner;

import com.talvelor.bases.component.activitys.BaseViewModel;
import com.tencent.mmkv.MMKV;

import ads2.AdListener2;
import ads2.AdManager;
import ads2.PurchaseStore;
import ads.ResumeCallback;

import app.ads2.BaseAdManager;
import app.ads2.InterstitialAdController;

import app.analytics2.LockReporter;

import app.util.ProtoFactory;

import app.analytics.MainThreadDispatcher;

import app.analytics.AnalyticsBridge;

import app.analytics.ConfigProvider;

import livedata.LiveEvent;

import java.util.HashMap;

/**
 * 闪屏页 ViewModel，根据广告加载、展示和超时情况，
 * 通过 LiveEvent 通知 Activity 展示广告或跳转。
 *
 * <p>超时与检查回调由 {@link MessageHandler} 在主线程处理。</p>
 */
public class SplashViewModel extends BaseViewModel implements AdListener2 {

// ============================================================================================
// FIELDS
   //// ----------------------------------------------------------------------------------------

    // ── 状态标志 ──────────────────────────────────────
    public boolean isNavigating;
    public boolean hasSavedState;
    public boolean hasWindowFocus;
    public boolean adReady;
    /**
     * Set by message 4; message 2 navigates without an ad only when this is true.
     */
    public boolean timeoutReached;
    /**
     * Starts false; while false, onDestroy also clears the ConfigProvider config.
     */
    public boolean canFinish;

    // ── 广告状态 ──────────────────────────────────────
    public final boolean hideAds;
    /**
     * Extra delay passed to scheduleAdTimeout when focus returns; the constructor sets it to 0.
     */
    public long splashDelay;

    // ── 时间追踪 ──────────────────────────────────────
    public long startTime;
    public long elapsedTime;
    /**
     * Longest wait, measured from startTime, before the timeout path runs; used by
     * navigateAfterSplash and scheduleAdTimeout.
     */
    public long adTimeout;
    /**
     * Set on pause only when no full-screen ad is showing, so a pause caused by an ad is not
     * counted.
     */
    public boolean pausedOnce;
    public long pauseStart;
    public long pausedDuration;
    /**
     * Set to 2 on a failed load and 3 when ads are disabled.
     */
    public int adStatus;

    // ── 消息处理器 ─────────────────────────────────────
    public final MessageHandler handler;

    // ── LiveEvent 通信 ────────────────────────────────
    public final LiveEvent<Boolean> navigateEvent;
    public final LiveEvent<Boolean> adLoadedEvent;
    public final LiveEvent<Boolean> adShownEvent;

// ============================================================================================
// INIT
   //// ----------------------------------------------------------------------------------------

    /**
     * 构造函数，初始化所有字段和依赖。
     */
    public SplashViewModel() {
        final String key = PrivateHelper.decodeString("", "");
        final MMKV store = ProtoFactory.store;
        // Defaults to true both when the store is null and when the key is missing.
        hideAds = store == null ? true : store.a(key, true);
        splashDelay = 0;
        hasSavedState = false;
        adReady = false;
        canFinish = false;

        navigateEvent = new LiveEvent<>();
        adLoadedEvent = new LiveEvent<>();
        adShownEvent = new LiveEvent<>();

        // The main looper makes every message, and the LiveEvent updates it makes, run on the UI
        // thread.
        handler = new MessageHandler(this, Looper.getMainLooper());
    }

// ============================================================================================
// METHODS
   //// ----------------------------------------------------------------------------------------

    /**
     * 为 true 时立即发送跳转消息（1）；否则在广告超时剩余时间后发送超时消息（4）。
     */
    public final void navigateAfterSplash(boolean delay) {

        if (delay) {
            handler.sendEmptyMessage(1);
            return;
        }
        // Example: startTime 1000, now 3000, adTimeout 5000 gives spent 2000, so message 4 is sent
        // after 3000 ms; once spent reaches adTimeout it is sent at once.
        long spent = SystemClock.uptimeMillis() - startTime;
        if (spent < adTimeout) {
            handler.sendEmptyMessageDelayed(4, adTimeout - spent);
        } else {
            handler.sendEmptyMessage(4);
        }
    }

    /**
     * 窗口有焦点时安排广告就绪检查（消息 2）。
     *
     * <p>若广告超时的剩余时间大于 delay，则在剩余时间后检查；
     * 否则 delay &gt; 0 时按 delay 延迟检查，再否则立即检查。</p>
     *
     * @param delay 额外延迟时长（毫秒）
     */
    public final void scheduleAdTimeout(long delay) {
        if (!hasWindowFocus) return;

        // Example with adTimeout 5000 and elapsed 2000: delay 1000 checks after 3000 ms, delay
        // 4000 checks after 4000 ms; with elapsed 6000 and delay 0 the check is immediate.
        long elapsed = SystemClock.uptimeMillis() - startTime;

        if (elapsed < adTimeout && adTimeout - elapsed > delay) {
            PrivateHelper.decodeString("", "");
            PrivateHelper.decodeString("", "");

            handler.sendEmptyMessageDelayed(2, adTimeout - elapsed);
        } else if (delay > 0) {
            PrivateHelper.decodeString("", "");
            PrivateHelper.decodeString("", "");
            handler.sendEmptyMessageDelayed(2, delay);
        } else {
            handler.sendEmptyMessage(2);
        }
    }

    // ── AdListener callbacks ──────────────────────────

    @Override
    public final void onAdClick(BaseAdManager controller) {
        if (controller instanceof InterstitialAdController) {
            final HashMap<String, Boolean> modifiedProcessors = LockReporter.reportedFlags;
            // Reports 8 when hideAds is true and 0 otherwise; onAdShow uses the same rule.
            final int value = hideAds ? 8 : 0;
            LockReporter.reportAdFullClick(value);
        }
    }

    @Override
    public final void onAdClose(BaseAdManager controller) {
        // Closing the ad always navigates at once, with no timeout wait.
        navigateAfterSplash(true);
    }

    @Override
    public final void onAdDisable() {
        adStatus = 3;
        navigateAfterSplash(false);
    }

    @Override
    public final void onAdImpression(BaseAdManager controller) {
    }

    @Override
    public final void onAdLoadFail() {
        adStatus = 2;
        navigateAfterSplash(false);
    }

    @Override
    public final void onAdLoadSuccess(BaseAdManager controller) {
    }

    @Override
    public final void onAdShow(BaseAdManager controller) {
        final Boolean trueBool = true;
        adShownEvent.setValue(trueBool);
        // Once the ad is on screen, pending checks and timeouts are dropped so nothing navigates
        // beneath it; navigation then comes from onAdClose.
        handler.removeCallbacksAndMessages(null);
        final HashMap<String, Boolean> modifiedProcessors = LockReporter.reportedFlags;
        final int value = hideAds ? 8 : 0;
        LockReporter.reportAdFullShow(value);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);

        handler.removeCallbacksAndMessages(null);
        // Clears the static references so they no longer point at this destroyed screen's objects.
        AdManager.splashAdListener = null;
        PurchaseStore.helper = null;
        if (!canFinish) {
            ConfigProvider.ConfigProviderHolder.config = null;
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        super.onPause(owner);
        hasWindowFocus = false;
        if (!AdManager.fullAdShowing) {
            pausedOnce = true;
        }
        pauseStart = SystemClock.uptimeMillis();
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        super.onResume(owner);

        // pauseStart above 0 marks a recorded pause and is reset so a second resume is not counted
        // twice; a pause at 10000 and resume at 12500 add 2500.
        if (pauseStart > 0) {
            pausedDuration += SystemClock.uptimeMillis() - pauseStart;
            pauseStart = 0;
        }

        // The resume callback is sent only while no navigation or dialog is in progress and only
        // when a dispatcher is set.
        if (!isNavigating) {
            final AnalyticsBridge analyticsBridge = AnalyticsBridge.INSTANCE;
            analyticsBridge.getClass();
            final MainThreadDispatcher eventDispatcher = AnalyticsBridge.dispatcher;
            if (eventDispatcher != null) {
                final String eventName = "SplashActivity";
                final ResumeCallback resumeCallback = new ResumeCallback();
                eventDispatcher.invokeSingle(eventName, resumeCallback);
            }
        }
    }
}
