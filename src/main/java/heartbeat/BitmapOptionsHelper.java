/*
 * Sets outConfig to null on the passed Options object itself.
 */
package heartbeat;

import android.graphics.BitmapFactory;

public final class BitmapOptionsHelper {
    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }
}
