/*
 * Null-checks its three arguments, then writes an X-Cloud-Trace-Context header through the setter.
 * The value is a 32-character part filled by i_2.b at offsets 0 and 16, a slash, the span id in
 * unsigned decimal, then ";o=" and "0".
 */
package trace.propagation;

import com.google.api.client.http.HttpHeaders;

import coroutine.I_2;

import app.cue.StringFormatter;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import app.trace2.i_2;
import app.trace2.p_2;
import app.trace2.w_2;

public final class TraceContextPropagator extends xf.a_2 {
    /**
     * Names the single header this propagator writes, as an immutable one-element list.
     */
    public static final List<String> traceHeaderNames = Collections.singletonList("X-Cloud-Trace-Context");

    static {
        new w_2.a_2(w_2.a_2.b);
    }

    @Override
    public final void a(p_2 spanContext, HttpHeaders headers, xf.a_2.a_3 setter) {
        I_2.g(spanContext, "spanContext");
        I_2.g(setter, "setter");
        I_2.g(headers, "carrier");
        StringBuilder sb = new StringBuilder();
        char[] cArr = new char[32];
        i_2.b(cArr, 0);
        i_2.b(cArr, 16);
        sb.append(new String(cArr));
        sb.append('/');
        StringBuilder sb2 = sb;
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.put(new byte[8]);
        long spanId = buffer.getLong(0);
        String spanIdText;
        if (spanId == 0L) {
            spanIdText = "0";
        } else if (spanId > 0L) {
            spanIdText = Long.toString(spanId, 10);
        } else {
            // unsigned decimal form of a negative long
            char[] digits = new char[64];
            // An unsigned shift followed by division by 5 gives the unsigned quotient by 10
            // without overflow. For example, for -1 (2^64-1) the quotient is 1844674407370955161
            // and the last digit is 5.
            long quotient = (spanId >>> 1) / 5;
            long radix = 10;
            int pos = 63;
            digits[63] = Character.forDigit((int) (spanId - quotient * radix), 10);
            // The remaining digits are filled right to left, and the string starts at the last
            // index written.
            for (; quotient > 0L; quotient /= radix) {
                pos--;
                digits[pos] = Character.forDigit((int) (quotient % radix), 10);
            }
            spanIdText = new String(digits, pos, 64 - pos);
        }
        setter.put(headers, "X-Cloud-Trace-Context", StringFormatter.join(sb2, spanIdText, ";o=", "0"));
    }
}
