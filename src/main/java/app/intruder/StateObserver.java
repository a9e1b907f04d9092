package app.intruder;

import androidx.camera.core.CameraState;

import app.lock.callbacks2.LockWindow;

import app.lock.callbacks2.StateHolder;

import app.text.crypto.RemoteConfig;

import app.analytics2.LockReporter;

import app.log.AppLogger;

import android.app.Dialog;
import android.os.Build;
import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.talvelor.gallery.vault.MoveToActivity;
import com.talvelor.gallery.vault.dialog.CreateAlbumDialog;

/**
 * Observer whose role is picked by kind. Kind 0 watches camera state for an IntruderCapture. Any
 * other value reacts to album creation in MoveToActivity.
 */
public final class StateObserver implements Observer {

    public final int kind;

    public final LifecycleOwner owner;

    public StateObserver(LifecycleOwner lifecycleOwner, int kind) {
        this.kind = kind;
        this.owner = lifecycleOwner;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                CameraState cameraState = (CameraState) obj;
                IntruderCapture intruderCapture = (IntruderCapture) this.owner;
                intruderCapture.getClass();
                // Only the OPEN state acts. A camera that never reaches OPEN never sends a photo
                // from here.
                if (cameraState.getType() == CameraState.Type.OPEN) {
                    // Some devices need extra time after opening before a photo can be sent
                    if (RemoteConfig.getValue(intruderCapture.context, "mechanical_camera", "ASUS_I01WD").contains(Build.MODEL)) {
                        Handler handler = intruderCapture.handler;
                        // Without a background handler the delayed send is dropped, and
                        // photoInProgress keeps its value.
                        if (handler != null) {
                            handler.postDelayed(new Runnable() {
                                @Override // java.lang.Runnable
                                public final void run() {
                                    StateHolder stateHolder = intruderCapture.listener;
                                    if (stateHolder != null) {
                                        LockWindow lockWindow = stateHolder.owner;
                                        boolean inProgress = lockWindow.photoInProgress;
                                        boolean logEnabled = AppLogger.initialized;
                                        if (lockWindow.intruderCamera != null && inProgress) {
                                            lockWindow.sendIntruderPhoto();
                                        }
                                        // Cleared whether or not a photo was sent, so a later OPEN
                                        // event does not send again.
                                        lockWindow.photoInProgress = false;
                                    }
                                }
                            }, 1000L);
                        }
                    } else {
                        StateHolder stateHolder = intruderCapture.listener;
                        if (stateHolder != null) {
                            LockWindow lockWindow = stateHolder.owner;
                            boolean inProgress = lockWindow.photoInProgress;
                            boolean logEnabled = AppLogger.initialized;
                            if (lockWindow.intruderCamera != null && inProgress) {
                                lockWindow.sendIntruderPhoto();
                            }
                            lockWindow.photoInProgress = false;
                        }
                    }
                }
                break;
            default:
                // The value itself is not read; any emission while the dialog shows counts as a
                // created album.
                String str = (String) obj;
                MoveToActivity moveToActivity = (MoveToActivity) this.owner;
                Dialog dialog = moveToActivity.getCreateAlbumDialog();
                // Only acts while the create dialog is showing, so emissions after dismissal do
                // nothing.
                if (dialog != null && dialog.isShowing()) {
                    CreateAlbumDialog createAlbumDialog = moveToActivity.getCreateAlbumDialog();
                    if (createAlbumDialog != null) {
                        createAlbumDialog.dismiss();
                    }
                    moveToActivity.loadSelection();
                    int comeFrom = moveToActivity.getComeFrom();
                    // comeFrom 0 and 1 have their own events; every other value is reported as
                    // detail.
                    if (comeFrom == 0) {
                        LockReporter.sendEvent("folder_select", "vault_move_creat_ok");
                    } else if (comeFrom == 1) {
                        LockReporter.sendEvent("file_select", "file_move_create_ok");
                    } else {
                        LockReporter.sendEvent("detail", "detail_move_create_ok");
                    }
                }
                break;
        }
    }
}
