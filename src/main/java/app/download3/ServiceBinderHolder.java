/*
 * Contract for an object that exposes a service IBinder and can release it.
 */
package app.download3;

import android.os.IBinder;

public interface ServiceBinderHolder {
    IBinder getBinder();

    void release();
}
