// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: a remote listener told of the loaded items.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface zzbqn {
    void zzb(List<?> items) throws RemoteException;
}
