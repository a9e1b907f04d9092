/*
 * Holds stateless static helpers for the download screens. formatSize and getDownloadDir read
 * MainApplication.appContext, so they rely on the application context being set. The URL helpers
 * cut off the path and parse the rest with java.net.URI, falling back to the trimmed string when
 * no host can be read.
 */
package app.download6;

import app.MainApplication;
import app.R;
import app.common.UserProfile;
import app.lifecycle.ContextColors;
import storage.StorageChecker;
import app.util4.ResourceUtil;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.net.URISyntaxException;

public final class DownloadUtils {
    /** Gives FileDownloader the application context before the download screen uses it. */
    public static void init(Context context) {
        FileDownloader.setup(context);
    }

    /**
     * Writes the Bundle as raw Parcel bytes. Returns true once the bytes are written and flushed,
     * and false if an Exception occurs. The stream is closed on each path, and any other Throwable
     * is rethrown after closing.
     */
    public static boolean saveBundle(Bundle bundle, File file) {
        boolean result;
        FileOutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(file);
                Parcel obtain = Parcel.obtain();
                obtain.writeBundle(bundle);
                fileOutputStream.write(obtain.marshall());
                fileOutputStream.flush();
                obtain.recycle();

                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                result = true;
            } catch (Exception e2) {
                result = false;

                if (fileOutputStream != null)
                    try {
                        fileOutputStream.close();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
            }

        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e4) {
                    e4.printStackTrace(); 
                }
            }
            throw th;

        }

        return result;
    }

    // Copy text to clipboard with label "URL"
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("URL", text);
        manager.setPrimaryClip(clip);
    }

    // Check if storage permission is granted (read + write external storage)
    public static boolean hasStoragePermission(Context context) {
        // When StorageChecker.usePublicDownloads() holds, no runtime permission is checked and
        // true is returned.
        if (StorageChecker.usePublicDownloads()) {
            return true;
        }
        return ContextColors.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextColors.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    // Format file size as short string (e.g. 1.2 MB) with kB normalized to KB
    public static String formatSize(long size) {
        // Example: a size that Formatter renders as '512 kB' is returned as '512 KB'. Other units
        // are left as Formatter writes them.
        String shortFileSize2 = Formatter.formatShortFileSize(MainApplication.appContext, size);
        return (!TextUtils.isEmpty(shortFileSize2) && shortFileSize2.contains("kB")) ? shortFileSize2.replace("kB", "KB") : shortFileSize2;
    }

    // Reduce a URL to its host; https URLs keep the scheme, others lose a leading www.
    public static String simplifyUrl(String url) {
        if ((url == null || url.isEmpty()) || url.equals("about:blank")) {
            return "";
        }
        boolean checkHttps = url.startsWith("https://");
        int schemeEnd = url.indexOf('/', 8);
        if (schemeEnd != -1) {
            url = url.substring(0, schemeEnd);
        }
        String host = null;
        try {
            host = new URI(url).getHost();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // An unparsable URL, or one without a host, comes back trimmed but otherwise unchanged.
        if (host == null || host.isEmpty()) {
            return url;
        }
        if (checkHttps) {
            return "https://" + host;
        }
        return host.startsWith("www.") ? host.substring(4) : host;
    }

    // Return the configured download directory, falling back to default if not set
    public static String getDownloadDir() {
        String fileDir = UserProfile.load(MainApplication.appContext).fileDir;
        if (TextUtils.isEmpty(fileDir)) {
            // With no configured directory, the folder is built under the public Downloads
            // directory, or under Movies if that is null. A configured fileDir is returned as
            // stored.
            File download = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (download == null) {
                download = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            }
            return new File(download, "/AppLock/Downloader").getAbsolutePath();
        }
        return fileDir;
    }

    // Extract host from URL, removing www. and m. prefixes
    public static String extractHost(String url) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        int schemeEnd = url.indexOf('/', 8);
        if (schemeEnd != -1) {
            url = url.substring(0, schemeEnd);
        }
        String host = null;
        try {
            host = new URI(url).getHost();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        if (host == null || host.isEmpty()) {
            return url;
        }
        if (host.startsWith("www.")) {
            host = host.substring(4);
        }
        if (host.startsWith("m.")) {
            return host.substring(2);
        }

        return host;
    }

    // Open system share chooser to share text
    public static void shareText(Context context, String text, String subject) {
        // Null text, or text that is empty, shares nothing.
        if (text != null) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setFlags(268435456);
            intent.setType("text/plain");
            if (subject != null) {
                intent.putExtra("android.intent.extra.SUBJECT", subject);
            }
            intent.putExtra("android.intent.extra.TEXT", text);
            try {
                // If startActivity fails, for example because no activity can handle the chooser,
                // the error is printed and not rethrown.
                context.startActivity(Intent.createChooser(intent, ResourceUtil.getStringRes(R.string.share)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
