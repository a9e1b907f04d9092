/*
 * Configures the app's download service once the base application has started. One OkHttp builder
 * with 30-second timeouts and connection retry is wrapped in an HttpConnection.Factory. That
 * factory and a DownloadCostCalculator bound to this application are set on the builder returned
 * by DownloadServiceHolder.setup. From API 26 a foreground-service notification config and
 * SplashAdFactory are added. Older devices get SplashInitFactory and no foreground config. If
 * setup throws, the application context is stored in CostStrategy and the error is only printed,
 * so startup goes on.
 */
package applock.lockapps.fingerprint.password.applocker;

import app.MainApplication;

import app.common.HttpConnection;

import app.download3.ForegroundServiceConfig;

import download.ServiceBuilder;

import app.m3u8.CostStrategy;

import app.callback.PrivateHelper;

import app.util2.IconDisguise;

import splash.SplashAdFactory;

import splash.SplashInitFactory;

import okhttp3.OkHttpClient;

import downloader.DownloadServiceHolder;

import download.cost.DownloadCostCalculator;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import java.util.concurrent.TimeUnit;

public class AppApplication extends MainApplication {

// ============================================================================================
// METHODS
   //// ----------------------------------------------------------------------------------------

    @Keep
    public int mzNightModeUseOf() {
        // Always returns 0; @Keep stops code shrinking from removing or renaming it, so a lookup
        // by name still finds it.
        return 0;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        tag = PrivateHelper.decodeString("", "");

        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // The builder is handed unbuilt to HttpConnection.Factory in both branches, so these
            // 30000 ms limits and the retry flag apply to whatever client that factory builds.
            builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
            builder.readTimeout(30000, TimeUnit.MILLISECONDS);
            builder.writeTimeout(30000, TimeUnit.MILLISECONDS);
            builder.retryOnConnectionFailure(true);

            // API 26 及以上额外设置前台服务配置
            final boolean sdkAbove = Build.VERSION.SDK_INT >= 26;

            if (sdkAbove) {
                final String channelId = PrivateHelper.decodeString("", "");
                final String channelName = PrivateHelper.decodeString("", "");

                // Obtains the singleton before the static icon id is read.
                IconDisguise.getInstance().getClass();
                int iconResId = IconDisguise.getIconResId();

                ForegroundServiceConfig config = new ForegroundServiceConfig();
                config.notificationChannelId = channelId;
                config.notificationChannelName = channelName;
                // An id of 0 means no icon resource, so a platform drawable is used and the
                // notification always gets a valid icon.
                config.iconResId = iconResId == 0 ? android.R.drawable.arrow_down_float : iconResId;
                config.enabled = true;
                config.notification = null;

                // The two branches set the same connection factory and cost calculator and differ
                // only in foreground config and task factory; a change to one usually belongs in
                // both.
                ServiceBuilder.Builder serviceBuilder = DownloadServiceHolder.setup(this);
                serviceBuilder.connectionFactory = new HttpConnection.Factory(builder);

                DownloadCostCalculator downloadCost = new DownloadCostCalculator();
                downloadCost.application = this;
                serviceBuilder.costCalculator = downloadCost;

                serviceBuilder.foregroundConfig = config;
                serviceBuilder.taskFactory = new SplashAdFactory();
            } else {
                ServiceBuilder.Builder serviceBuilder = DownloadServiceHolder.setup(this);
                serviceBuilder.connectionFactory = new HttpConnection.Factory(builder);

                DownloadCostCalculator downloadCost = new DownloadCostCalculator();
                downloadCost.application = this;
                serviceBuilder.costCalculator = downloadCost;
                serviceBuilder.taskFactory = new SplashInitFactory();
            }
        } catch (Exception e) {
            // A null application context is rethrown as IllegalArgumentException and is not caught
            // here, so it leaves onCreate.
            Context applicationContext = getApplicationContext();
            if (applicationContext == null) {
                throw new IllegalArgumentException("the provided context must not be null!");
            }
            CostStrategy.context = applicationContext.getApplicationContext();

            // Any other failure is only printed, and the download service may stay partly
            // configured.
            e.printStackTrace();
        }
    }
}
