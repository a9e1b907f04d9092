/*
 * A LiveData observer bound to an activity, with the type picking the reaction. Type 0 forwards
 * each Boolean to the browser activity's onStateChanged. Any other type opens a property dialog
 * for each PropertyInfo emitted.
 */
package app.bridge;

import androidx.lifecycle.Observer;

import com.talvelor.bases.component.activitys.BaseActivity;
import com.talvelor.browser.home.PrivacyBrowserActivity;
import com.talvelor.gallery.vault.GallerySubFileActivity;
import com.talvelor.gallery.vault.dialog.PropertyDialog;

import app.property.PropertyInfo;

public final class PropertyObserver implements Observer {
    public final int type;
    public final BaseActivity target;

    public PropertyObserver(BaseActivity baseActivity, int i) {
        this.type = i;
        this.target = baseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity baseActivity = this.target;
        // Type 0 passes a Boolean to the browser activity. Any other type needs a
        // GallerySubFileActivity target and a PropertyInfo value, or the cast throws.
        switch (this.type) {
            case 0:
                PrivacyBrowserActivity.onStateChanged((PrivacyBrowserActivity) baseActivity, (Boolean) obj);
                return;
            default:
                PropertyInfo folderInfo = (PropertyInfo) obj;
                int i = GallerySubFileActivity.REQUEST_NONE;
                // A new dialog is built for every emitted value, so each change opens its own
                // dialog on the gallery activity. The info is attached before the dialog is shown.
                PropertyDialog dialog = new PropertyDialog((GallerySubFileActivity) baseActivity);
                dialog.folderInfo = folderInfo;
                dialog.show();
                return;
        }
    }
}
