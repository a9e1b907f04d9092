// Stand-in for the Flutter embedding (not served; needs libflutter.so): an engine that runs no Dart; its Dart executor is the program's own messenger.
package io.flutter.embedding.engine;

import android.content.Context;

import app.flutter.messaging.FlutterBinaryMessenger;

import io.flutter.plugin.platform.PlatformViewsController;

public final class FlutterEngine {
    private final FlutterJNI flutterJNI = new FlutterJNI();
    private final FlutterBinaryMessenger dartExecutor;

    public FlutterEngine(Context context, String[] dartVmArgs, PlatformViewsController platformViewsController,
                         boolean automaticallyRegisterPlugins, boolean waitForRestorationData) {
        this.dartExecutor = new FlutterBinaryMessenger(flutterJNI, context.getAssets());
    }

    public FlutterBinaryMessenger getDartExecutor() {
        return dartExecutor;
    }
}
