package download;

import java.util.concurrent.ThreadFactory;

import app.download3.ForegroundServiceConfig;
import app.m3u8.CostStrategy;

/** The download engine's set-up as the application fills it in at start. */
public final class ServiceBuilder {

    public static final class Builder {
        public CostStrategy.ConnectionFactory connectionFactory;
        public CostStrategy.CostCalculator costCalculator;
        /** The foreground notification of the download service (Android 8 and later). */
        public ForegroundServiceConfig foregroundConfig;
        /** Makes the threads that run the download tasks. */
        public ThreadFactory taskFactory;
    }
}
