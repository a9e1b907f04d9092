package androidx.core.app;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Region checks of the app (RegionDetector): a region holds when the remote setting forces it, or when the SIM's
 * country, else the device locale's, is that region's.
 */
public final class ZoeUtils {

    private static boolean inRegion(Context context, String simCountry, boolean forced, String region) {
        if (forced) {
            return true;
        }
        String country = !TextUtils.isEmpty(simCountry) ? simCountry
                : context.getResources().getConfiguration().getLocales().get(0).getCountry();
        return region.equals(country.toUpperCase(Locale.ROOT));
    }

    /** China */
    public static boolean b(Context context, String simCountry, boolean forced) {
        return inRegion(context, simCountry, forced, "CN");
    }

    /** Singapore */
    public static boolean c(Context context, String simCountry, boolean forced) {
        return inRegion(context, simCountry, forced, "SG");
    }

    /** United States */
    public static boolean d(Context context, String simCountry, boolean forced) {
        return inRegion(context, simCountry, forced, "US");
    }
}
