// Stand-in for the InMobi ads SDK (not served here): the timeout settings read from its config, with a default.
package com.inmobi.unification.sdk.model.initialization;

import org.json.JSONObject;

public final class TimeoutConfigurations {
    private final JSONObject config;
    private final int defaultTimeout;

    private TimeoutConfigurations(JSONObject config, int defaultTimeout) {
        this.config = config;
        this.defaultTimeout = defaultTimeout;
    }

    /** Reads timeouts from the config, with defaultTimeout for those it lacks. */
    public static TimeoutConfigurations a(JSONObject config, int defaultTimeout) {
        return new TimeoutConfigurations(config, defaultTimeout);
    }
}
