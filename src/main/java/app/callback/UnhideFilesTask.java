/*
 * Moves the media of every selected private folder to destinationPath and picks the lookup by
 * operationType. Values 2 and 32 query media of that kind for the folder names, and any other
 * value looks up all media by folder. Only folders with a non-zero selectedIndex have their
 * records deleted and are passed on to AsyncTaskRunner and ShortcutConfigParser. The event posted
 * on refresh_move_file reflects how many of the selected folders had a non-zero selectedIndex.
 */
package app.callback;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashSet;

import app.media.AppFlags;
import app.media.MediaLibrary;

import app.download4.DownloadTaskHelper;

import app.base.AsyncTaskRunner;

import gallery.bean.ImageBean;

import app.entity.MediaEntity;

public final class UnhideFilesTask implements Runnable {

    public final PrivateFolderViewModel viewModel;
    public final String destinationPath;
    public final int operationType;

    public UnhideFilesTask(PrivateFolderViewModel privateFolderViewModel, String str, int i) {
        this.viewModel = privateFolderViewModel;
        this.destinationPath = str;
        this.operationType = i;
    }

    @Override
    public final void run() {
        PrivateFolderViewModel privateFolderViewModel = this.viewModel;
        String destinationPath = this.destinationPath;
        int operationType = this.operationType;
        ArrayList selected = new ArrayList(privateFolderViewModel.selectedItems);
        // Nothing runs unless the selection is non-empty and its first item is a folder, and in
        // that case busy is left untouched.
        if (!selected.isEmpty() && ((ImageBean) selected.get(0)).directoryBean != null) {
            HashSet<ImageBean> hashSet = privateFolderViewModel.selectedItems;
            if (hashSet != null && hashSet.size() != 0) {
                try {
                    ArrayList folderNames = new ArrayList();
                    ArrayList<String> typedFolderNames = new ArrayList<>();
                    ArrayList mediaPaths = new ArrayList();
                    for (int i = 0; i < selected.size(); i++) {
                        folderNames.add(((ImageBean) selected.get(i)).directoryBean.folderName);
                        if (((ImageBean) selected.get(i)).directoryBean.selectedIndex != 0) {
                            typedFolderNames.add(((ImageBean) selected.get(i)).directoryBean.folderName);
                        }
                    }
                    ArrayList foundMedia = new ArrayList();
                    // Each consumer appends into foundMedia once per batch of folder names, so the
                    // move receives the rows of all batches together.
                    if (operationType == 2) {
                        MediaLibrary.processPathBatches(folderNames, new ThemeDetailCallback(foundMedia));
                    } else if (operationType == 32) {
                        MediaLibrary.processPathBatches(folderNames, new BrowserSettingCallback(foundMedia));
                    } else {
                        MediaLibrary.processPathBatches(folderNames, new HideAppCallback(foundMedia));
                    }
                    DownloadTaskHelper.moveTasksToDir(destinationPath, foundMedia);
                    MediaLibrary.getHistoryDao().deleteByKeys(typedFolderNames);
                    privateFolderViewModel.reload();
                    for (int i = 0; i < foundMedia.size(); i++) {
                        mediaPaths.add(((MediaEntity) foundMedia.get(i)).path);
                    }
                    AsyncTaskRunner.run(typedFolderNames, false);
                    MediaLibrary.processPathBatches(typedFolderNames, ShortcutConfigParser.INSTANCE);
                    MediaLibrary.refreshAfterChange(mediaPaths);
                    // With 3 folders that all have a non-zero selectedIndex the event is
                    // is_unhidden. With 1 folder and none such it is is_unhidden_single_with_type,
                    // and with 3 folders of which 1 is such it is is_unhidden_with_type.
                    if (folderNames.size() == typedFolderNames.size()) {
                        LiveEventBus.get("refresh_move_file", String.class).post("is_unhidden");
                    } else if (folderNames.size() == 1) {
                        LiveEventBus.get("refresh_move_file", String.class).post("is_unhidden_single_with_type");
                    } else {
                        LiveEventBus.get("refresh_move_file", String.class).post("is_unhidden_with_type");
                    }
                } finally {
                    // busy is reset even when a step above throws.
                    AppFlags.INSTANCE.busy = false;
                }
            }
        }
    }
}
