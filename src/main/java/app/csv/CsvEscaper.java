/*
 * Escapes and unescapes CSV fields with the double-quote convention. On the way out, a value
 * containing a comma, quote, CR or LF is wrapped in quotes and its inner quotes are doubled. On
 * the way back, surrounding quotes are stripped and doubled quotes collapse to one. Both
 * directions use needsQuoting, which scans for any of SPECIAL_CHARS.
 */
package app.csv;

import app.cue.StringUtils;

import text.regex.StringReplacer;

import java.io.StringWriter;

public final class CsvEscaper {
    public static final String QUOTE = String.valueOf('\"');
    public static final String DOUBLED_QUOTE = StringUtils.concat(QUOTE, QUOTE);
    public static final char[] SPECIAL_CHARS = {',', '\"', '\r', '\n'};

    public static final class AlwaysQuoteEscaper extends ValueWriter {
        @Override
        public final void writeValue(String input, StringWriter stringWriter) {
            // Quotes are added only when needed. For example, a,"b is written as "a,""b", while
            // abc is written unchanged.
            String value = input.toString();
            if (CsvEscaper.needsQuoting(value, CsvEscaper.SPECIAL_CHARS)) {
                // Character code 34 is the double quote that opens and closes the wrapped value.
                stringWriter.write(34);
                stringWriter.write(StringReplacer.replace(value, CsvEscaper.QUOTE, CsvEscaper.DOUBLED_QUOTE));
                stringWriter.write(34);
                return;
            }
            stringWriter.write(value);
        }
    }

    public static final class QuotedFieldEscaper extends ValueWriter {
        @Override
        public final void writeValue(String input, StringWriter stringWriter) {
            // Only a value that both starts and ends with a quote is unwrapped. For example,
            // "x,""y" becomes x,"y, and "xy" becomes xy with no replacement.
            if (input.charAt(0) == '\"' && input.charAt(input.length() - 1) == '\"') {
                String value = input.subSequence(1, input.length() - 1).toString();
                if (CsvEscaper.needsQuoting(value, CsvEscaper.SPECIAL_CHARS)) {
                    // Doubled quotes are collapsed only when the inner text contains a special
                    // character, since any quote inside already counts as one.
                    stringWriter.write(StringReplacer.replace(value, CsvEscaper.DOUBLED_QUOTE, CsvEscaper.QUOTE));
                    return;
                } else {
                    stringWriter.write(value);
                    return;
                }
            }
            stringWriter.write(input.toString());
        }
    }

    public static boolean needsQuoting(String value, char[] searchChars) {
        // A null or empty value, or a null or empty search set, gives false.
        if (!(value == null || value.length() == 0 || searchChars == null || (searchChars.length) == 0)) {
            int length = value.length();
            int searchLength = searchChars.length;
            int lastIndex = length - 1;
            int lastSearchIndex = searchLength - 1;
            // Each character of the value is compared against every search character, and the
            // first match returns true.
            for (int index = 0; index < length; index++) {
                char charAt = value.charAt(index);
                int searchIndex = 0;
                while (searchIndex < searchLength) {
                    // a high surrogate only counts when its low surrogate matches too
                    if (searchChars[searchIndex] == charAt && (!Character.isHighSurrogate(charAt) || searchIndex == lastSearchIndex || (index < lastIndex && searchChars[searchIndex + 1] == value.charAt(index + 1)))) {
                        return true;
                    }
                    searchIndex++;
                }
            }
        }
        return false;
    }
}
