package utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

/**
 * The default home app: cachedPackage holds its package once resolved ("" or null before).
 */
public final class LauncherUtils {
    public static String cachedPackage;

    /** Whether this app is the default home app (its built-in launcher). */
    public static boolean isLauncher(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            ResolveInfo info = context.getPackageManager().resolveActivity(intent, 65536);
            return info != null && info.activityInfo != null && context.getPackageName().equals(info.activityInfo.packageName);
        } catch (Exception e) {
            return false;
        }
    }
}
