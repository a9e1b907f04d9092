/*
 * Encoder that writes a SessionConfig into the encoding context as three named fields: performance
 * and crashlytics settings and the sampling rate.
 */
package app.sessions;

import java.io.IOException;

public final class SessionConfigEncoder implements P8.d_2 {
    public static final SessionConfigEncoder INSTANCE = new SessionConfigEncoder();
    public static final P8.c_2 PERFORMANCE_KEY = P8.c_2.a("performance");
    public static final P8.c_2 CRASHLYTICS_KEY = P8.c_2.a("crashlytics");
    public static final P8.c_2 SAMPLING_RATE_KEY = P8.c_2.a("sessionSamplingRate");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        SessionConfig sessionConfig = (SessionConfig) obj;
        P8.e_2 objectEncoderContext = (P8.e_2) obj2;
        objectEncoderContext.g(PERFORMANCE_KEY, sessionConfig.performance);
        objectEncoderContext.g(CRASHLYTICS_KEY, sessionConfig.crashlytics);
        // The sampling rate goes through d rather than g, which the two settings use; the context
        // method must stay matched to the field's type.
        objectEncoderContext.d(SAMPLING_RATE_KEY, sessionConfig.samplingRate);
    }
}
