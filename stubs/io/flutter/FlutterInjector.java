// Stand-in for the Flutter embedding (not served; needs libflutter.so): the shared loader and executor of the engine.
package io.flutter;

import app.background3.FlutterLoader;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FlutterInjector {
    private static FlutterInjector instance;

    public final ExecutorService executorService = Executors.newCachedThreadPool();
    private final FlutterLoader flutterLoader = new FlutterLoader(new FlutterJNI(), executorService);

    public static synchronized FlutterInjector instance() {
        if (instance == null) {
            instance = new FlutterInjector();
        }
        return instance;
    }

    public FlutterLoader flutterLoader() {
        return flutterLoader;
    }
}
