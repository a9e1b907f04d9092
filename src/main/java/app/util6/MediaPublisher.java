package app.util6;

import android.content.pm.PackageManager;
import android.net.Uri;

import app.core.App;

/**
 * Media store and package queries on the application context.
 */
public final class MediaPublisher {

    /** Tells observers of the media store that the saved item at this uri is ready. */
    public static void publish(Uri uri) {
        App.getContext().getContentResolver().notifyChange(uri, null);
    }

    /** Whether an app with this package name is installed. */
    public static boolean isAppInstalled(String packageName) {
        try {
            App.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
