package album;

/**
 * One album (folder) of the import picker's folder list: its media count, folder path, cover image,
 * display name, media type and whether it is the chosen one.
 */
public final class AlbumItem {
    public int count;
    public String path;
    public String coverPath;
    public String name;
    public boolean selected;
    public int type;

    public AlbumItem(int count, String path, String coverPath, String name, boolean selected, int type) {
        this.count = count;
        this.path = path;
        this.coverPath = coverPath;
        this.name = name;
        this.selected = selected;
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }
}
