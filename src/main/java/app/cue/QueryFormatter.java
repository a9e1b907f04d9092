package app.cue;

/**
 * Starts a StringBuilder with three parts, for texts (SQL, JavaScript URLs) that callers go on
 * appending to.
 */
public final class QueryFormatter {
    public static StringBuilder builderOf(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
