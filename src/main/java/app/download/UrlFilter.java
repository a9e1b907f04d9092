package app.download;

/** Pages that are not worth a history entry: empty, about:, data:, javascript: and file: addresses. */
public final class UrlFilter {

    private UrlFilter() {
    }

    public static boolean isIgnoredUrl(String url) {
        if (url == null) {
            return true;
        }
        String lower = url.trim().toLowerCase(java.util.Locale.ROOT);
        return lower.isEmpty() || lower.startsWith("about:") || lower.startsWith("data:")
                || lower.startsWith("javascript:") || lower.startsWith("file:");
    }
}
