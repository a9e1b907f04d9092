package mf;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MessageCodec;

import plugin.BinaryMessenger;

/**
 * The name R8 gave Flutter's BasicMessageChannel in the code: a named two-way message channel.
 * c_2 is its message handler, d_2 the reply callback of a send.
 */
public final class b_2<T> {
    public interface c_2 extends BasicMessageChannel.MessageHandler<Object> {
        void c(Object message, a_2 reply);

        @Override
        default void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
            c(message, reply::reply);
        }
    }

    public interface d_2<T> {
        void c(Object reply);
    }

    private final BasicMessageChannel<T> channel;

    public b_2(BinaryMessenger messenger, String name, MessageCodec<T> codec, Object taskQueue) {
        channel = new BasicMessageChannel<>(messenger, name, codec, taskQueue);
    }

    /** Sends message; callback, when given, gets the reply. */
    public void a(T message, d_2<T> callback) {
        channel.send(message, callback == null ? null : callback::c);
    }

    /** Registers handler for the messages that arrive on this channel; null removes it. */
    @SuppressWarnings("unchecked")
    public void b(c_2 handler) {
        channel.setMessageHandler(handler == null ? null : (message, reply) -> handler.c(message, answer -> reply.reply((T) answer)));
    }
}
