package app.bridge;

import androidx.lifecycle.Observer;

import com.talvelor.bases.component.activitys.BaseActivity;
import com.talvelor.browser.home.PrivacyBrowserActivity;
import com.talvelor.gallery.vault.GallerySubFileActivity;

import holders.DelegateHolderC;

import fileinfo.FileItem;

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
        // Type 0 forwards the holder to the browser activity.
        switch (this.type) {
            case 0:
                PrivacyBrowserActivity.onHolderChanged((PrivacyBrowserActivity) baseActivity, (DelegateHolderC) obj);
                return;
            // Any other type expects a GallerySubFileActivity and a FileItem. Files are shared
            // only while hasSelection is set; otherwise the change is ignored.
            default:
                FileItem fileItem = (FileItem) obj;
                int i = GallerySubFileActivity.REQUEST_NONE;
                BaseVaultFilesActivity baseVaultFilesActivity = (GallerySubFileActivity) baseActivity;
                if (baseVaultFilesActivity.hasSelection) {
                    ShareUtils.shareFiles(baseVaultFilesActivity, fileItem);
                    return;
                }
                return;
        }
    }
}
