package app.intruder;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Objects;

import app.log.AppLogger;

import app.lock.callbacks2.StateHolder;

/**
 * Closes the camera but, unlike ShutdownTask, keeps the threads, queue, listener and sound.
 */
public final class ResetTask implements Runnable {

    public final IntruderCapture owner;

    public ResetTask(IntruderCapture intruderCapture) {
        this.owner = intruderCapture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        IntruderCapture intruderCapture = this.owner;
        // Close errors are swallowed, and capturing is cleared in finally either way.
        try {
            try {
                StateHolder stateHolder = intruderCapture.listener;
                Handler handler = intruderCapture.handler;
                if (handler != null) {
                    // Also cancels the pending timeout, so the photo just saved is not later
                    // treated as overdue.
                    handler.removeCallbacksAndMessages(null);
                }
                LifecycleRegistry lifecycleRegistry = intruderCapture.lifecycleRegistry;
                if (lifecycleRegistry != null) {
                    lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
                }
                androidx.camera.lifecycle.ProcessCameraProvider cameraProvider = intruderCapture.cameraProvider;
                if (cameraProvider != null) {
                    cameraProvider.unbindAll();
                    intruderCapture.cameraProvider = null;
                }
            } catch (Exception e) {
                Objects.toString(intruderCapture);
                String exceptionMsg = e.getMessage();
                boolean logEnabled = AppLogger.initialized;
            }
        } finally {
            intruderCapture.capturing = false;
            Objects.toString(intruderCapture);
            boolean logEnabled = AppLogger.initialized;
        }
    }
}
