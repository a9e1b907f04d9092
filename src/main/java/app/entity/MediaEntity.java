package app.entity;

/**
 * A row of the media table: a photo, video, audio or other file that the app has indexed, in its
 * public or private (vault) place, with the spare columns.
 */
public class MediaEntity {
    public Long id;
    public String filename;
    public String path;
    public String parentPath;
    public long lastModified;
    public String lastModifiedDay;
    public long takenTime;
    public long size;
    public int type;
    public String parentName;
    public long videoDuration;
    public long deleteTS;
    public String originalPath;
    public long folderId;
    public String folderName;
    public String typeName;
    public double lngValue;
    public int hasLocation;
    public int hasAddress;
    public double latValue;
    public String addressCity;
    public long addressCityId;
    public boolean isPrivate;
    public String extendValue;
    public String otherValueStr;
    public String otherValueStr1;
    public String otherValueStr2;
    public int otherValueInt;
    public int otherValueInt1;
    public int otherValueInt2;
    public long otherValueLong;
}
