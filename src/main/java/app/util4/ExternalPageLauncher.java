package app.util4;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

/** Opens the system's security settings (screen lock and fingerprints), or the settings home if that page is missing. */
public final class ExternalPageLauncher {
    private ExternalPageLauncher() {
    }

    public static void open(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
