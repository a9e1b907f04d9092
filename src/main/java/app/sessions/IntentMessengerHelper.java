package app.sessions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Messenger;

public final class IntentMessengerHelper {

    /**
     * @return a {@link PackageManager.ResolveInfoFlags} with no flags set.
     */
    public static PackageManager.ResolveInfoFlags resolveInfoFlagsAll() {
        // Zero means no resolve flags are set. This typed flags class exists only on newer Android
        // API levels.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    /**
     * @return the {@link Messenger} extra stored in the {@link Intent} under "ClientCallbackMessenger".
     */
    public static Object getClientCallbackMessenger(Intent intent) {
        // This typed overload is also newer-API only. It yields null when the extra is absent or
        // is not a Messenger.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }
}
