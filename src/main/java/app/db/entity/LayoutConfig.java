/*
 * A plain mutable holder with no behaviour of its own. The fields that start with a default are
 * maxWidth 1260, maxHeight 1380, elapsed 0 and enabled true; the lists start out null.
 */
package app.db.entity;

import java.util.ArrayList;
import java.util.List;

public final class LayoutConfig {
    public ArrayList<AppInfo> entries;
    public ArrayList items;
    public int version;
    public int priority;
    public int count;
    public String title;
    public int maxWidth = 1260;
    public int maxHeight = 1380;
    public long elapsed = 0;
    public long startTime;
    public long duration;
    public String imageUrl;
    public boolean enabled = true;
    public int retryCount;
    public String subtitle;
    public int maxRetries;
    public List<String> tags;

    public LayoutConfig() {
    }
}
