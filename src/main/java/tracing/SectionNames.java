package tracing;

/** Trace section names as the system trace can carry them: one line, no '|' (the field separator). */
public final class SectionNames {
    public static String normalize(String name) {
        return name.replace('|', ' ').replace('\n', ' ').replace('\r', ' ').replace('\0', ' ');
    }
}
