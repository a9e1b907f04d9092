/*
 * InstanceProvider that builds a new HeartbeatStorage from the saved context and persistence key
 * on every get call. Nothing is cached, so callers never share a storage object across calls.
 */
package heartbeat;

import android.content.Context;

import inject.InstanceProvider;

public final class HeartbeatStorageProvider implements InstanceProvider {
    public final Context appContext;
    public final String persistenceKey;

    public HeartbeatStorageProvider(Context appContext, String persistenceKey) {
        this.appContext = appContext;
        this.persistenceKey = persistenceKey;
    }

    @Override
    public final Object get() {
        final Context appContext = this.appContext;
        final String persistenceKey = this.persistenceKey;
        return new HeartbeatStorage(appContext, persistenceKey);
    }
}
