package web;

import java.util.regex.Pattern;

/**
 * Addresses the browser loads as typed: group 1 is the scheme with its separator (http://,
 * https://, file://, or about:, data:, inline:, javascript:), group 2 the rest.
 */
public final class UrlPatterns {

    public static final Pattern pattern = Pattern.compile(
            "(?i)((?:http|https|file)://|(?:inline|data|about|javascript):)(.*)", Pattern.DOTALL);

    private UrlPatterns() {
    }
}
