package app.intruder;

import app.lock.camera.u_2;

import androidx.lifecycle.Lifecycle;

import app.dispatch.Dispatcher;

import app.log.AppLogger;

import app.lock.callbacks2.StateHolder;

import h0.m0_2;

/**
 * Runnable whose role is picked by kind. Kind 0 finishes camera setup for an IntruderCapture once
 * the camera provider future completes. Any other value forwards a dispatch item to its
 * Dispatcher.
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
                k0.b_2 future = (k0.b_2) this.payload;
                IntruderCapture capture = (IntruderCapture) this.target;
                capture.getClass();
                // future.get() does not wait here, because this runs as the future's own
                // completion listener.
                try {
                    // Bind the capture use case and watch the camera state until it is open
                    ((m0_2) (capture.cameraProvider = (androidx.camera.lifecycle.g_2) future.get())
                            .a(capture, u_2.b, capture.imageCapture).a()).a.f()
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
            default: {
                Dispatcher.DispatchItem item = (Dispatcher.DispatchItem) this.target;
                int code = item.code;
                ((Dispatcher) this.payload).dispatch(code, item.value);
                break;
            }
        }
    }
}
