/*
 * When invoked, reads the install referrer and records it in LocationHolder and in the
 * install_referrer preferences. It marks an organic install with source flag 3 and passes the
 * referrer on to ReferrerDispatcher. The static fields and loadCachedReferrer keep their own
 * copies in this class; invoke writes LocationHolder's fields, not these.
 */
package app.referrer;

import android.content.Context;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.util4.SourceClassifier;

import java.util.LinkedHashMap;

public final class ReferrerInitializer implements Function0 {
    /** The install's source as SourceClassifier.classifySource names it; -1 until known. */
    public static int buFlag = -1;
    /** Play's install referrer. */
    public static String referrer = "";
    /** Meta's install referrer. */
    public static String metaReferrer = "";
    /** Play's install referrer as it was last reported. */
    public static String cachedReferrer = "";
    public static final AttributionReporter reporter = new AttributionReporter();

    public final Context context;

    /** Where the referrers and the source flag are kept (LocationHolder.preferences edits the same file). */
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("install_referrer", Context.MODE_PRIVATE);
    }

    public static void loadCachedReferrer(Context context) {
        String cached = prefs(context).getString("fl_cached_referrer", "");
        // A missing key yields the empty-string default, and a null result is also turned into an
        // empty string, so this assignment never stores null.
        cachedReferrer = cached == null ? "" : cached;
    }

    public ReferrerInitializer(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        String str = LocationHolder.referrerKey;
        Context context = this.context;
        String installReferrer = ReferrerSource.getInstallReferrer(context, str);
        // A missing referrer becomes an empty string, so the classifier and the dispatcher below
        // always get a non-null value.
        if (installReferrer == null) {
            installReferrer = "";
        }
        LocationHolder.referrer = installReferrer;
        LocationHolder.preferences(context).putString("fl_meta_referrer", installReferrer).apply();
        if (SourceClassifier.isOrganicSource(LocationHolder.referrer)) {
            AttributionReporter.report(reporter, 3, LocationHolder.referrer, 1, 24);
            // The flag is set in memory and written under bu_flag with apply, which saves
            // asynchronously. A non-organic referrer leaves both unchanged.
            LocationHolder.flag = 3;
            LocationHolder.preferences(context).putInt("bu_flag", 3).apply();
        }
        LinkedHashMap linkedHashMap = ReferrerDispatcher.entries;
        // Dispatch runs whether or not the install was organic, always with the referrer stored
        // above.
        ReferrerDispatcher.dispatch(LocationHolder.referrerKey, LocationHolder.referrer);
        return Unit.INSTANCE;
    }
}
