/*
 * Runs a move of the private view model's current selection and does nothing for any kind other
 * than 0. The selection is copied, and the first item's imageBean decides the mode. A non-null
 * imageBean means file items, whose paths are looked up as media rows and moved. Otherwise the
 * items are folders: their media is gathered by folder name and moved, and their folder records
 * are deleted. Both modes reload the view model, refresh the moved paths through MediaLibrary and
 * post is_unhidden on refresh_move_file.
 */
package app.callback;

import com.jeremyliao.liveeventbus.LiveEventBus;

import gallery.bean.ImageBean;

import app.entity.MediaEntity;

import app.media.AppFlags;
import app.media.MediaLibrary;

import app.download4.DownloadTaskHelper;

import app.base.AsyncTaskRunner;

import app.listeners.KindedListenerDispatcher;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * kind 0 moves the selected private items to targetFolderPath; owner and argument are cast for
 * that kind, so they must match it
 */
public final class HideFilesTask implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object argument;

    public HideFilesTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PrivateFolderViewModel privateFolderViewModel = (PrivateFolderViewModel) this.owner;
                String targetFolderPath = (String) this.argument;
                // The loops index into this copy; the live set is only checked for being
                // non-empty.
                ArrayList selected = new ArrayList(privateFolderViewModel.selectedItems);
                if (!selected.isEmpty()) {
                    // Only the first item is inspected, so a mixed selection is handled entirely
                    // in the mode of that item.
                    if (((ImageBean) selected.get(0)).imageBean != null) {
                        HashSet<ImageBean> hashSet = privateFolderViewModel.selectedItems;
                        if (hashSet != null && hashSet.size() != 0) {
                            try {
                                ArrayList parentNames = new ArrayList();
                                ArrayList thumbnailPaths = new ArrayList();
                                // Both lists receive the same imageBean.path for each item: one
                                // feeds the media lookup, the other the refresh after the move.
                                for (int i = 0; i < selected.size(); i++) {
                                    String parentName = ((ImageBean) selected.get(i)).imageBean.path;
                                    String thumbnailPath = ((ImageBean) selected.get(i)).imageBean.path;
                                    parentNames.add(parentName);
                                    thumbnailPaths.add(thumbnailPath);
                                }
                                ArrayList foundMedia = new ArrayList();
                                // UnlockTimeItemCallback appends the media rows of each batch of
                                // paths into foundMedia, which must be complete before
                                // moveTasksToDir reads it.
                                MediaLibrary.processPathBatches(parentNames, new UnlockTimeItemCallback(foundMedia));
                                DownloadTaskHelper.moveTasksToDir(targetFolderPath, foundMedia);
                                privateFolderViewModel.refresh();
                                privateFolderViewModel.resetSelection();
                                privateFolderViewModel.reload();
                                MediaLibrary.refreshAfterChange(thumbnailPaths);
                                LiveEventBus.get("refresh_move_file", String.class).post("is_unhidden");
                                return;
                            } finally {
                                AppFlags.INSTANCE.busy = false;
                            }
                        }
                        return;
                    }
                    HashSet<ImageBean> selectedSet = privateFolderViewModel.selectedItems;
                    if (selectedSet != null && selectedSet.size() != 0) {
                        try {
                            ArrayList<String> folderNames = new ArrayList<>();
                            ArrayList mediaPaths = new ArrayList();
                            for (int i = 0; i < selected.size(); i++) {
                                folderNames.add(((ImageBean) selected.get(i)).directoryBean.folderName);
                            }
                            ArrayList folderMedia = new ArrayList();
                            MediaLibrary.processPathBatches(folderNames, new KindedListenerDispatcher(folderMedia, 2));
                            DownloadTaskHelper.moveTasksToDir(targetFolderPath, folderMedia);
                            // Folder records are removed only after the move, keyed by the same
                            // folder names used for the lookup.
                            MediaLibrary.getHistoryDao().deleteByKeys(folderNames);
                            privateFolderViewModel.reload();
                            // mediaPaths is built from the rows read before the move, so it holds
                            // the paths those rows had when they were looked up.
                            for (int i = 0; i < folderMedia.size(); i++) {
                                mediaPaths.add(((MediaEntity) folderMedia.get(i)).path);
                            }
                            AsyncTaskRunner.run(folderNames, false);
                            MediaLibrary.processPathBatches(folderNames, new PrivateSupport());
                            MediaLibrary.refreshAfterChange(mediaPaths);
                            LiveEventBus.get("refresh_move_file", String.class).post("is_unhidden");
                            return;
                        } finally {
                            AppFlags.INSTANCE.busy = false;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
