package face;

import android.content.pm.PackageManager;
import android.os.Build;

import app.MainApplication;

/**
 * Whether the device has face authentication hardware.
 */
public final class FaceUtils {
    public static boolean isFaceIdSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && MainApplication.appContext != null
                && MainApplication.appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FACE);
    }
}
