/*
 * A LiveData observer bound to an activity, with the type picking the reaction. Type 0 forwards
 * each String to the browser activity's onTextChanged. Any other type treats the value as a list
 * position on a gallery folder screen. While edit mode is on, it flips that item's selection and
 * passes the item to the adapter.
 */
package app.bridge;

import androidx.lifecycle.Observer;

import com.talvelor.bases.component.activitys.BaseActivity;
import com.talvelor.browser.home.PrivacyBrowserActivity;
import com.talvelor.gallery.vault.GallerySubFileActivity;
import com.talvelor.gallery.vault.adapter.AbstractVaultAdapter;

import app.gallery.ui.BaseVaultFilesActivity;
import app.recycler.BaseListAdapter;

import gallery.bean.ImageBean;

import java.util.ArrayList;

public final class VaultObserver implements Observer {
    public final int type;
    public final BaseActivity target;

    public VaultObserver(BaseActivity baseActivity, int i) {
        this.type = i;
        this.target = baseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity baseActivity = this.target;
        switch (this.type) {
            case 0:
                PrivacyBrowserActivity.onTextChanged((PrivacyBrowserActivity) baseActivity, (String) obj);
                return;
            default:
                Integer num = (Integer) obj;
                int i = GallerySubFileActivity.REQUEST_NONE;
                BaseVaultFilesActivity baseVaultFilesActivity = (GallerySubFileActivity) baseActivity;
                // Any non-zero edit mode enables toggling. With 0, the position is ignored.
                if (baseVaultFilesActivity.getEditMode() != 0) {
                    BaseListAdapter baseListAdapter = baseVaultFilesActivity.getAdapter();
                    if (baseListAdapter != null) {
                        ArrayList baseList = baseListAdapter.getBaseList();
                        // Positions outside the list are dropped. With 3 items, positions 3 and -1
                        // both return without any change; a null list or null adapter also returns
                        // early.
                        if (baseList == null || num.intValue() < 0 || num.intValue() >= baseList.size()) {
                            return;
                        }
                        ((ImageBean) baseList.get(num.intValue())).isSelect = !((ImageBean) baseList.get(num.intValue())).isSelect;
                        // By this point the item's flag is already flipped, so toggleItem receives
                        // the updated item and its position. The adapter is fetched again here,
                        // and if it is null the model change stands with no adapter call.
                        AbstractVaultAdapter abstractVaultAdapter = baseVaultFilesActivity.getAdapter();
                        if (abstractVaultAdapter != null) {
                            abstractVaultAdapter.toggleItem((ImageBean) baseList.get(num.intValue()), num.intValue());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
