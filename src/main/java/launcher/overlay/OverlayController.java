/*
 * Connects a launcher overlay client to the LockLauncherActivity. When the client reports a change
 * in its active state, the controller registers itself with the activity as the launcher overlay,
 * or clears that registration. Scroll progress is passed on to whatever callbacks the launcher
 * installed. Reported flags are masked, and the kept bits are stored in device preferences, which
 * the constructor reads once.
 */
package launcher.overlay;

import com.google.android.apps.locklauncher.LockLauncherActivity;
import com.talvelor.launcher.Launcher;
import com.talvelor.launcher.Utilities;

public final class OverlayController implements Launcher.LauncherOverlay, v7.b_2 {
    public final LockLauncherActivity activity;
    public boolean overlayActive;
    public Launcher.LauncherOverlayCallbacks overlayCallbacks;
    public v7.c_2 scrollController;
    public int persistentFlags;
    public boolean flagsChanged;

    public OverlayController(LockLauncherActivity launcherOverlayActivity) {
        this.flagsChanged = false;
        this.overlayActive = false;
        this.activity = launcherOverlayActivity;
        this.persistentFlags = Utilities.getDevicePrefs(launcherOverlayActivity).getInt("pref_persistent_flags", 0);
    }

    @Override
    public final void a(float f) {
        Launcher.LauncherOverlayCallbacks launcherClient = this.overlayCallbacks;
        if (launcherClient != null) {
            launcherClient.onScrollChanged(f);
        }
    }

    @Override
    public final void b(boolean z) {
        if (z != this.overlayActive) {
            this.overlayActive = z;
            // The overlay is registered or cleared only on a real change, so repeated reports of
            // the same state do nothing.
            this.activity.setLauncherOverlay(z ? this : null);
        }
    }

    @Override
    public final void c(int i) {
        // Only these flag bits are persisted
        int PERSISTENT_FLAGS = i & 0x18;
        // Preferences are written only when the masked value changes; flagsChanged is set then and
        // never cleared in this class.
        if (PERSISTENT_FLAGS != this.persistentFlags) {
            this.flagsChanged = true;
            this.persistentFlags = PERSISTENT_FLAGS;
            Utilities.getDevicePrefs(this.activity).edit().putInt("pref_persistent_flags", this.persistentFlags).apply();
        }
    }
}
