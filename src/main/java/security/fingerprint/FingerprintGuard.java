/*
 * Holds a mutable Context and two nested types, the abstract FingerprintCallback and
 * CallbackHolder.
 */
package security.fingerprint;

import android.content.Context;

public final class FingerprintGuard {

    public Context context;

    public abstract static class FingerprintCallback {
    }

    public static final class CallbackHolder {
    }
}
