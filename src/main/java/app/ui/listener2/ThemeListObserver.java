package app.ui.listener2;

import androidx.lifecycle.Observer;

import com.talvelor.bases.component.activitys.ViewModelActivity;
import com.talvelor.applock.theme.ThemeListActivity;
import com.talvelor.gallery.vault.GallerySubActivity;

/**
 * Kind 0 reloads the theme list and ignores the value. Other kinds expect a String, the path of
 * unhidden files, and show it as the vault's unhide notice.
 */
public final class ThemeListObserver implements Observer {
    public final int kind;
    public final ViewModelActivity target;

    public ThemeListObserver(ViewModelActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ThemeListActivity.reloadList((ThemeListActivity) this.target);
                return;
            default:
                GallerySubActivity.showUnhidePathToast((GallerySubActivity) this.target, (String) obj);
                return;
        }
    }
}
