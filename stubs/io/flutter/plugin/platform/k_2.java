// Stand-in for the Flutter embedding (not served; needs libflutter.so): a platform view's holder, which a(false) switches off.
package io.flutter.plugin.platform;

public final class k_2 {
    private boolean active = true;

    public void a(boolean active) {
        this.active = active;
    }
}
