package app.flutter.messaging;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.flutter.embedding.engine.FlutterJNI;

import plugin.BinaryMessenger;

/**
 * The messenger between this side and the Dart isolate that runs on the FlutterJNI: it keeps the
 * handler (and task queue) of each channel. A message for Dart is answered with null while no
 * isolate is attached, as nothing would receive it.
 */
public final class DartMessenger {

    /** The answer to one message that arrived from Dart. */
    public interface Reply extends BinaryMessenger.BinaryReply {
    }

    /** A background task queue: its handlers run on the queue's own executor. */
    static final class TaskQueue implements BinaryMessenger.TaskQueueHandle {
        final ExecutorService executor;

        TaskQueue(BinaryMessenger.TaskQueueOptions options) {
            executor = options.isSerial ? Executors.newSingleThreadExecutor() : Executors.newCachedThreadPool();
        }
    }

    static final class HandlerInfo {
        final BinaryMessenger.MessageHandler handler;
        final TaskQueue taskQueue;

        HandlerInfo(BinaryMessenger.MessageHandler handler, TaskQueue taskQueue) {
            this.handler = handler;
            this.taskQueue = taskQueue;
        }
    }

    private final FlutterJNI flutterJNI;
    private final HashMap<String, HandlerInfo> handlers = new HashMap<>();

    public DartMessenger(FlutterJNI flutterJNI) {
        this.flutterJNI = flutterJNI;
    }

    public BinaryMessenger.TaskQueueHandle makeBackgroundTaskQueue(BinaryMessenger.TaskQueueOptions options) {
        return new TaskQueue(options);
    }

    /** Registers handler for channel, run on taskQueue when one is given; a null handler removes it. */
    public void setMessageHandler(String channel, BinaryMessenger.MessageHandler handler, BinaryMessenger.TaskQueueHandle taskQueue) {
        synchronized (handlers) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, new HandlerInfo(handler, (TaskQueue) taskQueue));
            }
        }
    }

    public void send(String channel, ByteBuffer message, BinaryMessenger.BinaryReply callback) {
        if (!flutterJNI.isAttached() && callback != null) {
            callback.reply(null);
        }
    }
}
