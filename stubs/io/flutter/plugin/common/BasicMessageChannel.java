// Stand-in for the Flutter embedding (not served; needs libflutter.so): a named message channel whose handler, kept per messenger and name, gets what the host side sends on it, through the codec both ways.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import plugin.BinaryMessenger;

public final class BasicMessageChannel<T> {
    private static final Map<BinaryMessenger, Map<String, MessageHandler<?>>> handlers = new WeakHashMap<>();

    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<T> codec;

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Registers the handler for this channel; null removes it. */
    public void setMessageHandler(MessageHandler<T> handler) {
        synchronized (handlers) {
            Map<String, MessageHandler<?>> channels = handlers.get(messenger);
            if (channels == null) {
                channels = new HashMap<>();
                handlers.put(messenger, channels);
            }
            if (handler == null) {
                channels.remove(name);
            } else {
                channels.put(name, handler);
            }
        }
    }

    /** Sends a message to the channel's handler; with no handler the reply is null. */
    @SuppressWarnings("unchecked")
    public void send(T message, Reply<T> callback) {
        MessageHandler<T> handler;
        synchronized (handlers) {
            Map<String, MessageHandler<?>> channels = handlers.get(messenger);
            handler = channels == null ? null : (MessageHandler<T>) channels.get(name);
        }
        // A blank name (the program's hidden channel names) routes nowhere: it is treated as unhandled.
        if (handler == null || name.isEmpty()) {
            if (callback != null) {
                callback.reply(null);
            }
            return;
        }
        handler.onMessage(codec.decodeMessage(codec.encodeMessage(message)), reply -> {
            if (callback != null) {
                callback.reply(codec.decodeMessage(codec.encodeMessage(reply)));
            }
        });
    }
}
