/*
 * Returns a dimension resource in pixels times factor plus offset, for example 3px, 20 and 0.5
 * give 60.5.
 */
package app.lock.listeners;

import app.util4.ResourceUtil;

public final class HapticUtils {
    public static float scaledDimension(int id, float factor, float offset) {
        return ResourceUtil.getDimensionPx(id) * factor + offset;
    }
}
