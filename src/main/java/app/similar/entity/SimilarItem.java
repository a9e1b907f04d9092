package app.similar.entity;

/**
 * One picture of a similar-photo group: a row of the `similar` table. keyPath names its group,
 * otherValueInt is 1 while the picture is checked, otherValueLong holds its last-modified time.
 */
public class SimilarItem {
    public long id;
    public String path;
    public String keyPath;
    public long size;
    public String otherValueStr;
    public String otherValueStr1;
    public String otherValueStr2;
    public int otherValueInt;
    public int otherValueInt1;
    public int otherValueInt2;
    public long otherValueLong;
    /** Chosen for deletion on the similar-photo screen; not stored. */
    public boolean selected;
}
