package com.talvelor.applock.lockservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.db.entity.AppInfo;
import app.lock.callbacks2.LockWindow;
import app.lock2.ActionNames;
import app.lock2.LockManager;
import app.lockwindow.LockViewCallback;
import app.log.AppLogger;
import app.tasks.ProtectWorkScheduler;
import app.tasks.ServiceCheckTask;
import app.tasks.ServiceMessageHandler;
import app.util6.ThreadUtils;

import com.talvelor.applock.lockservice.receiver.MasterReceiver;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The foreground lock service. It polls the foreground app through the usage events that
 * LockManager reads, and asks the main-thread handler (ServiceMessageHandler) to show the lock for
 * a locked app: message 100 shows, 200 polls again, 300 hides. An unlocked app stays open by the
 * relock mode: 0 relocks on leaving it, -1 only after the screen goes off, a positive mode that
 * many seconds after leaving. Custom unlock times and temporary skips also keep an app open.
 */
public class LockService extends Service implements LockViewCallback {
    public static final ServiceMessageHandler messageHandler = new ServiceMessageHandler();
    public static final String CHANNEL_ID = "lock_service";
    public static final int NOTIFICATION_ID = 1001;
    public static final long POLL_INTERVAL = 250L;

    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        messageHandler.invoke(msg, this);
        return true;
    });
    public HandlerThread monitorThread;
    public Handler monitorHandler;
    public boolean monitoring;
    public LockWindow noticeLockView;
    public WindowManager windowManager;
    public int lastRotation = Configuration.ORIENTATION_PORTRAIT;
    public long lastShowTime;
    public boolean preventUninstall;
    public String topPackage;
    public String lockingPackage;
    // Unlocked packages: 0 while the app is in front, else the time it was left.
    public final HashMap<String, Long> unlockedPackages = new HashMap<>();
    public final Set<String> skippedPackages = ConcurrentHashMap.newKeySet();
    public final MasterReceiver packageReceiver = new MasterReceiver();

    public final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            refreshTopApp();
            if (monitoring && monitorHandler != null) {
                monitorHandler.postDelayed(this, POLL_INTERVAL);
            }
        }
    };

    public final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onAction(intent);
        }
    };

    public final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                stopMonitor();
                synchronized (unlockedPackages) {
                    unlockedPackages.clear();
                }
                topPackage = null;
            } else {
                startMonitor();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showNotification();
        lastRotation = getResources().getConfiguration().orientation;
        LockManager manager = LockManager.InstanceHolder.INSTANCE;
        manager.lockServiceStarted = true;
        manager.isPaused = false;
        if (app.util.ProtoFactory.store != null) {
            app.util.ProtoFactory.store.m("lock_service_has_start", true);
        }
        IntentFilter actions = new IntentFilter();
        for (String action : new String[]{ActionNames.clickAdAction, ActionNames.skipSettingsAction,
                ActionNames.skipThirdAppTempAction, ActionNames.clearSkipLockAction, ActionNames.stopLockServiceAction,
                ActionNames.startTimerAction, ActionNames.stopTimerAction, ActionNames.createNotificationAction,
                ActionNames.unlockSuccessInActivityAction, ActionNames.switchThemeAction,
                ActionNames.changePasswordAction, ActionNames.openTopMenuAction}) {
            actions.addAction(action);
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, actions);
        IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        screen.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(screenReceiver, screen);
        // Package events reach a manifest receiver no more from API 26 on.
        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addDataScheme("package");
        registerReceiver(packageReceiver, packages);
        createLockWindow();
        ProtectWorkScheduler.schedule(this, true);
        AppLogger.log("LockService.onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showNotification();
        ThreadUtils.executeBackground(new ServiceCheckTask(this));
        if (intent != null && ActionNames.stopTimerAction.equals(intent.getAction())) {
            stopMonitor();
        } else {
            startMonitor();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopMonitor();
        if (monitorThread != null) {
            monitorThread.quitSafely();
            monitorThread = null;
            monitorHandler = null;
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver);
        unregisterReceiver(screenReceiver);
        unregisterReceiver(packageReceiver);
        handler.removeCallbacksAndMessages(null);
        hideLockView(true);
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        lastRotation = newConfig.orientation;
        if (noticeLockView != null) {
            if (windowManager == null) {
                windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            }
            noticeLockView.onOrientationChanged(lastRotation, windowManager.getDefaultDisplay().getRotation());
        }
    }

    public final void showNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_LOW));
        }
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.ic_lock_lock)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW);
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(this, 0, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        Notification notification = builder.build();
        if (Build.VERSION.SDK_INT >= 34) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    public final void startMonitor() {
        if (monitorThread == null) {
            monitorThread = new HandlerThread("lock_monitor");
            monitorThread.start();
            monitorHandler = new Handler(monitorThread.getLooper());
        }
        if (!monitoring) {
            monitoring = true;
            monitorHandler.post(pollTask);
        }
    }

    public final void stopMonitor() {
        monitoring = false;
        if (monitorHandler != null) {
            monitorHandler.removeCallbacks(pollTask);
        }
    }

    /**
     * Reads the foreground app and, when it changed, decides whether it gets the lock.
     */
    public final void refreshTopApp() {
        LockManager manager = LockManager.InstanceHolder.INSTANCE;
        if (!manager.lockEnabled) {
            return;
        }
        ComponentName top = manager.getForegroundComponent();
        String pkg = top.getPackageName();
        if (TextUtils.isEmpty(pkg) || pkg.equals(topPackage)) {
            return;
        }
        String previous = topPackage;
        topPackage = pkg;
        long now = System.currentTimeMillis();
        synchronized (unlockedPackages) {
            if (previous != null) {
                Long state = unlockedPackages.get(previous);
                if (state != null && state == 0L) {
                    unlockedPackages.put(previous, now);
                }
                skippedPackages.remove(previous);
            }
        }
        // This app's own screens (its self lock, the lock activity) get no lock from here.
        if (pkg.equals(getPackageName())) {
            return;
        }
        if (lockingPackage != null && !lockingPackage.equals(pkg)) {
            lockingPackage = null;
            handler.sendEmptyMessage(300);
        }
        String className = top.getClassName();
        if (manager.isPreventUninstallLocked() && className != null && className.contains("Uninstall")) {
            preventUninstall = true;
            requestLock(pkg);
        } else if (LockManager.isRecentLocked(this) && className != null && className.contains("Recents")) {
            manager.pendingRescan = true;
            requestLock(pkg);
        } else if (shouldLock(manager, pkg, now)) {
            requestLock(pkg);
        }
    }

    public final boolean shouldLock(LockManager manager, String pkg, long now) {
        if (!manager.lockedPackages.contains(pkg) || skippedPackages.contains(pkg) || manager.isInCustomUnlockTime(pkg)) {
            return false;
        }
        synchronized (unlockedPackages) {
            Long left = unlockedPackages.get(pkg);
            if (left != null) {
                int mode = manager.lockMode;
                if (left == 0L || mode < 0 || mode > 0 && now - left <= mode * 1000L) {
                    unlockedPackages.put(pkg, 0L);
                    return false;
                }
                unlockedPackages.remove(pkg);
            }
        }
        return true;
    }

    public final void requestLock(String pkg) {
        lockingPackage = pkg;
        handler.obtainMessage(100, pkg).sendToTarget();
    }

    /**
     * Hides the lock window; with release its views are freed too (the next show inflates again).
     */
    public final void hideLockView(boolean release) {
        if (noticeLockView == null) {
            return;
        }
        if (noticeLockView.isShowing()) {
            noticeLockView.hideLockView();
        }
        if (release) {
            noticeLockView.release();
            noticeLockView.owner = this;
        }
    }

    public final void markUnlocked(String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return;
        }
        synchronized (unlockedPackages) {
            unlockedPackages.put(pkg, 0L);
        }
        if (pkg.equals(lockingPackage)) {
            lockingPackage = null;
        }
        LockManager.InstanceHolder.INSTANCE.startTimeMillis = System.currentTimeMillis();
    }

    public final void onAction(Intent intent) {
        String action = intent.getAction();
        if (ActionNames.stopLockServiceAction.equals(action)) {
            stopSelf();
        } else if (ActionNames.startTimerAction.equals(action)) {
            startMonitor();
        } else if (ActionNames.stopTimerAction.equals(action)) {
            stopMonitor();
        } else if (ActionNames.createNotificationAction.equals(action)) {
            showNotification();
        } else if (ActionNames.skipSettingsAction.equals(action)) {
            skippedPackages.add("com.android.settings");
        } else if (ActionNames.clickAdAction.equals(action)) {
            skippedPackages.add("com.android.vending");
        } else if (ActionNames.skipThirdAppTempAction.equals(action)) {
            String pkg = intent.getStringExtra("package_name");
            if (!TextUtils.isEmpty(pkg)) {
                skippedPackages.add(pkg);
            }
        } else if (ActionNames.clearSkipLockAction.equals(action)) {
            skippedPackages.clear();
        } else if (ActionNames.unlockSuccessInActivityAction.equals(action)) {
            markUnlocked(intent.getStringExtra("package_name"));
        } else if (ActionNames.switchThemeAction.equals(action)) {
            if (noticeLockView != null) {
                noticeLockView.loadBackground(true);
            }
        } else if (ActionNames.changePasswordAction.equals(action)) {
            // The window is built for one password type, so a new one is made for the next show.
            hideLockView(true);
            createLockWindow();
        } else if (ActionNames.openTopMenuAction.equals(action)) {
            // One of this app's own pages opens over the lock.
            hideLockView(false);
        }
    }

    /**
     * The overlay lock window, made on first use (windowType 1 is the third-party lock).
     */
    public final void createLockWindow() {
        noticeLockView = new LockWindow(this, lastRotation, 1);
        noticeLockView.owner = this;
    }

    @Override
    public final void showUnlockView() {
        lastShowTime = android.os.SystemClock.uptimeMillis();
    }

    @Override
    public final void unlockFail() {
        AppLogger.log("LockService.unlockFail: " + lockingPackage);
    }

    @Override
    public final void unlockSuccess(AppInfo appInfo) {
        if (appInfo != null) {
            markUnlocked(appInfo.packageName);
        }
        hideLockView(false);
    }
}
