package app.entity;

/**
 * A row of the vault's directories table: its id, the folder's path, how many media files it holds, and
 * the spare columns.
 */
public class MediaFolder {
    public long id;
    public String directoryPath;
    public int mediaCount;
    public String otherValueStr;
    public String otherValueStr1;
    public String otherValueStr2;
    public int otherValueInt;
    public int otherValueInt1;
    public int otherValueInt2;
    public long otherValueLong;
}
