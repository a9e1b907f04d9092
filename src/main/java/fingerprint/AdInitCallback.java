/*
 * Runs as a Kotlin Function0 callback: it sets AdManager.initialized, logs through ErrorReporter,
 * and loads a banner only if the captured activity is neither destroyed nor finishing; it returns
 * null.
 */
package fingerprint;

import android.app.Activity;


import kotlin.jvm.functions.Function0;
import ads2.AdManager;
import app.log.AppLogger;
import app.lockwindow.BannerAdManager;
import app.report.ErrorReporter;

public final class AdInitCallback implements Function0 {
    public final Activity activity;

    public AdInitCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AdManager.initialized = true;
        boolean unused = AppLogger.initialized;
        ErrorReporter.log("ThirdLock, Admob.init.OK, init by reloadAdMustInit");
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            BannerAdManager.getInstance().loadBanner(false);
        }
        return null;
    }
}
