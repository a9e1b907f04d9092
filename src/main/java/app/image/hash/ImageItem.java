/*
 * Holds one image's type, size, path, add time and name, and orders items by ascending size, so a
 * sort puts the smallest first.
 */
package app.image.hash;

public final class ImageItem implements Comparable {
    public int type;
    public long size;
    public String path;
    public long dateAdded = 0;
    public String name = "";

    @Override
    public final int compareTo(Object obj) {
        // Equal sizes return 0.
        long j = Long.compare(this.size, ((ImageItem) obj).size);
        if (j > 0) {
            return 1;
        }
        else {
            return (int) j;
        }
    }
}
