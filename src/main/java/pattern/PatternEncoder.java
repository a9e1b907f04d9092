package pattern;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Turns a drawn pattern into text: its cell indexes in drawing order, or the MD5 of those, which
 * is what is stored as a pattern password.
 */
public final class PatternEncoder {
    private PatternEncoder() {
    }

    /** For example, an L drawn down the left column and along the bottom row gives "03678". */
    public static String toPatternString(PatternViewBase view, List<Integer> pattern) {
        StringBuilder builder = new StringBuilder(pattern.size());
        for (Integer cell : pattern) {
            builder.append(cell);
        }
        return builder.toString();
    }

    /** The lowercase hex MD5 of the pattern string. */
    public static String encode(PatternViewBase view, List<Integer> pattern) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(toPatternString(view, pattern).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
