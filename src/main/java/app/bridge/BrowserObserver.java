/*
 * A LiveData observer bound to an activity. Whenever the observed value changes and the gallery
 * folder screen has a selection, it shares the emitted FileItem.
 */
package app.bridge;

import androidx.lifecycle.Observer;

import com.talvelor.bases.component.activitys.BaseActivity;
import com.talvelor.gallery.vault.GallerySubFileActivity;

import app.event.FileItem;

import app.gallery.ui.BaseVaultFilesActivity;
import app.share.ShareUtils;

public final class BrowserObserver implements Observer {
    public final int type;
    public final BaseActivity target;

    public BrowserObserver(BaseActivity baseActivity, int i) {
        this.type = i;
        this.target = baseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity baseActivity = this.target;
        switch (this.type) {
            // Any type expects a GallerySubFileActivity and a FileItem. Files are shared
            // only while hasSelection is set; otherwise the change is ignored.
            default:
                // The value is cast before the selection check, so a value that is not a FileItem
                // throws even when nothing is selected.
                FileItem fileItem = (FileItem) obj;
                int i = GallerySubFileActivity.REQUEST_NONE;
                // The target is cast to GallerySubFileActivity and then used through its
                // BaseVaultFilesActivity type, both for the selection check and for sharing.
                BaseVaultFilesActivity baseVaultFilesActivity = (GallerySubFileActivity) baseActivity;
                if (baseVaultFilesActivity.getHasSelection()) {
                    ShareUtils.shareFiles(baseVaultFilesActivity, fileItem);
                    return;
                }
                return;
        }
    }
}
