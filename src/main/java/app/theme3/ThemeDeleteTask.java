/*
 * Deletes a downloaded theme from the download screen. It removes the theme's database row by
 * index, then its files under the app's private theme_lock directory, then shows a success toast
 * and posts the caller's position to deletedIndex so the screen can drop that row.
 */
package app.theme3;

import android.database.sqlite.SQLiteFullException;
import android.text.TextUtils;

import com.talvelor.applock.R;
import com.talvelor.applock.theme.ThemeDownloadActivity;
import com.talvelor.applock.theme.vm.ThemeDownloadViewModel;
import com.talvelor.bases.database.db.ThemeDatabase;

import java.io.File;

import app.db.entity.ThemeLockItem;
import app.toast.ToastUtils;
import app.util6.FileConstants;

public final class ThemeDeleteTask implements Runnable {
    public final ThemeDownloadActivity activity;
    public final ThemeLockItem item;
    public final ThemeDownloadViewModel viewModel;
    public final int position;

    public ThemeDeleteTask(ThemeDownloadActivity themeDownloadActivity, ThemeLockItem themeLockItem, ThemeDownloadViewModel themeDownloadViewModel, int i) {
        this.activity = themeDownloadActivity;
        this.item = themeLockItem;
        this.viewModel = themeDownloadViewModel;
        this.position = i;
    }

    @Override
    public final void run() {
        ThemeDownloadActivity themeDownloadActivity = this.activity;
        ThemeLockItem themeLockItem = this.item;
        int i = themeLockItem.index;
        try {
            ThemeDatabase.getInstance(themeDownloadActivity).themeDao().deleteTheme(i);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        }
        File dir = themeDownloadActivity.getDir("theme_lock", 0);
        // Type 3 keeps one file named by configFileName, and type 4 a folder named by folderName.
        // Any other type, or type 3 with an empty name, deletes no file.
        if (themeLockItem.fileType == 3 && !TextUtils.isEmpty(themeLockItem.configFileName)) {
            FileConstants.delete(new File(dir, themeLockItem.configFileName));
        } else if (themeLockItem.fileType == 4) {
            FileConstants.delete(new File(dir, themeLockItem.folderName));
        }
        ToastUtils.showRes(R.string.theme_delete_success);
        this.viewModel.deletedIndex.postValue(this.position);
    }
}
