package app.property;

import app.entity.FolderEntry;

import gallery.bean.ImageBean;

import java.util.ArrayList;

/**
 * The "show_property" event: what the properties dialog shows for the chosen vault folders or
 * files: how many were chosen, their files, the files' total size in bytes and, for a single
 * folder, its name and record.
 */
public final class PropertyInfo {
    public final ArrayList<ImageBean> items = new ArrayList<>();
    public int count;
    public String folderName;
    public FolderEntry folderInfo;
    public long totalSize;
}
