package app.merge;

import android.text.TextUtils;

import app.event.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Joins a share batch's two parallel lists into the files to share. */
public final class ThemeMerger {
    private ThemeMerger() {
    }

    /**
     * One ShareFile per path, named after the file's original name (its source path at the same
     * index), or after the path itself when no source path is known.
     */
    public static ArrayList<FileItem.ShareFile> merge(List paths, List sourcePaths) {
        ArrayList<FileItem.ShareFile> files = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            String path = (String) paths.get(i);
            String source = sourcePaths != null && i < sourcePaths.size() ? (String) sourcePaths.get(i) : null;
            files.add(new FileItem.ShareFile(path, new File(TextUtils.isEmpty(source) ? path : source).getName()));
        }
        return files;
    }
}
