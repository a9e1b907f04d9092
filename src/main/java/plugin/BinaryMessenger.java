package plugin;

import java.nio.ByteBuffer;

import app.flutter.messaging.DartMessenger;

/**
 * Flutter's binary messenger under the name the code gives it: sends raw messages on named
 * channels and dispatches the ones that arrive to the handler registered for the channel.
 */
public interface BinaryMessenger {

    /** A queue that handlers can be run on instead of the platform thread. */
    interface TaskQueueHandle {
    }

    /** How a background task queue runs its handlers: in order on one thread by default. */
    final class TaskQueueOptions {
        public boolean isSerial = true;
    }

    interface MessageHandler {
        void onMessage(ByteBuffer message, DartMessenger.Reply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    TaskQueueHandle makeBackgroundTaskQueue();

    void setMessageHandler(String channel, MessageHandler handler);

    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, MessageHandler handler, TaskQueueHandle taskQueue);
}
