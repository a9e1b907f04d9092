/*
 * A runnable with two modes, fixed by the constructor used. Mode 0 merges the index-th entries of
 * two lists of lists with ThemeMerger, appends the result to a target list and counts down a latch
 * so a waiting thread learns this index is done. Mode 1 copies a theme file into the app's
 * theme_lock directory under the item's downloadUrl. It then hands the copied file to
 * BottomThemeDirectImageTask on the main thread.
 */
package app.callback;

import app.MainApplication;
import app.merge.ThemeMerger;
import app.db.entity.ThemeLockItem;
import app.theme2.BottomThemeDirectImageTask;
import app.util6.ThreadUtils;

import com.talvelor.applock.databinding.LockItemLockThemeBottomBinding;
import com.talvelor.applock.theme.adapter.ThemeDetailRvAdapter;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class ThemeCopyTask implements Runnable {

    /**
     * A List in mode 0 and a ThemeDetailRvAdapter in mode 1.
     */
    public final Object targetList;

    /**
     * An ArrayList of per-index data lists in mode 0 and the ThemeLockItem in mode 1.
     */
    public final Serializable sourceList;

    /**
     * An ArrayList of per-index file lists in mode 0 and the source File in mode 1.
     */
    public final Serializable sourceFiles;

    /**
     * 0 means merge and 1 means copy; it is set only by the constructors.
     */
    public final int mode;

    /**
     * The CountDownLatch in mode 0 and the bottom-sheet binding in mode 1.
     */
    public final Object payload;

    /**
     * The position read from both lists in mode 0; in mode 1 it is passed on to the UI task.
     */
    public final int index;

    /**
     * Copy-mode constructor.
     */
    public ThemeCopyTask(int index, LockItemLockThemeBottomBinding owner, ThemeDetailRvAdapter targetList, File file, ThemeLockItem item) {
        mode = 1;
        sourceList = item;
        sourceFiles = file;
        this.targetList = targetList;
        payload = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Merge the lists at this index and signal the waiting thread
                ArrayList list = (ArrayList) sourceList;

                List data = (List) list.get(index);


                ArrayList folderFileList = (ArrayList) sourceFiles;

                List files = (List) folderFileList.get(index);
                ArrayList list2 = ThemeMerger.merge(data, files);
                ((List) targetList).addAll(list2);
                ((CountDownLatch) payload).countDown();
                return;

            default:
                // Copy the theme file into the theme directory, then update the UI
                File sourceFile = (File) sourceFiles;
                // getDir creates the directory if needed, and mode 0 equals Context.MODE_PRIVATE.
                File themeDir = MainApplication.appContext.getDir("theme_lock", 0);
                ThemeLockItem item = (ThemeLockItem) sourceList;
                String fileName = item.downloadUrl;
                // downloadUrl is used as a name relative to themeDir, so any slashes in it become
                // subdirectories, which are created below.
                File target = new File(themeDir, fileName);
                File parentDir = target.getParentFile();
                if (parentDir != null) {
                    parentDir.mkdirs();
                }
                // A failed copy is only logged, and the UI task still runs with the target file.
                try {
                    Files.copy(sourceFile.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ThreadUtils.runOnMainThread(new BottomThemeDirectImageTask(this.index, (LockItemLockThemeBottomBinding) this.payload, (ThemeDetailRvAdapter) this.targetList, target, item));
                return;
        }
    }

    /**
     * Merge-mode constructor.
     */
    public ThemeCopyTask(ArrayList sourceList, int index, ArrayList sourceFiles, List targetList, CountDownLatch payload) {
        mode = 0;
        this.sourceList = sourceList;

        this.index = index;

        this.sourceFiles = sourceFiles;
        this.targetList = targetList;
        this.payload = payload;
    }
}
