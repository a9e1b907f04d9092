/*
 * Serializable, mutable description of one media file: its path and parent, name, day string and
 * timestamps including a taken time and a delete time, size, type code, duration, width, hash, a
 * PathPair, extension and original path. Every field is public and is filled in by callers;
 * nothing here checks or derives any value, so numeric fields stay 0 and references stay null
 * until set.
 */
package gallery.bean;

import java.io.Serializable;

public final class MediumBean implements Serializable {
    public String path;
    public String parentPath;
    public String fileName;
    public String lastModifiedDay;
    public long lastModified;
    public long takenTime;
    public long deleteTs;
    public long fileSize;
    public String parent;
    public int type;
    public long duration;
    public long width;
    public String hash;
    public PathPair pathPair;
    public String extension;
    public String originalPath;

    /**
     * Labels deleteTs as deleteTS and fileSize as size, and leaves out parentPath, fileName, duration,
     * width, hash, pathPair, extension and originalPath.
     */
    @Override
    public final String toString() {
        return "MediumBean{path='" +
                this.path +
                "', lastModifiedDay='" +
                this.lastModifiedDay +
                "', lastModified=" +
                this.lastModified +
                ", takenTime=" +
                this.takenTime +
                ", deleteTS=" +
                this.deleteTs +
                ", size=" +
                this.fileSize +
                ", parent='" +
                this.parent +
                "', type=" +
                this.type +
                '}';
    }
}
