package app.m3u8;

import android.net.Uri;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;

/**
 * Names that the download engine gives a task, from the served FileDownloader: a task's id comes
 * from its address (for a video task, its JSON) and its file path, and an unfinished download is
 * written to the file's temp path first.
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    public static int getTaskId(String url, String path) {
        return FileDownloadUtils.generateId(url, path);
    }

    public static int taskKey(String url, String path) {
        return getTaskId(url, path);
    }

    public static int buildKey(String url, String path) {
        return getTaskId(url, path);
    }

    public static int deriveKey(String url, String path) {
        return getTaskId(url, path);
    }

    public static int encode(String url, String path) {
        return getTaskId(url, path);
    }

    public static int encrypt(String url, String path) {
        return getTaskId(url, path);
    }

    public static int buildFilePath(String url, String path) {
        return getTaskId(url, path);
    }

    /** Where the file is written while it downloads. */
    public static String tempPath(String path) {
        return FileDownloadUtils.getTempPath(path);
    }

    public static String transformPath(String path) {
        return tempPath(path);
    }

    public static String encryptPath(String path) {
        return tempPath(path);
    }

    public static Uri toFileUri(String path) {
        return Uri.fromFile(new File(path));
    }
}
