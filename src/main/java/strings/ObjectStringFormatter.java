package strings;

/** Appends a value and a suffix to a builder and returns the builder's text. */
public final class ObjectStringFormatter {

    public static String build(StringBuilder builder, Object value, Object suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String append(StringBuilder builder, Object value, Object suffix) {
        return build(builder, value, suffix);
    }

    public static String appendAll(StringBuilder builder, Object value, Object suffix) {
        return build(builder, value, suffix);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, Object suffix) {
        return build(builder, value, suffix);
    }

    public static String concat(StringBuilder builder, Object value, Object suffix) {
        return build(builder, value, suffix);
    }
}
