package com.talvelor.launcher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.core.content.ContextCompat;

import com.talvelor.bases.global.DataTransferService;

import java.util.ArrayList;
import java.util.List;

import app.intent.IntentActions;
import datatransfer.DataTransfer;

/**
 * The base of the built-in launcher. It binds the app lock's DataTransferService to learn which
 * apps are hidden and which fake label the app wears, and follows the lock's change broadcasts.
 */
public abstract class Launcher extends Activity {
    public static final String DATA_TRANSFER_DESCRIPTOR = "com.google.android.libraries.connection.IDataTransfer";

    /** An overlay page (such as a feed) that the launcher can show beside its workspace. */
    public interface LauncherOverlay {
    }

    /** Told how far the overlay page has scrolled in, from 0 to 1. */
    public interface LauncherOverlayCallbacks {
        void onScrollChanged(float progress);
    }

    private static List<String> sHiddenApps = new ArrayList<>();
    private static String sFakeLabel = "";

    protected DataTransfer mDataTransfer;
    protected LauncherOverlay mLauncherOverlay;
    private DeviceProfile mDeviceProfile;
    private boolean mBound;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            IInterface local = service.queryLocalInterface(DATA_TRANSFER_DESCRIPTOR);
            if (local instanceof DataTransfer) {
                mDataTransfer = (DataTransfer) local;
            } else {
                DataTransfer.Stub.Proxy proxy = new DataTransfer.Stub.Proxy();
                proxy.remote = service;
                mDataTransfer = proxy;
            }
            try {
                mDataTransfer.onLauncherServiceConnected();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            reloadLockData();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mDataTransfer = null;
        }
    };

    private final BroadcastReceiver mLockChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (IntentActions.unbindLauncherConnectAction.equals(action)) {
                unbindLock();
            } else {
                // A hide-apps change names only the apps of that visit: the bridge holds them all.
                reloadLockData();
            }
        }
    };

    public static Launcher getLauncher(Context context) {
        while (!(context instanceof Launcher) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Launcher) context;
    }

    public static List<String> getHiddenApps() {
        return sHiddenApps;
    }

    public static String getFakeLabel() {
        return sFakeLabel;
    }

    public DeviceProfile getDeviceProfile() {
        return mDeviceProfile;
    }

    public void setLauncherOverlay(LauncherOverlay overlay) {
        mLauncherOverlay = overlay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDeviceProfile = new DeviceProfile(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(IntentActions.hideAppChangeAction);
        filter.addAction(IntentActions.launcherFakeChangedAction);
        filter.addAction(IntentActions.unbindLauncherConnectAction);
        ContextCompat.registerReceiver(this, mLockChangeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        mBound = bindService(new Intent(this, DataTransferService.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mLockChangeReceiver);
        unbindLock();
        super.onDestroy();
    }

    private void unbindLock() {
        if (mBound) {
            mBound = false;
            unbindService(mConnection);
            mDataTransfer = null;
        }
    }

    /** Reads the hidden apps and the fake label again from the app lock. */
    protected void reloadLockData() {
        DataTransfer transfer = mDataTransfer;
        if (transfer == null) {
            return;
        }
        try {
            List<String> hidden = transfer.getHiddenPackages();
            sHiddenApps = hidden == null ? new ArrayList<>() : new ArrayList<>(hidden);
            String label = transfer.getLockedPackageName();
            sFakeLabel = label == null ? "" : label;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        onLockDataChanged();
    }

    /** Called on the main thread when the hidden apps or the fake label have changed. */
    protected abstract void onLockDataChanged();
}
