/*
 * Permanently deletes the folders selected in a PrivateFolderViewModel. It collects the selected
 * folder paths and, through RecycleCallback, gathers the file paths it then removes in batches,
 * deletes with progress and refreshes. It then posts a refresh_move_file event and reloads the
 * folder list. A selection whose first item has no directoryBean (media rather than folders) does
 * nothing.
 */
package app.callback;

import gallery.bean.ImageBean;
import app.m3u8.CdnUrls;
import app.media.MediaLibrary;
import app.media.MediaRecordRemover;
import app.media.RecordDeleter;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashSet;

public final class DeleteMediaTask implements Runnable {

    public final PrivateFolderViewModel task;
    /**
     * Passed on to RecycleCallback unchanged; its meaning is decided there.
     */
    public final int mode;

    public DeleteMediaTask(PrivateFolderViewModel task, int type) {
        this.task = task;
        this.mode = type;
    }

    @Override
    public final void run() {
        PrivateFolderViewModel task = this.task;
        HashSet selected = task.selectedItems;
        // With no selection there is nothing to delete, so no event is posted.
        if (selected == null || selected.size() == 0) {
            return;
        }
        ArrayList folderPaths = new ArrayList(selected);


        if (CdnUrls.isNotEmptyList(folderPaths)) {
            // Only the first item decides that the selection is folders. Later items without a
            // directoryBean are skipped in the loop.
            if ((((ImageBean) folderPaths.get(0)).directoryBean != null)) {

                ArrayList dirPaths = new ArrayList();
                ArrayList<String> typedPaths = new ArrayList<>();
                for (int i = 0; i < folderPaths.size(); i++) {
                    if ((((ImageBean) folderPaths.get(i)).directoryBean) != null) {
                        dirPaths.add((((ImageBean) folderPaths.get(i)).directoryBean.path));
                        // Folders with a non-zero selectedIndex (only this kind) are also collected separately for the
                        // file-delete pass.
                        if (((ImageBean) folderPaths.get(i)).directoryBean.selectedIndex != 0) {
                            typedPaths.add((((ImageBean) folderPaths.get(i)).directoryBean.path));
                        }
                    }
                }
                ArrayList<String> deletedPaths = new ArrayList<>();
                // RecycleCallback fills deletedPaths. Every later step uses only those paths, so this
                // call must come first.
                MediaLibrary.applyInBatches(dirPaths ,  new RecycleCallback(deletedPaths, mode));
                // Only the folders with a non-zero selectedIndex go through RecordDeleter.
                MediaLibrary.applyInBatches(typedPaths, new RecordDeleter());
                MediaLibrary.applyInBatches(deletedPaths, new MediaRecordRemover());
                MediaLibrary.deleteFilesWithProgress(deletedPaths);
                MediaLibrary.refreshAfterChange(deletedPaths);
                // The event reports the case. Three folders, all with a non-zero selectedIndex,
                // post is_delete. One folder with index 0 posts is_delete_single_with_type. Three
                // folders with only one of them non-zero post is_delete_with_type.
                if (dirPaths.size() == typedPaths.size()) {
                    LiveEventBus
                            .get("refresh_move_file", String.class)
                            .post("is_delete");
                } else if (dirPaths.size() == 1) {
                    LiveEventBus
                            .get("refresh_move_file", String.class)
                            .post("is_delete_single_with_type");
                } else {
                    LiveEventBus
                            .get("refresh_move_file", String.class)
                            .post("is_delete_with_type");
                }
                // Reloads the folder list once all the deletion steps have finished.
                task.getFolders();
            }
        }
    }

}
