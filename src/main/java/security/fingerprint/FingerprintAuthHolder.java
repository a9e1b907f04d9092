/*
 * Holds the GuardCallback that FingerprintAuthCallback forwards to; the reference is final and set
 * once at construction.
 */
package security.fingerprint;

import app.datastore.DataStorePreference;
import fingerprint3.FingerprintHelper;

public final class FingerprintAuthHolder extends DataStorePreference {
    public final FingerprintHelper.GuardCallback callback;

    public FingerprintAuthHolder(FingerprintHelper.GuardCallback location) {
        this.callback = location;
    }
}
