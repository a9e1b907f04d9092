package app.intruder;

import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;

import androidx.lifecycle.Lifecycle;

import com.google.common.util.concurrent.ListenableFuture;

import app.log.AppLogger;

import app.lock.callbacks2.StateHolder;


/**
 * Runnable whose role is picked by kind. Kind 0 finishes camera setup for an IntruderCapture once
 * the camera provider future completes.
 */
public final class CameraStarter implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public CameraStarter(int n, Object t, Object p) {
        this.kind = n;
        this.target = t;
        this.payload = p;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ListenableFuture<ProcessCameraProvider> future = (ListenableFuture<ProcessCameraProvider>) this.payload;
                IntruderCapture capture = (IntruderCapture) this.target;
                capture.getClass();
                // future.get() does not wait here, because this runs as the future's own
                // completion listener.
                try {
                    // Bind the capture use case and watch the camera state until it is open
                    (capture.cameraProvider = future.get())
                            .bindToLifecycle(capture, CameraSelector.DEFAULT_FRONT_CAMERA, capture.imageCapture)
                            .getCameraInfo().getCameraState()
                            .observe(capture, new StateObserver(capture, 0));
                    // STARTED is set only after binding and observing, so the bound capture use
                    // case can open the camera now.
                    capture.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
                    capture.startBackgroundThread();
                    capture.capturing = true;
                }
                catch (Exception e) {
                    // Any setup failure clears the capture thread reference and asks the lock
                    // window to stop capturing. With no listener the failure is silent.
                    e.getMessage();
                    boolean logEnabled = AppLogger.initialized;
                    StateHolder listener = capture.listener;
                    if (listener != null) {
                        capture.captureThread = null;
                        listener.owner.stopIntruderCapture();
                    }
                }
                break;
            }
        }
    }
}
