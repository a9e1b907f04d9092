package app.referrer;

import android.content.Context;

import app.MainApplication;
import app.analytics.AnalyticsBridge;

/** Reports where this install came from as analytics user properties: its source flag and referrer. */
public final class AttributionReporter {

    /** The form R8 left for report(flag, referrer) with its optional arguments; those are unused. */
    public static void report(AttributionReporter reporter, int flag, String referrer, int source, int defaultsMask) {
        reporter.report(flag, referrer);
    }

    public void report(int flag, String referrer) {
        Context context = MainApplication.appContext;
        if (context == null) {
            return;
        }
        AnalyticsBridge.INSTANCE.setAnalyticsProperty(context, "bu_flag", String.valueOf(flag));
        // User property values are at most 36 characters long.
        String value = referrer == null ? "" : referrer;
        AnalyticsBridge.INSTANCE.setAnalyticsProperty(context, "install_referrer", value.substring(0, Math.min(36, value.length())));
    }
}
