/*
 * Marks the selected private folders as topped or untopped by writing flag 1 or 0 through
 * updateFlags, posts is_topped or is_untopped on refresh, and then empties the selection set.
 */
package app.callback;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashSet;

import app.media.MediaLibrary;

import gallery.bean.ImageBean;

import app.m3u8.CdnUrls;

public final class TopFoldersTask implements Runnable {

    public final PrivateFolderViewModel viewModel;
    public final boolean toTop;

    public TopFoldersTask(PrivateFolderViewModel privateFolderViewModel, boolean z) {
        this.viewModel = privateFolderViewModel;
        this.toTop = z;
    }

    @Override
    public final void run() {
        PrivateFolderViewModel privateFolderViewModel = this.viewModel;
        HashSet<ImageBean> hashSet = privateFolderViewModel.selectedItems;
        if (hashSet != null) {
            ArrayList selected = new ArrayList(hashSet);
            if (!CdnUrls.isEmptyList(selected)) {
                boolean toTop = this.toTop;
                if (toTop) {
                    // Topping requires the first selected item to be a folder and then reads every
                    // item's folder name; otherwise nothing is written, but the selection is still
                    // cleared.
                    if (CdnUrls.isNotEmptyList(selected) && ((ImageBean) selected.get(0)).directoryBean != null) {
                        ArrayList folderNames = new ArrayList();
                        for (int i = 0; i < selected.size(); i++) {
                            folderNames.add(((ImageBean) selected.get(i)).directoryBean.folderName);
                        }
                        MediaLibrary.getHistoryDao().updateFlags(folderNames, 1);
                        LiveEventBus.get("refresh", String.class).post("is_topped");
                    }
                } else {
                    // Untopping filters item by item, skipping entries without a directoryBean,
                    // and calls updateFlags even when no name was collected.
                    ArrayList folderNames = new ArrayList();
                    for (int i = 0; i < selected.size(); i++) {
                        if (((ImageBean) selected.get(i)).directoryBean != null) {
                            folderNames.add(((ImageBean) selected.get(i)).directoryBean.folderName);
                        }
                    }
                    MediaLibrary.getHistoryDao().updateFlags(folderNames, 0);
                    LiveEventBus.get("refresh", String.class).post("is_untopped");
                }
                // The shared set is cleared only for a non-empty selection; the writes above used
                // the list copy.
                hashSet.clear();
            }
        }
    }
}
