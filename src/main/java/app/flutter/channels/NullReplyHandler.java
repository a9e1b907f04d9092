/*
 * Handler that answers every method call by passing null to result.c.
 */
package app.flutter.channels;

import java.io.IOException;

public final class NullReplyHandler implements mf.k_2.c_2 {
    @Override
    public final void a(mf.i_2 methodCall, mf.j_2 result) throws IOException {
        result.c(null);
    }
}
