/*
 * Wraps android.os.Trace so section names are shortened and normalized before use. As an
 * AutoCloseable, its close call ends the section most recently begun on the current thread.
 */
package app.trace;

import android.content.Context;
import android.os.Trace;

import tracing.SectionNames;

public final class TraceSection implements AutoCloseable {
    private static final int MAX_SECTION_NAME_LEN = 127;

    public static void beginSection(String sectionName) {
        Trace.beginSection(SectionNames.normalize(truncateLabel(sectionName)));
    }

    /** Marks the first start after install in the system trace (a section that ends at once). */
    public static void start(Context context) {
        beginSection(context.getPackageName() + ":first_install");
        Trace.endSection();
    }

    public static String truncateLabel(String sectionName) {
        // Names of 124 characters or more are cut to 124 with "..." appended, so a 130-character
        // name becomes 127 characters long.
        return sectionName.length() < (MAX_SECTION_NAME_LEN - 3) ? sectionName : sectionName.substring(0, MAX_SECTION_NAME_LEN - 3) + "...";
    }

    @Override
    public void close() {
        Trace.endSection();
    }
}
