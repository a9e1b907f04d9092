/*
 * Cloneable RectBase that adds four public float edges and no behavior.
 */
package bottomappbar.listeners;

import shape.RectBase;

public final class BottomAppBarRect extends RectBase implements Cloneable {
    public float bottom;
    public float left;
    public float right;

    public float top;
}
