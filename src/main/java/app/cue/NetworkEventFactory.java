/*
 * Creates an empty NetworkEvent builder from the platform media metrics API.
 */
package app.cue;

import android.media.metrics.NetworkEvent;

public final class NetworkEventFactory {
    public static NetworkEvent.Builder createNetworkBuilder() {
        return new NetworkEvent.Builder();
    }
}
