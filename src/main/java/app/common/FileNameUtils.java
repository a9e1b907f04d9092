/*
 * Builds and cleans file names for downloads. guessFileName starts from the platform's URL-based
 * guess and, when a MIME type is given, makes the extension agree with it through MimeTypeMap.
 * sanitizeFileName replaces reserved and control characters, then shortens long names in the
 * middle to fit a byte limit. The limit is read once from remote config and cached in
 * AppSettings.maxFileNameLength.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import java.nio.charset.StandardCharsets;

import config.RemoteConfig;

public final class FileNameUtils {
    /**
     * Names whose dotIndex is 0, 1 or -1, and calls with a null or empty MIME type, return the
     * platform guess unchanged.
     */
    public static String guessFileName(String url, String mimeType) {
        String fileName = URLUtil.guessFileName(url, "", mimeType);
        int dotIndex = fileName.lastIndexOf(46);
        if (mimeType != null && !mimeType.isEmpty() && dotIndex > 1 && dotIndex < fileName.length()) {
            MimeTypeMap singleton = MimeTypeMap.getSingleton();
            String nameWithoutExt = fileName.substring(0, dotIndex);
            String ext = fileName.substring(dotIndex + 1);
            // When the MIME type already matches the existing extension, the name is rebuilt
            // unchanged. Otherwise the extension is replaced with the MIME type's own extension
            // when the map knows one. For example, "clip.bin" with "video/mp4" becomes "clip.mp4".
            if (mimeType.equals(singleton.getMimeTypeFromExtension(ext))) {
                fileName = CacheCommandHandler.concat(nameWithoutExt, ".", ext);
            } else {
                String mimeExt = singleton.getExtensionFromMimeType(mimeType);
                if (!(mimeExt == null || mimeExt.equals(ext))) {
                    fileName = CacheCommandHandler.concat(nameWithoutExt, ".", mimeExt);
                }
            }
        }
        return fileName;
    }

    public static String sanitizeFileName(Context context, String input) {
        // Empty input and the names "." and ".." all map to the fixed "(invalid)" name.
        if (TextUtils.isEmpty(input) || ".".equals(input) || "..".equals(input)) {
            return "(invalid)";
        }
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Control characters 0–31, 127, the space and the listed punctuation each become '_'.
            // The c < 0 test can never hold for a char.
            if ((c < 0 || c > 31) && !(c == ' ' || c == '\"' || c == '#' || c == '$' || c == '&' || c == '\'' || c == '*' || c == '/' || c == ':' || c == '<' || c == '>' || c == '?' || c == '\\' || c == '|' || c == 127)) {
                sb.append(c);
            } else {
                sb.append('_');
            }
        }
        // A value of 0 means "not loaded yet". A remote value of 0 also falls back to 120, so the
        // cached limit is never 0 after this block.
        if (AppSettings.maxFileNameLength == 0) {
            AppSettings.maxFileNameLength = RemoteConfig.getInstance().getInt(context, 120, "max_fn_l");
            if (AppSettings.maxFileNameLength == 0) {
                AppSettings.maxFileNameLength = 120;
            }
        }
        int max = AppSettings.maxFileNameLength;
        byte[] bytes = sb.toString().getBytes(StandardCharsets.UTF_8);
        // The limit counts UTF-8 bytes, not characters. Middle characters are deleted until at
        // most max-3 bytes remain, then "..." is inserted in the middle. For example, 130 ASCII
        // characters with max 120 lose 13 characters to reach 117, then grow to 120.
        if (bytes.length > max) {
            int wantedLen = max - 3;
            while (bytes.length > wantedLen) {
                sb.deleteCharAt(sb.length() / 2);
                bytes = sb.toString().getBytes(StandardCharsets.UTF_8);
            }
            sb.insert(sb.length() / 2, "...");
        }
        return sb.toString();
    }
}
