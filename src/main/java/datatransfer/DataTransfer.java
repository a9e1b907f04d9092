/*
 * Defines a Binder IPC contract for lock and launcher state: a hidden package list, the locked
 * package name, lock screen and default launcher queries, and one-way notifications. Stub runs on
 * the service side, checking the interface token and mapping each transaction code to an interface
 * method, while Proxy runs on the client side, writing the same token and code, so both ends must
 * agree on every code number and on argument order. Codes 1, 2, 3 and 5 are sent as blocking calls
 * with a reply, while 4, 7, 8 and 9 are sent one-way with no reply parcel.
 */
package datatransfer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.talvelor.bases.router.provider.LockProvider;
import router.provider.ServiceLocator;

import java.util.List;

public interface DataTransfer extends IInterface {
    List<String> getHiddenPackages() throws RemoteException;

    String getLockedPackageName() throws RemoteException;

    boolean isDefaultLauncherAtLast() throws RemoteException;

    boolean isLockScreenShowing() throws RemoteException;

    void onLauncherFakeChanged() throws RemoteException;

    void onLauncherServiceConnected() throws RemoteException;

    void resetLockState() throws RemoteException;

    void skipLockTemp(String str) throws RemoteException;

    /**
     * Service-side base: subclasses implement the interface methods and the Binder dispatches
     * incoming transactions to them through onTransact; asBinder returns this object itself.
     */
    public static abstract class Stub extends Binder implements DataTransfer {
        public static final int NO_CODE = 0;

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 to 0x00FFFFFF are the user transaction range of IBinder; every call in it
            // must carry the matching interface token, and enforceInterface throws
            // SecurityException when it does not. System codes such as INTERFACE_TRANSACTION fall
            // outside the range and skip the check.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("com.google.android.libraries.connection.IDataTransfer");
            }
            // Answers the framework's descriptor query with the same token string the proxy
            // writes.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("com.google.android.libraries.connection.IDataTransfer");
                return true;
            }
            switch (code) {
                case 1:
                    final List<String> hiddenPackages = this.getHiddenPackages();
                    // writeNoException must come before the result because the proxy calls
                    // readException before it reads the value.
                    reply.writeNoException();
                    reply.writeStringList(hiddenPackages);
                    return true;
                case 2:
                    final boolean defaultLauncherAtLast = this.isDefaultLauncherAtLast();
                    reply.writeNoException();
                    // Booleans travel as ints, 1 for true and 0 for false; the proxy treats any
                    // nonzero value as true.
                    reply.writeInt(defaultLauncherAtLast ? 1 : 0);
                    return true;
                case 3:
                    final String lockedPackageName = this.getLockedPackageName();
                    reply.writeNoException();
                    reply.writeString(lockedPackageName);
                    return true;
                case 4:
                    // No writeNoException here: the proxy sends this code one-way with no reply
                    // parcel, and the same holds for codes 7, 8 and 9.
                    this.resetLockState();
                    return true;
                case 5:
                    final boolean lockScreenShowing = this.isLockScreenShowing();
                    reply.writeNoException();
                    reply.writeInt(lockScreenShowing ? 1 : 0);
                    return true;
                case 6:
                    // Closes every activity through the lock provider (the one the owning service holds), if one is set
                    LockProvider lockProvider = ServiceLocator.get(LockProvider.class);
                    // Breaking out of the switch reaches the final return true, so the call counts
                    // as handled even when no provider is registered.
                    if (lockProvider == null) break;
                    lockProvider.closeAllActivity();
                    break;
                case 7:
                    this.onLauncherServiceConnected();
                    return true;
                case 8:
                    this.onLauncherFakeChanged();
                    return true;
                case 9:
                    // Reads the single string argument written after the token; this read order
                    // has to match the write order in the proxy's skipLockTemp.
                    final String skipLock = data.readString();
                    this.skipLockTemp(skipLock);
                    return true;
                default:
                    // Unknown codes go to Binder's default handling, which covers the framework's
                    // own codes and otherwise returns false.
                    return super.onTransact(code, data, reply, flags);
            }
            return true;
        }

        /**
         * Client-side stub: each method obtains parcels, writes the interface token and any
         * arguments, and calls transact on remote with the code the Stub expects.
         */
        public static final class Proxy implements DataTransfer {

            /**
             * remote must be set before any call, because every method dereferences it without a
             * null check.
             */
            public IBinder remote;

            @Override
            public boolean isLockScreenShowing() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.libraries.connection.IDataTransfer");
                    // Flag 0 makes this a blocking call that waits until the service has filled
                    // the reply parcel.
                    remote.transact(5, data, reply, 0);
                    // Rethrows an exception written into the reply by the service side before the
                    // value is read.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels go back to the pool in finally, including when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void resetLockState() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.libraries.connection.IDataTransfer");
                    // Flag 1 is FLAG_ONEWAY: the call returns without waiting, so no reply parcel
                    // is obtained and the service cannot send back a result or an exception.
                    remote.transact(4, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public String getLockedPackageName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.libraries.connection.IDataTransfer");
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not this proxy, so passing it on still reaches the
                // service.
                return this.remote;
            }

            @Override
            public List<String> getHiddenPackages() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.libraries.connection.IDataTransfer");
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    // createStringArrayList builds a new ArrayList from the reply, or returns null
                    // if the service wrote a null list.
                    return reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isDefaultLauncherAtLast() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.libraries.connection.IDataTransfer");
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onLauncherFakeChanged() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.libraries.connection.IDataTransfer");
                    remote.transact(8, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onLauncherServiceConnected() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.libraries.connection.IDataTransfer");
                    remote.transact(7, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void skipLockTemp(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.libraries.connection.IDataTransfer");
                    // The argument goes right after the token, matching the readString in the
                    // Stub's case 9.
                    data.writeString(packageName);
                    remote.transact(9, data, null, 1);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
