package app.ui.listener;

import app.tasks2.PlaybackInfo;

import android.hardware.camera2.CameraDevice;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.AsyncTaskHolder;
import camera.ConfigCloseCallback;
import camera.DeviceCallbacks;

import capture.SessionSetup;

import com.talvelor.gallery.vault.adapter.GallerySubVpAdapter;

import app.camera.compat.CameraAccessError;

import app.dragselect.DragSelectTouchListener;
import app.dragselect.ItemBinder;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayList;
import java.util.List;

import androidx.media3.common.Player;

import androidx.media3.common.util.ListenerSet;

/**
 * One adapter for several callback interfaces. The type of target depends on which method is
 * called, and each method casts it.
 */
public final class WrappedCallback implements ListenerSet.Event, CallbackToFutureAdapter.Resolver, ItemBinder {

    public final Object target;

    public WrappedCallback(Object target) {
        this.target = target;
    }

    @Override
    public Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        AsyncTaskHolder holder = (AsyncTaskHolder) this.target;

        try {
            final SessionSetup config = holder.attachState.activeBuilder().build();
            // Copy the list so that adding the holder's callbacks leaves the session config's list
            // unchanged.
            final List<CameraDevice.StateCallback> callbacks = new ArrayList<>(config.deviceStateCallbacks);
            callbacks.add(holder.callbackHolder.stateCallback);
            // This callback gets the completer, so the task's outcome is reported through it.
            callbacks.add(new ConfigCloseCallback(holder, completer));

            final String cameraId = holder.cameraInfo.cameraId;

            holder.cameraOpener.impl.openCamera(cameraId, holder.executor, DeviceCallbacks.combine(callbacks));

            // The string only labels the task. The outcome goes through the completer.
            return "configAndCloseTask";

        } catch (CameraAccessError | RuntimeException e) {
            holder.logDebug("Unable to open camera for configAndClose: " + e.getMessage());
            // Open failures go to the completer, so waiting callers see the error instead of
            // hanging.
            completer.setException(e);
            return "configAndCloseTask";
        }
    }

    @Override
    public void bind(ConstraintLayout view, Object obj, int position) {
        DragSelectTouchListener touchListener = ((GallerySubVpAdapter) target).touchListener;
        // With no touch listener attached, binding does nothing.
        if (touchListener != null) {
            touchListener.startSelection(position);
        }
    }


    @Override
    public void invoke(Object o) {
        final Player.Listener listener = (Player.Listener) o;
        int i = AdSession.initMarker;
        PlaybackInfo playbackInfo = (PlaybackInfo) target;
        listener.onPlayerStateChanged(playbackInfo.playWhenReady, playbackInfo.playbackState);
    }
}
