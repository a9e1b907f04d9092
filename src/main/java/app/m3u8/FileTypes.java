package app.m3u8;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * File kinds the downloader knows by extension. The lists hold extensions with their dot, so a
 * path can be tested with endsWith. Kinds: 2 video, 3 image, 4 audio, 5 app package, 6 archive,
 * 7 text, 100 unknown.
 */
public final class FileTypes {

    private static final FileTypes INSTANCE = new FileTypes();

    public final List<String> videoExtensions = Arrays.asList(
            ".mp4", ".m4v", ".mkv", ".webm", ".3gp", ".mov", ".avi", ".flv", ".wmv", ".ts", ".mpg", ".mpeg");
    public final List<String> audioExtensions = Arrays.asList(
            ".mp3", ".m4a", ".aac", ".wav", ".ogg", ".opus", ".flac", ".amr");
    public final List<String> imageExtensions = Arrays.asList(
            ".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp");
    public final List<String> archiveExtensions = Arrays.asList(".zip", ".rar", ".7z", ".tar", ".gz");
    public final List<String> textExtensions = Arrays.asList(".txt", ".srt", ".vtt");

    /** The media lists under the names the scanners use: video, audio, image. */
    public final List<String> videoSuffixes = videoExtensions;
    public final List<String> audioSuffixes = audioExtensions;
    public final List<String> imageSuffixes = imageExtensions;
    public final List<String> primaryExtensions = videoExtensions;
    public final List<String> secondaryExtensions = audioExtensions;
    public final List<String> tertiaryExtensions = imageExtensions;

    private FileTypes() {
    }

    public static FileTypes getInstance() {
        return INSTANCE;
    }

    /** extension is given without its dot, as MimeTypeMap gives it. */
    public boolean isImageExtension(String extension) {
        return !TextUtils.isEmpty(extension)
                && imageExtensions.contains("." + extension.toLowerCase(Locale.ROOT));
    }

    public int getFileType(String fileName) {
        if (TextUtils.isEmpty(fileName) || fileName.lastIndexOf('.') < 0) {
            return 100;
        }
        String ext = fileName.substring(fileName.lastIndexOf('.')).toLowerCase(Locale.ROOT);
        if (videoExtensions.contains(ext)) {
            return 2;
        } else if (imageExtensions.contains(ext)) {
            return 3;
        } else if (audioExtensions.contains(ext)) {
            return 4;
        } else if (ext.equals(".apk")) {
            return 5;
        } else if (archiveExtensions.contains(ext)) {
            return 6;
        } else if (textExtensions.contains(ext)) {
            return 7;
        }
        return 100;
    }

    /** The extension, with its dot, for a file of this kind and MIME type. */
    public String getExtension(int type, String mimeType) {
        if (!TextUtils.isEmpty(mimeType)) {
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (!TextUtils.isEmpty(ext)) {
                return "." + ext;
            }
        }
        if (type == 3) {
            return ".jpg";
        } else if (type == 4) {
            return ".mp3";
        }
        return ".mp4";
    }
}
