/*
 * Exposes Dart messaging over the Flutter JNI. The constructor builds one DartMessenger on the
 * JNI, registers a handler for the flutter/isolate channel on it, and wraps it in a
 * DelegatingMessenger. Every BinaryMessenger call on this class forwards through that wrapper, so
 * both share the one DartMessenger and its handler table. The attached flag is read from the JNI
 * once, at construction. executeDartEntrypoint keeps a one-shot flag, so any call after the first
 * only logs a warning.
 */
package app.flutter.messaging;

import android.content.res.AssetManager;
import android.util.Log;

import strings.ObjectStringFormatter;

import io.flutter.embedding.engine.FlutterJNI;

import java.nio.ByteBuffer;
import java.util.List;

import plugin.BinaryMessenger;
import plugin.PlatformMessages;

public final class FlutterBinaryMessenger implements BinaryMessenger {
    public final AssetManager assets;
    public final DelegatingMessenger delegate;
    public final DartMessenger dartMessenger;
    public final FlutterJNI jni;
    public boolean attached = false;
    private boolean executingDart;

    /**
     * Names a Dart function inside an asset bundle; the only constructor always leaves libraryUri
     * null.
     */
    public static final class DartEntrypoint {

        public final String bundlePath;

        public final String function;

        public final String libraryUri;

        public DartEntrypoint(String bundlePath, String function) {
            this.bundlePath = bundlePath;
            this.libraryUri = null;
            this.function = function;
        }

        /**
         * Equality compares only bundlePath and function, ignoring libraryUri; this instance's
         * bundlePath and function must be non-null, or a NullPointerException is thrown.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || DartEntrypoint.class != obj.getClass()) {
                return false;
            }
            DartEntrypoint dartEntrypoint = (DartEntrypoint) obj;
            if (this.bundlePath.equals(dartEntrypoint.bundlePath)) {
                return this.function.equals(dartEntrypoint.function);
            }
            return false;
        }

        /**
         * Hashes the same two fields that equals compares, as bundlePath's hash times 31 plus
         * function's hash, so equal entrypoints always hash alike.
         */
        @Override
        public final int hashCode() {
            return this.function.hashCode() + (this.bundlePath.hashCode() * 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("DartEntrypoint( bundle path: ");
            sb.append(this.bundlePath);
            sb.append(", function: ");
            return ObjectStringFormatter.build(sb, this.function, " )");
        }
    }

    /**
     * Passes each call unchanged to the wrapped DartMessenger; the two-argument setMessageHandler
     * passes a null task-queue handle.
     */
    public static final class DelegatingMessenger implements BinaryMessenger {
        public final DartMessenger messenger;

        public DelegatingMessenger(DartMessenger dartMessenger) {
            this.messenger = dartMessenger;
        }

        @Override
        public final BinaryMessenger.TaskQueueHandle makeBackgroundTaskQueue() {
            // A new default options object is built on every call, so each queue is requested with
            // default settings.
            BinaryMessenger.TaskQueueOptions options = new BinaryMessenger.TaskQueueOptions();
            return this.messenger.makeBackgroundTaskQueue(options);
        }

        @Override
        public final void setMessageHandler(String channel, BinaryMessenger.MessageHandler messageHandler) {
            this.messenger.setMessageHandler(channel, messageHandler, null);
        }

        @Override
        public final void send(String channel, ByteBuffer byteBuffer, BinaryMessenger.BinaryReply reply) {
            this.messenger.send(channel, byteBuffer, reply);
        }

        @Override
        public final void setMessageHandler(String channel, BinaryMessenger.MessageHandler messageHandler, BinaryMessenger.TaskQueueHandle taskQueueHandle) {
            this.messenger.setMessageHandler(channel, messageHandler, taskQueueHandle);
        }
    }

    /**
     * Starts entrypoint with args once; later calls are ignored. Dart runs only where a native
     * engine is attached to the JNI.
     */
    public final void executeDartEntrypoint(DartEntrypoint entrypoint, List<String> args) {
        // The flag is set before any other work and is never cleared, so only the first call on an
        // instance gets past this check.
        if (executingDart) {
            Log.w("DartExecutor", "Attempted to run a DartExecutor that is already running.");
            return;
        }
        executingDart = true;
        // Only logs the entrypoint and the JNI's current attachment state, which is read fresh
        // here rather than taken from the attached field.
        Log.v("DartExecutor", "Executing Dart entrypoint: " + entrypoint + ", attached: " + jni.isAttached());
    }

    public FlutterBinaryMessenger(FlutterJNI flutterJNI, AssetManager assetManager) {
        // Handles messages on the flutter/isolate channel.
        BinaryMessenger.MessageHandler platformMessageHandler = new BinaryMessenger.MessageHandler() {
            @Override
            public final void onMessage(ByteBuffer byteBuffer, DartMessenger.Reply reply) {
                PlatformMessages.INSTANCE.getClass();
                PlatformMessages.decode(byteBuffer);
                FlutterBinaryMessenger.this.getClass();
            }
        };
        this.jni = flutterJNI;
        this.assets = assetManager;
        DartMessenger dartMessenger = new DartMessenger(flutterJNI);
        this.dartMessenger = dartMessenger;
        // The handler is registered with a null task-queue handle, the same value that the
        // two-argument setMessageHandler of DelegatingMessenger passes.
        dartMessenger.setMessageHandler("flutter/isolate", platformMessageHandler, null);
        this.delegate = new DelegatingMessenger(dartMessenger);
        // This is captured once; a later attach on the JNI does not update the field.
        if (flutterJNI.isAttached()) {
            this.attached = true;
        }
    }

    @Override
    public final BinaryMessenger.TaskQueueHandle makeBackgroundTaskQueue() {
        BinaryMessenger.TaskQueueOptions options = new BinaryMessenger.TaskQueueOptions();
        // Skips DelegatingMessenger.makeBackgroundTaskQueue but reaches the same DartMessenger
        // with the same default options.
        return this.delegate.messenger.makeBackgroundTaskQueue(options);
    }

    @Override
    @Deprecated
    public final void setMessageHandler(String channel, BinaryMessenger.MessageHandler messageHandler) {
        // Each of these overrides forwards through the delegate, which hands the call to the
        // shared DartMessenger.
        this.delegate.setMessageHandler(channel, messageHandler);
    }

    @Override
    @Deprecated
    public final void send(String channel, ByteBuffer byteBuffer, BinaryMessenger.BinaryReply reply) {
        this.delegate.send(channel, byteBuffer, reply);
    }

    @Override
    @Deprecated
    public final void setMessageHandler(String channel, BinaryMessenger.MessageHandler messageHandler, BinaryMessenger.TaskQueueHandle taskQueueHandle) {
        this.delegate.setMessageHandler(channel, messageHandler, taskQueueHandle);
    }
}
