/*
 * Chains several column writers and lets the first one that consumes input at a given index do the
 * writing. write returns that writer's count, or 0 when no writer acts.
 */
package app.csv;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeColumnWriter extends ColumnWriter {
    public final ArrayList writers = new ArrayList();

    public CompositeColumnWriter(ColumnWriter... writers) {
        // Null arguments are dropped here, so write never has to check for null.
        for (ColumnWriter columnWriter : writers) {
            if (columnWriter != null) {
                this.writers.add(columnWriter);
            }
        }
    }

    @Override
    public final int write(String input, int index, StringWriter stringWriter) throws IOException {
        Iterator it = this.writers.iterator();
        while (it.hasNext()) {
            int consumed = ((ColumnWriter) it.next()).write(input, index, stringWriter);
            // Writers are tried in constructor order, and the first nonzero count stops the loop,
            // so later writers are not called.
            if (consumed != 0) {
                return consumed;
            }
        }
        return 0;
    }
}
