package model;

/**
 * One bookmark, a row of the browser_bookmark table. selected and position belong to the list
 * screen only and are not stored.
 */
public class ListAdapter {

    public long id;
    public String url;
    public String title;
    public long time;
    public String extendStr1;
    public String extendStr2;
    public String extendStr3;
    public int extendInt1;
    public int extendInt2;
    public int extendInt3;
    public long extendLong1;

    public boolean selected;
    public int position;

    public boolean isSelected() {
        return selected;
    }
}
