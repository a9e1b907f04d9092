package app.intruder;

import app.util6.ThreadUtils;

import app.log.AppLogger;

import android.media.MediaActionSound;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Objects;

/**
 * Full teardown of a capture: camera, threads, queue, listener and shutter sound. It is posted to
 * the main thread.
 */
public final class ShutdownTask implements Runnable {

    public final IntruderCapture owner;

    public ShutdownTask(IntruderCapture intruderCapture) {
        this.owner = intruderCapture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        IntruderCapture intruderCapture = this.owner;
        try {
            // Postpone the shutdown while photos are still queued or being saved
            if (!intruderCapture.pendingQueue.isEmpty() || !TextUtils.equals(intruderCapture.pendingPath, intruderCapture.lastPath)) {
                Thread thread = intruderCapture.captureThread;
                if (thread != null && !thread.isInterrupted()) {
                    Objects.toString(intruderCapture);
                    boolean logEnabled = AppLogger.initialized;
                    intruderCapture.restartRequested = true;
                    return;
                }
            }
            Handler handler = intruderCapture.handler;
            if (handler != null) {
                // A null token removes every posted callback, including the pending timeout.
                handler.removeCallbacksAndMessages(null);
            }
            LifecycleRegistry lifecycleRegistry = intruderCapture.lifecycleRegistry;
            if (lifecycleRegistry != null) {
                // DESTROYED closes the lifecycle-bound camera.
                lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
            }
            androidx.camera.lifecycle.ProcessCameraProvider cameraProvider = intruderCapture.cameraProvider;
            if (cameraProvider != null) {
                cameraProvider.unbindAll();
                intruderCapture.cameraProvider = null;
            }
            Thread thread2 = intruderCapture.captureThread;
            if (thread2 != null) {
                // Interrupting ends the capture loop's blocking take().
                thread2.interrupt();
            }
            HandlerThread handlerThread = intruderCapture.backgroundThread;
            if (handlerThread != null) {
                // quitSafely follows the removal above, so no stale timeout or save callback is
                // still waiting.
                handlerThread.quitSafely();
            }
            intruderCapture.pendingQueue.clear();
            intruderCapture.backgroundThread = null;
            intruderCapture.captureThread = null;
            intruderCapture.handler = null;
            // With no listener, later callbacks no longer reach the lock window.
            intruderCapture.listener = null;
            final MediaActionSound mediaActionSound = intruderCapture.shutterSound;
            intruderCapture.shutterSound = null;
            if (mediaActionSound != null) {
                // shutterSound is cleared before release, so prepareShutterSound would create a
                // new instance instead of touching the released one.
                ThreadUtils.executeBackground(new ReleaseTask(mediaActionSound, 0));
            }
            Objects.toString(intruderCapture);
            boolean logEnabled = AppLogger.initialized;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
