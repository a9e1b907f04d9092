package app.util6;

import android.os.Build;

public final class RomUtil {
    /**
     * Huawei and Honor ROMs keep a second WebView data directory beside the standard one, so both
     * are checked for a lock held by another process.
     */
    public static boolean usesAlternateWebViewDir() {
        String manufacturer = Build.MANUFACTURER;
        return "huawei".equalsIgnoreCase(manufacturer) || "honor".equalsIgnoreCase(manufacturer);
    }
}
