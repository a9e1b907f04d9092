/*
 * Runs the splash timing decisions on the looper it is given; SplashViewModel builds it on the
 * main looper. Every message first refreshes the view model's elapsedTime once startTime is set,
 * then acts on its what code. It shares state through the view model's flags and the static
 * AdManager fields, and reports results through the view model's LiveEvents, which SplashActivity
 * observes. Message 4 sets timeoutReached, and message 2 needs that flag before it navigates with
 * no ad.
 */
package applock.lockapps.fingerprint.password.applocker;

import app.callback.PrivateHelper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import ads2.AdManager;

import ads3.AdSlotBase;

/**
 * 自定义 Handler，负责在主线程上处理闪屏页的超时和导航消息。
 *
 * <p>消息类型：</p>
 * <ul>
 *   <li>1 — 立即通知跳转</li>
 *   <li>2 — 检查插屏广告是否就绪，就绪则通知展示；未就绪且已超时则通知跳转</li>
 *   <li>4 — 标记已超时，窗口有焦点时改发消息 2</li>
 * </ul>
 */
final public class MessageHandler extends Handler {

// ============================================================================================
// FIELDS
   //// ----------------------------------------------------------------------------------------

    public final SplashViewModel viewModel;

// ============================================================================================
// METHODS
   //// ----------------------------------------------------------------------------------------

    public MessageHandler(SplashViewModel viewModel, Looper looper) {
        super(looper);

        this.viewModel = viewModel;
    }

    @Override
    public final void handleMessage(Message msg) {
        final SplashViewModel viewModel = this.viewModel;

        // A startTime of 0 means timing has not started and elapsedTime is left alone; with
        // startTime 1000 and uptime 3500 it becomes 2500.
        if (viewModel.startTime != 0) {
            final long startTime = viewModel.startTime;
            viewModel.elapsedTime = SystemClock.uptimeMillis() - startTime;

            PrivateHelper.decodeString("", "");
            PrivateHelper.decodeString("", "");
        }

        final int msgWhat = msg.what;
        Handler handler;

        // SplashViewModel creates this handler with itself, so this is normally this same
        // instance, and clearing it also drops queued messages of this handler.
        handler = viewModel.handler;

        switch (msgWhat) {
            case 2:
                AdSlotBase controller;

                // Once a full-screen ad has been claimed, later checks do nothing, so the ad is
                // never offered twice.
                if (AdManager.fullAdShowing) {
                    return;
                }
                // The first-launch slot is tried before the guide slot, and only one of them is
                // marked.
                controller = AdManager.firstLaunchController;
                if (controller != null && controller.ad.isReady()) {
                    // The flag is set before the event fires, so a message 2 handled again returns
                    // at once.
                    AdManager.fullAdShowing = true;
                    viewModel.adReady = true;
                    viewModel.adLoadedEvent.setValue(true);
                } else {
                    controller = AdManager.guideController;
                    if (controller != null && controller.ad.isReady()) {
                        AdManager.fullAdShowing = true;
                        viewModel.adReady = true;
                        viewModel.adLoadedEvent.setValue(true);
                    }
                }
                // Navigation happens only when no ad is ready and the timeout has passed; clearing
                // the queue keeps a pending 2 or 4 from firing after navigation.
                if (!AdManager.fullAdShowing && viewModel.timeoutReached) {
                    handler.removeCallbacksAndMessages(null);
                    viewModel.navigateEvent.setValue(true);
                }
                return;
            case 1:
                handler.removeCallbacksAndMessages(null);
                viewModel.navigateEvent.setValue(true);
                return;
            case 4:
                // Without window focus only the flag is set; SplashActivity.onWindowFocusChanged
                // schedules the check when focus comes back.
                viewModel.timeoutReached = true;
                if (viewModel.hasWindowFocus) {
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessage(2);
                }
                return;
            default:
                return;
        }
    }
}
