package app.intruder;

import app.lock.callbacks2.LockWindow;

import app.lock.callbacks2.PhotoTakenTask;

import app.lock.callbacks2.StateHolder;

import app.lock2.LockManager;

import app.util6.ThreadUtils;

import app.util.ProtoFactory;

import app.log.AppLogger;

import app.MainApplication;

import app.db.entity.AppInfo;

import app.analytics2.LockReporter;

import app.report.ErrorReporter;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.tencent.mmkv.MMKV;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaActionSound;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Size;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * Takes intruder photos. It is its own LifecycleOwner, so the camera binding follows
 * lifecycleRegistry. Paths arrive through queuePhoto and are saved one at a time by the capture
 * loop.
 */
public final class IntruderCapture implements LifecycleOwner {

    public final Context context;

    public StateHolder listener;

    public final PendingCheck pendingCheck;

    public HandlerThread backgroundThread;

    public Handler handler;

    public MediaActionSound shutterSound;

    public final AudioManager audioManager;

    public LifecycleRegistry lifecycleRegistry;

    public ProcessCameraProvider cameraProvider;

    public ImageCapture imageCapture;

    /**
     * Path being saved now. When it equals lastPath, no save is in flight.
     */
    public String pendingPath;

    /**
     * Ordered by string comparison, so paths leave in sorted order rather than arrival order.
     */
    public final PriorityBlockingQueue<String> pendingQueue;

    public String lastPath;

    public final Size targetSize;
    public boolean capturing;
    /**
     * Set when a shutdown arrives mid-save. The success callback then posts the shutdown again.
     */
    public boolean restartRequested;
    public Thread captureThread;

    @SuppressLint("RestrictedApi")
    public final void startCapture() {
        Context context = this.context;
        try {
            // A result of 0 is treated as granted.
            if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                this.lifecycleRegistry = new LifecycleRegistry(this);
                // CREATED rather than STARTED, so the camera does not open before CameraStarter
                // has bound the use case.
                this.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
                // Photos as close to targetSize as the camera offers, taken as fast as it can.
                ResolutionSelector resolutionSelector = new ResolutionSelector.Builder()
                        .setResolutionStrategy(new ResolutionStrategy(this.targetSize,
                                ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER))
                        .build();
                this.imageCapture = new ImageCapture.Builder()
                        .setResolutionSelector(resolutionSelector)
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                        .build();
                ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(context);
                // Binding and lifecycle changes run on the main executor once the provider is
                // ready.
                future.addListener(new CameraStarter(0, this, future), ContextCompat.getMainExecutor(context));
                return;
            }
            StateHolder stateHolder = this.listener;
            if (stateHolder != null) {
                Thread thread = this.captureThread;
                if (thread != null) {
                    thread.interrupt();
                    this.captureThread = null;
                }
                stateHolder.getClass();
                boolean logEnabled = AppLogger.initialized;
                stateHolder.owner.stopIntruderCapture();
            }
        } catch (Exception e) {
            StateHolder stateHolder2 = this.listener;
            if (stateHolder2 != null) {
                this.captureThread = null;
                boolean logEnabled = AppLogger.initialized;
                stateHolder2.owner.stopIntruderCapture();
            }
            e.printStackTrace();
        }
    }

    /**
     * Creates and loads the shutter sound at most once. Later calls keep the existing instance.
     * Errors are swallowed and leave whatever was assigned.
     */
    public final void prepareShutterSound() {
        try {
            if (this.shutterSound == null) {
                MediaActionSound mediaActionSound = new MediaActionSound();
                this.shutterSound = mediaActionSound;
                mediaActionSound.load(0);
            }
        } catch (Exception e) {
            String exceptionMsg = e.getMessage();
            boolean logEnabled = AppLogger.initialized;
        }
    }

    public final void startBackgroundThread() {
        // Only the first call starts anything. The handler and the capture loop are created
        // together, so a running loop always has a handler.
        if (this.backgroundThread == null) {
            HandlerThread handlerThread = new HandlerThread("CameraBackground" + System.currentTimeMillis());
            this.backgroundThread = handlerThread;
            handlerThread.start();
            this.handler = new Handler(this.backgroundThread.getLooper());
            Thread thread = new Thread(new BackgroundTask(this, 0));
            this.captureThread = thread;
            thread.start();
        }
    }

    /**
     * Saves one photo to pendingPath. It does nothing when there is no handler, that is, before
     * startBackgroundThread or after a shutdown.
     */
    public final void takePicture() {
        this.backgroundThread.isInterrupted();
        this.backgroundThread.isAlive();
        boolean logEnabled = AppLogger.initialized;
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", Long.valueOf(System.currentTimeMillis()));
        contentValues.put("mime_type", "image/jpeg");
        if (Build.VERSION.SDK_INT > 28) {
            contentValues.put("relative_path", "Pictures/CameraX-Image");
        }
        Handler handler = this.handler;
        if (handler != null) {
            String str = this.pendingPath;
            PendingCheck pendingCheck = this.pendingCheck;
            // The single PendingCheck is reused, so the previous path's timeout is cancelled
            // before it is pointed at the new path.
            handler.removeCallbacks(pendingCheck);
            pendingCheck.pendingPath = str;
            // Give up on this photo if it is not saved within five seconds
            this.handler.postDelayed(pendingCheck, 5000L);
            File file = new File(this.pendingPath);
            ImageCapture.OutputFileOptions fileOutputOptions = new ImageCapture.OutputFileOptions.Builder(file).build();
            // Save callbacks run on the background handler thread, not the main thread.
            HandlerExecutor executor = new HandlerExecutor(this);

            ImageCapture.OnImageSavedCallback saveCallback = new ImageCapture.OnImageSavedCallback() {
                @Override
                public final void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                    IntruderCapture intruderCapture = IntruderCapture.this;
                    Objects.toString(intruderCapture);
                    boolean logEnabled = AppLogger.initialized;
                    StateHolder stateHolder = intruderCapture.listener;
                    if (stateHolder != null) {
                        String path = intruderCapture.pendingPath;
                        LockWindow lockWindow = stateHolder.owner;
                        AppInfo appInfo = lockWindow.appInfo;
                        if (appInfo != null) {
                            String packageName = appInfo.packageName;
                            String appName = appInfo.appName;
                            ThreadUtils.executeOnPool(2, new PhotoTakenTask(packageName, appName, path));
                            HashMap sCache2 = LockManager.sCache;
                            LockManager lockManager = LockManager.InstanceHolder.INSTANCE;
                            lockManager.setNewIntruder(true);
                            lockManager.setIntruderUnchecked(true);
                            lockManager.firstRun = false;
                        }
                        lockWindow.photoPending = false;
                        HashMap sCache3 = LockManager.sCache;
                        LockManager lockManager2 = LockManager.InstanceHolder.INSTANCE;
                        Context context = lockWindow.context;
                        lockManager2.getClass();
                        IntruderCapture intruderCamera = lockWindow.intruderCamera;
                        // With face ID on, a camera present and a hide requested, the camera is
                        // reset instead. Otherwise capture stops only if the window is gone or a
                        // stop is pending.
                        if (!LockManager.isFaceIdEnabled(context) || intruderCamera == null || !lockWindow.hideRequested) {
                            if (!lockWindow.isShowing() || lockWindow.stopPending) {
                                lockWindow.stopIntruderCapture();
                            }
                        } else {
                            try {
                                ThreadUtils.runOnMainThread(new ResetTask(intruderCamera));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            lockWindow.hideRequested = false;
                        }
                        LockReporter.sendEvent("attempts_fail", "intruder_photo_ok");
                    }
                    // Copying pendingPath into lastPath lets the capture loop take the next path
                    // and turns the pending timeout into a no-op.
                    intruderCapture.lastPath = intruderCapture.pendingPath;
                    // A shutdown postponed while this photo was saving is posted again now.
                    if (intruderCapture.restartRequested) {
                        ThreadUtils.runOnMainThread(new ShutdownTask(intruderCapture));
                    }
                }

                @Override
                public final void onError(ImageCaptureException exception) {
                    IntruderCapture intruderCapture = IntruderCapture.this;
                    Objects.toString(intruderCapture);
                    exception.getMessage();
                    boolean logEnabled = AppLogger.initialized;
                    if (intruderCapture.listener != null) {
                        Thread thread = intruderCapture.captureThread;
                        if (thread != null) {
                            thread.interrupt();
                            intruderCapture.captureThread = null;
                        }
                        StateHolder stateHolder = intruderCapture.listener;
                        stateHolder.getClass();
                        stateHolder.owner.stopIntruderCapture();
                        intruderCapture.listener = null;
                    }
                    ErrorReporter.report(exception);
                }
            };
            this.imageCapture.takePicture(fileOutputOptions, executor, saveCallback);
        }
    }

    /**
     * The shutter flag defaults to true when no store exists, and JP or KR always force it. Only
     * when the shutter, voice alert and sound alert are all off is the sound task skipped.
     */
    public final void queuePhoto(String filePath) {
        String iso = ProtoFactory.getCountryCode(MainApplication.appContext);
        MMKV store = ProtoFactory.store;
        boolean voiceAlert = store == null ? true : store.a("enable_intruder_shutter_sound", true);
        boolean voiceAlert2 = false;
        boolean ruAlert = voiceAlert || TextUtils.equals("JP", iso) || TextUtils.equals("KR", iso);

        if (!ruAlert) {
            MMKV store2 = ProtoFactory.store;
            if (store2 == null ? true : !store2.a("enable_intruder_voice_alert", false)) {
                MMKV store3 = ProtoFactory.store;
                if (store3 != null) {
                    voiceAlert2 = store3.a("enable_intruder_sound_alert", false);
                }
                if (!voiceAlert2) {
                    this.pendingQueue.add(filePath);
                    return;
                }
            }
        }
        // ruAlert chooses whether the shutter plays; the task plays the alert either way.
        ThreadUtils.executeOnPool(2, new ShutterSoundTask(this, ruAlert));
        this.pendingQueue.add(filePath);
    }

    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        super.finalize();
        this.pendingQueue.clear();
        ThreadUtils.runOnMainThread(new ShutdownTask(this));
    }

    @Override // androidx.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    /**
     * lastPath and pendingPath both start empty, so the capture loop sees no save in flight.
     */
    public IntruderCapture(Context context, StateHolder stateHolder) {
        this.pendingPath = "";
        this.capturing = false;
        this.pendingQueue = new PriorityBlockingQueue<>();
        this.lastPath = "";
        this.targetSize = new Size(1080, 1080);
        this.restartRequested = false;
        this.context = context;
        this.listener = stateHolder;
        this.pendingCheck = new PendingCheck();
        this.audioManager = (AudioManager) context.getSystemService("audio");
        String iso = ProtoFactory.getCountryCode(MainApplication.appContext);
        MMKV store = ProtoFactory.store;
        boolean enabled = store == null ? true : store.a("enable_intruder_shutter_sound", true);
        // Same shutter rule as queuePhoto, so the sound is loaded before the first photo.
        if (enabled || TextUtils.equals("JP", iso) || TextUtils.equals("KR", iso)) {
            prepareShutterSound();
        }
    }

    /**
     * Fires 5000 ms after a save starts. It stops capture only if that path is still current and
     * unsaved. Example: pending "a" and last "" stops capture; once the callback sets last to "a",
     * it does nothing.
     */
    public final class PendingCheck implements Runnable {
        public String pendingPath;

        @Override
        public final void run() {
            if (TextUtils.equals(pendingPath, IntruderCapture.this.pendingPath) && !TextUtils.equals(pendingPath, IntruderCapture.this.lastPath)) {
                Objects.toString(IntruderCapture.this);
                boolean logEnabled = AppLogger.initialized;
                StateHolder stateHolder = IntruderCapture.this.listener;
                if (stateHolder != null) {
                    stateHolder.owner.stopIntruderCapture();
                }
            }
        }
    }
}
