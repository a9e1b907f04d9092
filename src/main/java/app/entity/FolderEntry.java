package app.entity;

/**
 * A row of the vault's private_folders table: a private folder, or a played path kept as a record,
 * with its media count, flags and the spare columns.
 */
public class FolderEntry {
    public Long id;
    public String path;
    public String name;
    public int mediaCount;
    public long lastModified;
    public int isDefault;
    public int isToDelete;
    public int isTop;
    public String otherValueStr;
    public String otherValueStr1;
    public String otherValueStr2;
    public int otherValueInt;
    public int otherValueInt1;
    public int otherValueInt2;
    public long otherValueLong;
    /** Set when the backup created this folder (the "createFolder" key of the "df" export); not stored. */
    public boolean createFolder;
}
