/*
 * Binds a ThemeDownloadActivity, a theme item and that item's list position. On each result it
 * hands them, together with the result's boolean flag, to ThemeDownloadActivity.downloadTheme. The
 * view and int passed to onResult are ignored.
 */
package app.ui.listener2;

import android.view.View;

import app.db.entity.ThemeLockItem;
import com.talvelor.applock.theme.ThemeDownloadActivity;

import callbacks.CamouflageResultHandler;

public final class ThemeDownloadItemCallback implements CamouflageResultHandler {
    public final ThemeDownloadActivity activity;
    public final ThemeLockItem item;
    public final int position;

    public ThemeDownloadItemCallback(ThemeDownloadActivity themeDownloadActivity, ThemeLockItem themeLockItem, int i) {
        this.activity = themeDownloadActivity;
        this.item = themeLockItem;
        this.position = i;
    }

    @Override
    public final void onResult(View view, int i, boolean z) {
        ThemeDownloadActivity.downloadTheme(this.activity, this.item, this.position, z);
    }
}
