/*
 * A waiting screen that loads a dialog ad, then opens the unlock-with-ad screen once a minimum and
 * a maximum time allow. initCreate sets the minimum (1500 ms by default), schedules MSG_GO_NEXT
 * after the maximum, registers itself on AdManager and starts the ad load. Ad load success or
 * failure reschedules MSG_GO_NEXT for no earlier than the minimum after start. The handler acts
 * once: while resumed it goes on through goNext, otherwise it marks welcomeShown and finishes.
 */
package com.talvelor.applock.lock;

import app.m3u8.AppRouter;

import app.ads2.BaseAdManager;

import ads2.AdListener2;

import ads2.AdManager;

import app.adconfig.AdConfig;

import app.locale.LocaleHelper;

import drawable.DrawableLoader;

import app.util.ProtoFactory;

import app.text.crypto.RemoteConfig;

import app.ActivityStackManager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talvelor.applock.databinding.LockActivityWelcomeBackBinding;
import com.talvelor.bases.component.activitys.BaseActivity;
import com.tencent.mmkv.MMKV;

public class WelcomeBackActivity extends BaseActivity<LockActivityWelcomeBackBinding> implements AdListener2 {

    /**
     * Kept in step with onResume and onPause. The handler reads it to decide whether it may start
     * the next screen.
     */
    private boolean isResume = false;
    /**
     * Makes MSG_GO_NEXT act only once, even if both the max-time message and an ad callback
     * deliver it.
     */
    private boolean hasDoNext = false;

    @Override
    public boolean fitImmersiveBySelf() {
        return true;
    }

    @Override
    public boolean needLockBySelf() {
        return false;
    }

    /**
     * Uptime at initCreate, the base for the load time in the ad callbacks.
     */
    private long mStartTime;

    private long mMinTime;

    private long mMaxTime;

    @Override
    public void initCreate(Bundle savedInstanceState) {
        mStartTime = SystemClock.uptimeMillis();
        long t = 1500L;
        try {
            // Debug and release builds read the minimum from different sources. Any exception,
            // such as a non-numeric remote value failing Long.parseLong, keeps 1500 ms, as does an
            // empty remote string.
            if (DrawableLoader.isDebugMode()) {
                MMKV mmkv = ProtoFactory.store;
                if (mmkv != null) {
                    t = mmkv.d(1500L, "debug_welcome_back_short_time");
                }
            } else {
                String s = RemoteConfig.getString("welcome_back_min_time", String.valueOf(1500L));
                if (!TextUtils.isEmpty(s)) {
                    t = Long.parseLong(s);
                }
            }
        } catch (Exception ignore) {
        }
        mMinTime = t;
        mMaxTime = AdConfig.getWelcomeBackMaxTime();
        // Upper bound: if no ad callback arrives, the screen still moves on after mMaxTime.
        mDelayHandler.sendEmptyMessageDelayed(MSG_GO_NEXT, mMaxTime);
        // Static reference, cleared again in onDestroy.
        AdManager.welcomeBackActivity = this;
        AdManager.loadDialogAd(this);
        // Mirrors the animation for right-to-left locales.
        if (LocaleHelper.isRtl()) {
            mViewBinding.animationView.setRotationY(180);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending MSG_GO_NEXT so the handler does not act on a destroyed activity.
        mDelayHandler.removeCallbacksAndMessages(null);
        AdManager.welcomeBackActivity = null;
    }

    /**
     * Removes any still-pending MSG_GO_NEXT before opening the unlock screen with the flag true
     * and finishing.
     */
    private void goNext() {
        mDelayHandler.removeMessages(MSG_GO_NEXT);
        AppRouter.openUnlockSelfWithAd(this, true);
        finish();
    }

    /**
     * Left empty, so back does nothing while the screen waits.
     */
    @Override
    public void onBackPressed() {

    }

    private static final int MSG_GO_NEXT = 0x0011;

    private final Handler mDelayHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_GO_NEXT:
                    if (!hasDoNext) {
                        hasDoNext = true;
                        // When the activity is not in the foreground, no screen is started. Only
                        // welcomeShown is set, and the activity finishes.
                        if (isResume) {
                            goNext();
                        } else {
                            ActivityStackManager.instance.getLockLiveData().welcomeShown = true;
                            finish();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }


    @Override
    public void onAdDisable() {

    }

    @Override
    public void onAdClick(BaseAdManager adManager) {

    }

    public void onAdLoadFail(String adPlatformId) {

    }

    @Override
    public void onAdLoadFail() {
        // Replaces the max-time message. For example, with mMinTime 1500 and a failure at 400 ms,
        // rt is 1100 and the message is delayed by that much; at 2000 ms it is sent at once.
        long loadTime = SystemClock.uptimeMillis() - mStartTime;
        mDelayHandler.removeMessages(MSG_GO_NEXT);
        long rt = mMinTime - loadTime;
        if (loadTime < mMinTime) {
            mDelayHandler.sendEmptyMessageDelayed(MSG_GO_NEXT, rt);
        } else {
            mDelayHandler.sendEmptyMessage(MSG_GO_NEXT);
        }
    }

    public void onAdLoadSuccess(BaseAdManager adManager, String adPlatformId) {

    }

    /**
     * Same timing as onAdLoadFail: the screen never leaves before mMinTime has passed since start.
     */
    @Override
    public void onAdLoadSuccess(BaseAdManager adManager) {
        long loadTime = SystemClock.uptimeMillis() - mStartTime;
        mDelayHandler.removeMessages(MSG_GO_NEXT);
        long rt = mMinTime - loadTime;
        if (loadTime < mMinTime) {
            mDelayHandler.sendEmptyMessageDelayed(MSG_GO_NEXT, rt);
        } else {
            mDelayHandler.sendEmptyMessage(MSG_GO_NEXT);
        }
    }

    public void onAdShow(String adPlatformId) {

    }

    @Override
    public void onAdShow(BaseAdManager adManager) {

    }

    @Override
    public void onAdClose(BaseAdManager adManager) {

    }

    public void onAdImpression(BaseAdManager adManager, String adPlatformId) {

    }

    @Override
    public void onAdImpression(BaseAdManager adManager) {

    }
}
