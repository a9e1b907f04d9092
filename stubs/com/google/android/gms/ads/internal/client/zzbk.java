// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: a remote ad listener told of a failed load's code.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface zzbk {
    void zzc(int errorCode) throws RemoteException;
}
