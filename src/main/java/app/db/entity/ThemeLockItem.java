/*
 * Describes one lock theme as a serializable recycler row. getItemType picks the row type from
 * isLocked. The file accessors build paths from folderName inside the app-private "theme_lock"
 * directory, which Context.getDir returns and creates if it is missing. folderName, and whichever
 * file-name field is used, should be set before these accessors are called. They only build File
 * objects and never check that the files exist.
 */
package app.db.entity;

import android.content.Context;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import app.recycler.MultiItem;

public final class ThemeLockItem implements Serializable, MultiItem {
    public String author;
    public String bannerUrl;
    public String colorHex;
    public String configFileName;
    public String description;
    public ArrayList fileNames;
    public String folderName;
    public String iconUrl;
    public String previewFileName;
    public String previewUrl;
    public String shortDescription;
    public String tag;
    public ArrayList tags;
    public String thumbFileName;
    public String thumbnailUrl;
    public String title;
    public String downloadUrl;
    public int index = -1;
    public String appName;
    public long lastUpdated = 0;
    public String categoryName;
    public int version;
    public int rating = 0;
    public boolean isHidden = false;
    public boolean isPremium = false;
    public boolean isVerified = false;
    public int fileType;
    public int fileSize = 0;
    public boolean isBuiltIn = false;
    public boolean isNew = false;
    public int sortOrder = 0;
    public boolean isLocked = false;
    public boolean isDownloaded = false;
    public boolean isActive = false;
    public boolean isDefault = false;
    public boolean isFavorite = false;
    public boolean isSelected = false;

    @Override // app.recycler.MultiItem
    public final int getItemType() {
        // The row type: 1 when the item is locked and 0 otherwise.
        return this.isLocked ? 1 : 0;
    }

    /**
     * Resolves to theme_lock/<folderName>/<configFileName>; for example, folderName "neon" and
     * configFileName "cfg.json" give .../theme_lock/neon/cfg.json.
     */
    public final File getConfigFile(Context context) {
        StringBuilder sb = new StringBuilder();
        // Mode 0 is Context.MODE_PRIVATE, so the directory is private to the app.
        sb.append(context.getDir("theme_lock", 0).getAbsolutePath());
        String str = File.separator;
        return new File(sb.toString() + str + this.folderName, this.configFileName);
    }

    public final File getPreviewFile(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(context.getDir("theme_lock", 0).getAbsolutePath());
        String str = File.separator;
        return new File(sb.toString() + str + this.folderName, this.previewFileName);
    }

    public final File getThumbFile(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(context.getDir("theme_lock", 0).getAbsolutePath());
        String str = File.separator;
        return new File(sb.toString() + str + this.folderName, this.thumbFileName);
    }

    /**
     * Returns one File per entry of fileNames, all in the same theme folder and in list order.
     * fileNames must be non-null and hold only Strings; otherwise the loop throws
     * NullPointerException or ClassCastException.
     */
    public final ArrayList getFileList(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(context.getDir("theme_lock", 0).getAbsolutePath());
        String str = File.separator;
        String str2 = sb.toString() + str + this.folderName;
        ArrayList arrayList = new ArrayList();
        Iterator it = this.fileNames.iterator();
        while (it.hasNext()) {
            // The cast is needed because fileNames is a raw ArrayList.
            arrayList.add(new File(str2, (String) it.next()));
        }
        return arrayList;
    }
}
