/*
 * Serializable data holder for one record's path, title, position and selection state.
 */
package model;

import java.io.Serializable;

public final class RecordInfo implements Serializable {
    public int position;
    public int count;
    public String path;
    public String title;
    public int version = 0;
    public boolean selected; // 默认未选中
}
