package model;

/** One visited page, a row of the browser_history table. */
public class HistoryItem {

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
}
