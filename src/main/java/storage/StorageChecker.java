package storage;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

/** Where downloads go and how much room the shared storage has. */
public final class StorageChecker {

    /**
     * From Android 10 apps write to shared storage through its public folders only, so downloads
     * go to the public Downloads folder there.
     */
    public static boolean usePublicDownloads() {
        return Build.VERSION.SDK_INT >= 29;
    }

    /** The shared storage's free and total space in MB, as "free/total"; "unknown" when unreadable. */
    public static String getStorageInfo() {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long free = stat.getAvailableBytes() / (1024 * 1024);
            long total = stat.getTotalBytes() / (1024 * 1024);
            return free + "/" + total;
        } catch (RuntimeException e) {
            return "unknown";
        }
    }
}
