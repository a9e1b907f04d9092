/*
 * Keeps the lock service running from a WorkManager job and occasionally starts AdMob setup. Each
 * doWork call asks LockServiceLauncher to start the service with a delay. On every rate-th run it
 * may preload the WebView provider and register an AdmobInitCallback. The static runCount counter
 * drives that interval and is shared by all worker instances. Every run ends by scheduling a
 * banner refresh and returning success.
 */
package com.talvelor.applock.lockservice;

import app.tasks.LockServiceLauncher;

import app.tasks.AdmobInitCallback;

import app.text.crypto.RemoteConfig;

import app.report.ErrorReporter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.lang.reflect.Method;

import app.MainApplication;

import ads2.AdManager;

import app.lock2.LockManager;

import app.adconfig.AdConfig;

import registry.ServiceRegistry;

/**
 * 保护 LockService 运行的 Worker（基于 WorkManager）。
 */
public class ServiceProtectWorker extends Worker {

    /**
     * doWork() 的执行次数，满足 {@code runCount % rate == 0} 时才尝试初始化 AdMob。
     */
    public static int runCount = 0;

    public ServiceProtectWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public final Result doWork() {
        LockServiceLauncher.getInstance().startLockServiceDelayed(getApplicationContext(), "serviceProtectWorker");

        // 远端配置的 AdMob 初始化间隔，为空或非法时使用 8
        int rate = 8;
        // The rate changes only when the remote string parses to a positive int, so zero, negative
        // or non-numeric values keep 8 and the modulo below never divides by zero; with "3", runs
        // 0, 3, 6 are eligible.
        String rateStr = RemoteConfig.getConfigValue("do_init_admob_rate", "8");
        if (!TextUtils.isEmpty(rateStr)) {
            try {
                int parsed = Integer.parseInt(rateStr);
                if (parsed > 0) {
                    rate = parsed;
                }
            } catch (Exception e) {
                // 解析失败保持默认值
            }
        }

        // AdMob 尚未初始化、到达间隔且相关开关都打开时，先预加载 WebView 再初始化 AdMob
        if (!AdManager.initialized && (runCount % rate == 0)) {
            // Locking must be enabled, and both remote and local ad switches must be on, before
            // any AdMob work starts.
            if (LockManager.Holder.INSTANCE.lockEnabled) {
                if (AdConfig.isRemoteSwitchOn("init_admob_by_protect_android", "30+")
                        && AdConfig.isAdAllEnabled()) {
                    ErrorReporter.log("ProtectWorker doWork initAdmob");
                    long startTime = System.currentTimeMillis();
                    try {
                        // Calls the hidden static WebViewFactory.getProvider through reflection so
                        // the WebView provider is loaded before AdMob starts.
                        Method getProvider = Class.forName("android.webkit.WebViewFactory")
                                .getDeclaredMethod("getProvider");
                        getProvider.setAccessible(true);
                        getProvider.invoke(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Registration sits in finally, so it happens even when the reflective
                        // preload throws; startTime is taken before the preload.
                        ServiceRegistry.register(MainApplication.appContext, new AdmobInitCallback(startTime));
                    }
                }
            }
        }
        // The counter is bumped after the check, so the very first run (runCount 0) is eligible.
        runCount++;
        AdManager.scheduleBannerRefresh();
        return Result.success();
    }
}
