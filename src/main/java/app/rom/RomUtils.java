package app.rom;

import android.os.Build;

import java.util.Locale;

/**
 * The device's system flavour, named after its maker, for event names.
 */
public final class RomUtils {
    public static final RomUtils instance = new RomUtils();

    public static RomUtils getInstance() {
        return instance;
    }

    public String getRomName() {
        return Build.MANUFACTURER == null ? "unknown" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }
}
