/*
 * Deletes a theme from the theme home screen using the application context instead of an activity.
 * It removes the theme's database row by index and its configFileName entry under theme_lock,
 * shows a success toast and posts the position to the view model's deletedIndex.
 */
package app.theme3;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;

import com.talvelor.applock.R;
import com.talvelor.applock.theme.vm.ThemeHomeViewModel;
import com.talvelor.bases.database.db.ThemeDatabase;

import java.io.File;

import app.db.entity.ThemeLockItem;
import app.toast.ToastUtils;
import app.util6.FileConstants;

import app.MainApplication;

public final class ThemeHomeDeleteTask implements Runnable {
    public final ThemeLockItem item;
    public final ThemeHomeViewModel viewModel;
    public final int position;

    public ThemeHomeDeleteTask(ThemeLockItem themeLockItem, ThemeHomeViewModel themeHomeViewModel, int i) {
        this.item = themeLockItem;
        this.viewModel = themeHomeViewModel;
        this.position = i;
    }

    @Override
    public final void run() {
        Context context = MainApplication.appContext;
        ThemeLockItem themeLockItem = this.item;
        int i = themeLockItem.index;
        try {
            ThemeDatabase.getInstance(context).themeDao().deleteTheme(i);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        }
        // Unlike ThemeDeleteTask, fileType is not checked here: configFileName is deleted for
        // every theme.
        FileConstants.delete(new File(MainApplication.appContext.getDir("theme_lock", 0), themeLockItem.configFileName));
        ToastUtils.showRes(R.string.theme_delete_success);
        this.viewModel.deletedIndex.postValue(this.position);
    }
}
