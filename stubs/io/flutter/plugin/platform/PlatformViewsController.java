// Stand-in for the Flutter embedding (not served; needs libflutter.so): manages platform views; an engine that runs no Dart creates none.
package io.flutter.plugin.platform;

public final class PlatformViewsController {
}
