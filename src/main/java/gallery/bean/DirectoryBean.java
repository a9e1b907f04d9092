/*
 * Serializable, mutable record of one folder: its parent, path, item count, size, cover thumbnail
 * and cover type, timestamps, sort order and selected index, all kept in public fields that
 * callers read and write directly.
 */
package gallery.bean;

import java.io.Serializable;

public final class DirectoryBean implements Serializable {
    public String parentName;
    public String parentPath;
    public String folderName;
    public String path;
    public int count;
    public int size;
    /**
     * Starts as an empty string rather than null.
     */
    public String thumbnailPath = "";
    /** The chosen cover's media type (32 = audio, whose cover comes from the metadata). */
    public int coverType;
    public long lastModified;
    /**
     * Starts at -1 instead of the int default of 0.
     */
    public int selectedIndex = -1;
    public int sortOrder;
    public long dateAdded;

    /**
     * Leaves out thumbnailPath, coverType, selectedIndex, sortOrder and dateAdded.
     */
    @Override
    public final String toString() {
        return "DirectoryBean{parentName='" +
                this.parentName +
                "', parentPath='" +
                this.parentPath +
                "', path='" +
                this.path +
                "', count=" +
                this.count +
                ", lastModified=" +
                this.lastModified +
                ", size=" +
                this.size +
                ", folderName='" +
                this.folderName +
                "'}";
    }
}
