package app.flutter.channel;

import io.flutter.plugin.common.MessageCodec;

/** The codec of the app's calls to the Dart side. */
public interface AdRequestParams extends MessageCodec<Object> {
}
