// Stand-in for the Flutter embedding (not served; needs libflutter.so): the native engine's interface.
package io.flutter.embedding.engine;

public final class FlutterJNI {
    /** No native engine can load here, so nothing is ever attached. */
    public boolean isAttached() {
        return false;
    }
}
