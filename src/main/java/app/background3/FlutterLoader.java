/*
 * Holds the state used to start a Flutter engine: the FlutterJNI handle, the executor for
 * background work, and fields for the start time, a completion flag, the pending result and the
 * settings. Construction only wires the JNI handle and the executor and sets initialized to false.
 * The other fields keep their defaults until they are assigned elsewhere.
 */
package app.background3;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.FlutterJNI;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class FlutterLoader {
    public final ExecutorService executorService;
    public final FlutterJNI flutterJNI;
    public long initTimeMillis;
    public boolean initialized;
    public Future<InitResult> initResult;
    public Settings2 settings;

    /**
     * Result of initialization: the paths of the app storage directory and the engine caches
     * directory.
     */
    public static final class InitResult {
        public final String appStoragePath;
        public final String engineCachesPath;

        public InitResult(String appStoragePath, String engineCachesPath) {
            this.appStoragePath = appStoragePath;
            this.engineCachesPath = engineCachesPath;
        }
    }

    public static final class Settings2 {
    }

    public FlutterLoader() {
        // Default wiring uses a fresh FlutterJNI and the shared executor from FlutterInjector.
        this(new FlutterJNI(), FlutterInjector.instance().executorService);
    }

    public FlutterLoader(FlutterJNI flutterJNI, ExecutorService executorService) {
        this.initialized = false;
        this.flutterJNI = flutterJNI;
        this.executorService = executorService;
    }

    /** The app's Flutter bundle, relative to its assets: Flutter's default asset directory. */
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
