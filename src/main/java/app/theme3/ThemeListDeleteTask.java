/*
 * Deletes a theme from the theme list screen by the same steps as ThemeHomeDeleteTask: the
 * database row by index, the configFileName entry under theme_lock, a success toast and the
 * position posted to deletedIndex.
 */
package app.theme3;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.applock.R;
import com.talvelor.applock.theme.vm.ThemeListViewModel;
import com.talvelor.bases.database.db.ThemeDatabase;

import java.io.File;

import app.db.entity.ThemeLockItem;
import app.toast.ToastUtils;
import app.util6.FileConstants;

import app.MainApplication;

public final class ThemeListDeleteTask implements Runnable {
    public final ThemeLockItem item;
    public final ThemeListViewModel viewModel;
    public final int position;

    public ThemeListDeleteTask(ThemeLockItem themeLockItem, ThemeListViewModel themeListViewModel, int i) {
        this.item = themeLockItem;
        this.viewModel = themeListViewModel;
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
        FileConstants.delete(new File(MainApplication.appContext.getDir("theme_lock", 0), themeLockItem.configFileName));
        ToastUtils.showRes(R.string.theme_delete_success);
        this.viewModel.deletedIndex.postValue(this.position);
        // Posted last, after the row and file are gone, so any observer of theme_refresh_home that
        // reloads its list sees the theme removed.
        LiveEventBus.get("theme_refresh_home").post(Boolean.TRUE);
    }
}
