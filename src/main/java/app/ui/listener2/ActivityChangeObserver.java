/*
 * Reacts to LiveData changes for one of three screens, chosen by kind at construction; target must
 * be the activity type that kind expects, or the cast throws ClassCastException. Kind 0 ignores
 * the value and refreshes ThemeHomeActivity's themes. Kind 1 takes an Integer position and flips
 * the selection of that item in the file-import list. Any other kind passes the value as a String
 * to GalleryHomeActivity.onRestoreFileEvent.
 */
package app.ui.listener2;

import androidx.lifecycle.Observer;

import app.recycler.BaseListAdapter;
import com.talvelor.bases.component.activitys.ViewModelActivity;
import com.talvelor.applock.theme.ThemeHomeActivity;
import com.talvelor.gallery.fileimport.FileImportBOrCActivity;
import com.talvelor.gallery.fileimport.adapter.FileImportNewAdapter;
import com.talvelor.gallery.vault.GalleryHomeActivity;
import gallery.bean.ImageBean;

import java.util.ArrayList;

public final class ActivityChangeObserver implements Observer {
    public final int kind;
    public final ViewModelActivity target;

    public ActivityChangeObserver(ViewModelActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ThemeHomeActivity.refreshThemes((ThemeHomeActivity) this.target);
                return;
            case 1:
                // The value is unboxed below, so a null value throws NullPointerException.
                Integer num = (Integer) obj;
                FileImportBOrCActivity fileImportBOrCActivity = (FileImportBOrCActivity) this.target;
                BaseListAdapter baseListAdapter = fileImportBOrCActivity.adapter;
                if (baseListAdapter != null) {
                    ArrayList baseList = baseListAdapter.getBaseList();
                    // Out-of-range positions are ignored: with five items, positions 0 to 4 are
                    // flipped while -1 or 5 do nothing; a null adapter or a null list also does
                    // nothing.
                    if (baseList != null && num.intValue() >= 0 && num.intValue() < baseList.size()) {
                        ((ImageBean) baseList.get(num.intValue())).isSelect = !((ImageBean) baseList.get(num.intValue())).isSelect;
                        // isSelect is flipped on the bean first, then toggleItem is called with
                        // the same position on the adapter field, which is read again here.
                        FileImportNewAdapter fileImportNewAdapter = fileImportBOrCActivity.adapter;
                        if (fileImportNewAdapter != null) {
                            fileImportNewAdapter.toggleItem(num.intValue());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                GalleryHomeActivity.onRestoreFileEvent((GalleryHomeActivity) this.target, (String) obj);
                return;
        }
    }
}
