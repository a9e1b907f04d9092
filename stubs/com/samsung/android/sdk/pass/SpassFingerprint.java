// Stand-in for the Samsung Pass SDK (a device library, not served): no fingerprint reader, so nothing is registered and identification can't start.
package com.samsung.android.sdk.pass;

import android.content.Context;

public final class SpassFingerprint {
    public interface IdentifyListener {
        void onReady();

        void onStarted();

        void onCompleted();

        void onFinished(int status);
    }

    public SpassFingerprint(Context context) {
    }

    public boolean hasRegisteredFinger() {
        return false;
    }

    public void startIdentify(IdentifyListener listener) {
        throw new UnsupportedOperationException("Samsung Pass is not supported on this device");
    }

    /** Nothing can have started, so there is nothing to cancel. */
    public void cancelIdentify() {
    }
}
