/*
 * Adapts a per-code-point writer to the ColumnWriter contract. write reads the code point at index
 * and returns 1 when writeCodePoint handles it, or 0 otherwise.
 */
package app.csv;

import java.io.IOException;
import java.io.StringWriter;

public abstract class CodePointWriter extends ColumnWriter {
    public abstract boolean writeCodePoint(int codePoint, StringWriter stringWriter) throws IOException;

    @Override
    public final int write(String input, int index, StringWriter stringWriter) throws IOException {
        return writeCodePoint(input.codePointAt(index), stringWriter) ? 1 : 0;
    }
}
