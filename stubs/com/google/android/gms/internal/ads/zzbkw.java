// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: the remote delegate of a native ad view.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface zzbkw {
    void zzdB(IObjectWrapper scaleType) throws RemoteException;

    void zzdD(Object mediaContent) throws RemoteException;
}
