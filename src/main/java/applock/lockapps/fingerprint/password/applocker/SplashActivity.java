/*
 * Drives the splash screen, which either shows one blocking dialog or runs the normal splash flow.
 * attachBaseContext copies MainApplication.initFailed into showPrivacyDialog before onCreate runs.
 * onCreate then picks, in order, the init-failure dialog, the unverified dialog, a low-storage
 * dialog, or the flow: event observers, posted animation and init tasks, and a background
 * coroutine. Every dialog branch and the early finish set viewModel.isNavigating, which turns back
 * presses on and stops focus changes from scheduling ad checks. Focus changes feed the view
 * model's MessageHandler. onSaveInstanceState keeps adReady so a recreated activity can resume the
 * ad check.
 */
package applock.lockapps.fingerprint.password.applocker;

import app.ui.AppContext;

import app.callback.PrivateHelper;

import app.listeners.KindedRunnable;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.tool.decode.Decoder;

import applock.lockapps.fingerprint.password.applocker.databinding.ActivitySplashBinding;

import app.MainApplication;

import app.intruder.alert.NotificationPermissionUtils;

import app.util6.NavBarUtils;

import app.util.ProtoFactory;

import app.log.AppLogger;

import app.locale.LocaleHelper;

import analytics.AnalyticsLogger;

import app.text.crypto.RemoteConfig;

import app.rate.MarketLaunchClickListener;

import rate.RateCancelListener;

import app.analytics2.LockReporter;

import app.lock2.LockManager;

import app.core3.SplashAnimationTask;

import app.util4.SourceClassifier;

import app.adconfig.AdConfig;

import app.util2.SetExcludeFromRecentCoroutine;

import splash.SplashDelayTask;

import app.splash.SplashAdObserver;

import splash.NavigateObserver;

import splash.AdShownObserver;

import splash.EventBusObserver;

import splash.ApiLevelObserver;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;


import com.google.firebase.analytics.FirebaseAnalytics;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.bases.component.dialog.LowMemoryNoticeDialog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 闪屏页Activity。
 *
 * <p>根据初始化状态、校验结果和剩余存储空间显示提示对话框，
 * 否则观察 {@link SplashViewModel} 的事件完成广告展示与跳转。</p>
 *
 * @see SplashViewModel
 */
public class SplashActivity extends AppContext {

// ============================================================================================
// CONSTANTS
   //// ----------------------------------------------------------------------------------------

    public static final String savedStateKey = PrivateHelper.decodeString("", "");

// ============================================================================================
// FIELDS
   //// ----------------------------------------------------------------------------------------

    public SplashViewModel viewModel;

    /**
     * Set in onCreate; its root view is the content view and also the queue for the posted startup
     * tasks.
     */
    public ActivitySplashBinding binding;

    public boolean shownOnce = false;

    /**
     * Set from MainApplication.initFailed in attachBaseContext; when true, locale changes are
     * skipped and only the privacy dialog is shown.
     */
    public boolean showPrivacyDialog = false;

    /**
     * Read from MMKV with a default of true, and true as well when the store is null.
     */
    public boolean adsAllowed;

    /**
     * Untyped list whose entries are cast to Animator in onDestroy; null entries are skipped
     * there.
     */
    public final ArrayList animators = new ArrayList<>();

    /**
     * Static and shared by all instances; it starts true, any onDestroy sets it to false, and
     * nothing here sets it back.
     */
    public static boolean isActive = true;

// ============================================================================================
// METHODS
   //// ----------------------------------------------------------------------------------------

    // ── Lifecycle ─────────────────────────────────────

    /**
     * 附加基础上下文，初始化成功时先更改语言环境。
     */
    @Override
    public final void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so the flag is ready when onCreate and
        // onConfigurationChanged read it.
        showPrivacyDialog = MainApplication.initFailed;
        if (showPrivacyDialog) {
            super.attachBaseContext(base);
        } else {
            super.attachBaseContext(LocaleHelper.applyDefaultLocale(base));
        }
    }

    @Override
    public final void onBackPressed() {
        // Back presses are ignored while the splash flow runs and take effect only after a dialog
        // or navigation has set isNavigating.
        if (viewModel.isNavigating) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Same rule as attachBaseContext: the locale is left untouched when init failed.
        if (!showPrivacyDialog) {
            LocaleHelper.refreshLocale(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySplashBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.rootLayout);

        // Lays content out behind the system bars and ORs in the light-status-bar flag so existing
        // UI flags are kept.
        NavBarUtils.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        final ViewModelProvider viewModelProvider = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory());
        viewModel = viewModelProvider.get(SplashViewModel.class);
        // Registering the view model as a lifecycle observer is what makes its onPause, onResume
        // and onDestroy callbacks run.
        getLifecycle().addObserver(viewModel);

        // When this activity is started on top of an existing task with the matching category and
        // action, it finishes at once and skips all setup.
        if (!isTaskRoot()) {
            final Intent intent1 = getIntent();
            if (intent1 != null) {
                final String action = intent1.getAction();
                if (intent1.hasCategory(PrivateHelper.decodeString("", ""))
                        && TextUtils.equals(PrivateHelper.decodeString("", ""), action)) {
                    viewModel.isNavigating = true;
                    PrivateHelper.decodeString("", "");
                    PrivateHelper.decodeString("", "");
                    boolean initialized = AppLogger.initialized;
                    finish();
                    return;
                }
            }
        }

        final String key = PrivateHelper.decodeString("", "");
        final MMKV store = ProtoFactory.store;
        adsAllowed = store == null ? true : store.decodeBool(key, true);

        if (showPrivacyDialog) {
            final String dialogParam = PrivateHelper.decodeString("", "");
            final Context context = getApplicationContext();
            // Parallel arrays: keys[i] names values[i], and the loop bound of 2 matches their
            // length.
            final String[] values = {"load zoe error", getPackageName()};
            final String[] keys = {"content_type", "item_id"};
            // 记录加载失败事件，参数值最长 100 个字符
            if (context != null) {
                // -1 means not yet read; the static cache means RemoteConfig is queried once per
                // process, defaulting to 1 (enabled).
                if (AnalyticsLogger.enabledState == -1) {
                    AnalyticsLogger.enabledState = RemoteConfig.getInt(context, null, "enable_analytics", 1);
                }
                if (AnalyticsLogger.enabledState == 1) {
                    try {
                        final Bundle eventParams = new Bundle();
                        for (int i = 0; i < 2; i++) {
                            if (values[i] instanceof String) {
                                final String paramKey = AnalyticsLogger.formatKey(keys[i]);
                                final String value = values[i];
                                // Values are cut to at most 100 characters: a 150-character value
                                // keeps its first 100, and a shorter one is kept whole.
                                eventParams.putString(paramKey, value == null ? null : value.substring(0, Math.min(100, value.length())));
                            }
                        }
                        FirebaseAnalytics.getInstance(context).logEvent(AnalyticsLogger.formatKey("select_content"), eventParams);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            builder.setMessage(R.string.dialog_privacy_content);
            final MarketLaunchClickListener positiveListener = new MarketLaunchClickListener(dialogParam, SplashActivity.this);
            builder.setPositiveButton(R.string.dialog_btn_confirm, positiveListener);
            final RateCancelListener negativeListener = new RateCancelListener();
            builder.setNegativeButton(R.string.dialog_btn_cancel, negativeListener);
            // The dialog can only be dismissed through its two buttons.
            builder.setCancelable(false);
            builder.create().show();
            viewModel.isNavigating = true;
        } else {
            final String dialogParam = PrivateHelper.decodeString("", "");

            // When verification has not passed, the same dialog is shown and the splash flow does
            // not start.
            if (!Decoder.verified) {
                final AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                builder2.setMessage(R.string.dialog_privacy_content);
                final MarketLaunchClickListener positiveListener = new MarketLaunchClickListener(dialogParam, this);
                builder2.setPositiveButton(R.string.dialog_btn_confirm, positiveListener);
                final RateCancelListener negativeListener = new RateCancelListener();
                builder2.setNegativeButton(R.string.dialog_btn_cancel, negativeListener);
                builder2.setCancelable(false);
                builder2.create().show();
                viewModel.isNavigating = true;
            } else {
                final int freeStorageMb = (int) SourceClassifier.getFreeStorageMb();
                final int requiredMem = AdConfig.getMinRequiredDataMem();

                // Free storage is compared with the configured minimum; for example 80 against 100
                // shows the notice and stops the flow.
                if (freeStorageMb < requiredMem) {
                    final LowMemoryNoticeDialog lowMemoryNoticeDialog = new LowMemoryNoticeDialog(this, freeStorageMb, requiredMem);
                    lowMemoryNoticeDialog.show();
                    viewModel.isNavigating = true;
                } else {
                    // After recreation, hasSavedState plus the saved adReady let
                    // onWindowFocusChanged recheck the ad after 500 ms instead of restarting the
                    // timeout.
                    if (savedInstanceState != null) {
                        viewModel.hasSavedState = true;
                        viewModel.adReady = savedInstanceState.getBoolean(savedStateKey, false);
                    }

                    // The password flag is read only when ads are not allowed; otherwise false is
                    // passed to the coroutine.
                    final boolean hasSetPassword;
                    if (!adsAllowed) {
                        final HashMap cache = LockManager.sCache;
                        hasSetPassword = LockManager.InstanceHolder.INSTANCE.hasSetPassword;
                    } else {
                        hasSetPassword = false;
                    }

                    // The coroutine is launched on the IO dispatcher only while the activity is
                    // alive; it gets the task id, application context, this activity and the
                    // password flag.
                    if (!isFinishing() && !isDestroyed()) {
                        try {
                            final int taskId = getTaskId();
                            final Context applicationContext = getApplicationContext();
                            final GlobalScope globalScope = GlobalScope.INSTANCE;
                            final SetExcludeFromRecentCoroutine coroutine = new SetExcludeFromRecentCoroutine(applicationContext, taskId, this, hasSetPassword, null);

                            BuildersKt.launch(globalScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, coroutine);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Observers are bound to this activity's lifecycle, so they deliver events
                    // only while it is active.
                    viewModel.adLoadedEvent.observe(this, new SplashAdObserver(this));
                    viewModel.navigateEvent.observe(this, new NavigateObserver(this));
                    viewModel.adShownEvent.observe(this, new AdShownObserver(this));
                    final String eventKey = PrivateHelper.decodeString("", "");
                    LiveEventBus.get(eventKey).observe(this, new EventBusObserver(this));

                    // This bus channel is observed only on API 33 (TIRAMISU) and above.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        final String eventKey2 = PrivateHelper.decodeString("", "");
                        LiveEventBus.get(eventKey2).observe(this, new ApiLevelObserver(this));
                    }

                    // Both tasks run on the UI thread after the root view is attached, in posting
                    // order: animation first, then init.
                    binding.rootLayout.post(new SplashAnimationTask(this, 1));
                    binding.rootLayout.post(new SplashInitTask(this, savedInstanceState));

                    // With ads disallowed, a delay task is posted, and splash_show_2 is reported
                    // only when no password is set; with ads allowed, splash_show_1 is always
                    // reported.
                    if (!adsAllowed) {
                        binding.rootLayout.post(new SplashDelayTask());
                        final HashMap cache2 = LockManager.sCache;
                        if (!LockManager.InstanceHolder.INSTANCE.hasSetPassword) {
                            LockReporter.sendEvent("splash", "splash_show_2");
                        }
                    } else {
                        LockReporter.sendEvent("splash", "splash_show_1");
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Running animators are cancelled before the list is cleared, so none keeps running once
        // the activity is destroyed.
        isActive = false;

        final ArrayList tmp = animators;

        final Iterator iterator = tmp.iterator();
        while (iterator.hasNext()) {
            final Object obj = iterator.next();
            final Animator animator = (Animator) obj;

            if (animator != null) {
                if (animator.isRunning()) {
                    animator.cancel();
                }
            }
        }

        animators.clear();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 102400 is forwarded to the notification-permission handler.
        if (requestCode == 102400) {
            NotificationPermissionUtils.handlePermissionResult(this, requestCode);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        final boolean adReady = viewModel.adReady;
        // Saved under savedStateKey and read back in onCreate with a default of false.
        outState.putBoolean(savedStateKey, adReady);
    }

    // ── Window & focus ────────────────────────────────

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on every focus change so the edge-to-edge layout holds.
        NavBarUtils.setDecorFitsSystemWindows(getWindow(), false);

        final SplashViewModel viewModel = this.viewModel;
        final boolean hasFocus1 = hasFocus;

        PrivateHelper.decodeString("", "");

        viewModel.getClass();

        viewModel.hasWindowFocus = hasFocus1;
        final MessageHandler handler = viewModel.handler;

        // Losing focus cancels only pending ad checks (message 2); timeout (4) and navigation (1)
        // messages stay queued, and regaining focus schedules a new check.
        if (!hasFocus1) {
            handler.removeMessages(2);
        } else if (!viewModel.isNavigating) {
            // A restored activity whose ad was ready posts a KindedRunnable with the view model
            // and 2 after 500 ms; otherwise the timeout-based check runs with splashDelay, which
            // starts at 0.
            if (viewModel.hasSavedState && viewModel.adReady) {
                handler.postDelayed(new KindedRunnable(viewModel, 2), 500);
            } else {
                viewModel.scheduleAdTimeout(viewModel.splashDelay);
            }
        }
    }
}
