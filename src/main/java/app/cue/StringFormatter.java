package app.cue;

/** Appends the parts, in order, to the given builder and returns the whole text. */
public final class StringFormatter {
    public static String concat(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String join(StringBuilder builder, String... parts) {
        return concat(builder, parts);
    }
}
