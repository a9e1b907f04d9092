package app.video;

/**
 * Cleans a media address taken from page script: JSON-escaped slashes and HTML-escaped
 * ampersands are turned back into plain characters.
 */
public final class ExperimentFlags {
    public static String normalizeUrl(String url) {
        return url.replace("\\/", "/").replace("&amp;", "&").trim();
    }
}
