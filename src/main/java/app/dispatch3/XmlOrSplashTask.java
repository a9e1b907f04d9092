/*
 * Id 0 returns Kl.c on a stored XmlPullParser and Kl. Any other id sets up the splash screen: it
 * installs a SplashAdCallback, stamps the view model's start time, makes the view model the splash
 * ad listener and sets PurchaseStore as the config. Then, unless a full-screen ad is showing, it
 * sends the SplashActivity call through the main-thread dispatcher, with a flag saying whether a
 * Bundle was passed.
 */
package app.dispatch3;

import android.os.Bundle;
import android.os.SystemClock;

import ads2.AdManager;
import ads2.PurchaseStore;
import ads2.SplashCallback;

import app.MainApplication;
import app.analytics.AnalyticsBridge;
import app.analytics.ConfigProvider;
import app.analytics.MainThreadDispatcher;

import applock.lockapps.fingerprint.password.applocker.SplashInitTask;
import applock.lockapps.fingerprint.password.applocker.SplashAdCallback;
import applock.lockapps.fingerprint.password.applocker.SplashViewModel;

import com.inmobi.media.Kl;

import org.xmlpull.v1.XmlPullParser;

import app.functions.Supplier;

public final class XmlOrSplashTask implements Supplier {
    public final int id;
    public final Object first;
    public final Object second;

    /**
     * The types of first and second depend on id: parser and Kl for 0, otherwise SplashInitTask
     * and a Bundle that may be null.
     */
    public XmlOrSplashTask(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                switch (0) {
                    default:
                        return Kl.c((XmlPullParser) this.first, (Kl) this.second);
                }
            default:
                switch (0) {
                    default:
                        SplashInitTask splashInitTask = (SplashInitTask) this.first;
                        PurchaseStore.helper = new SplashAdCallback(splashInitTask);
                        SplashViewModel splashViewModel = splashInitTask.activity.viewModel;
                        splashViewModel.getClass();
                        // uptimeMillis does not change when the wall clock is changed, so
                        // durations measured from this start time are not skewed.
                        splashViewModel.startTime = SystemClock.uptimeMillis();
                        AdManager.splashAdListener = splashViewModel;
                        PurchaseStore purchaseStore = PurchaseStore.Companion;
                        ConfigProvider.Companion.getClass();
                        ConfigProvider.ConfigProviderHolder.config = purchaseStore;
                        // While a full-screen ad is showing, the navigation flag and the
                        // dispatcher call are both skipped.
                        if (!AdManager.fullAdShowing) {
                            splashViewModel.isNavigating = false;
                            AnalyticsBridge.INSTANCE.getClass();
                            MainThreadDispatcher mainThreadDispatcher = AnalyticsBridge.dispatcher;
                            Bundle bundle = (Bundle) this.second;
                            if (mainThreadDispatcher != null) {
                                // The flag sent is bundle != null, so a null Bundle sends false.
                                mainThreadDispatcher.invokeMethod("SplashActivity", bundle != null, new SplashCallback());
                            } else {
                                // No dispatcher yet: initialize first, then retry
                                MainApplication.initFlutterEngine();
                                MainThreadDispatcher initializedDispatcher = AnalyticsBridge.dispatcher;
                                // If there is still no dispatcher after initialization, the call
                                // is dropped and null is returned.
                                if (initializedDispatcher != null) {
                                    initializedDispatcher.invokeMethod("SplashActivity", bundle != null, new SplashCallback());
                                }
                            }
                        }
                        return null;
                }
        }
    }
}
