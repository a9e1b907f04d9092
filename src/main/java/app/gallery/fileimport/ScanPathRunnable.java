/*
 * Passes a set of files, together with the folder entry recorded for one path, to
 * MediaTrashManager.moveToPrivate. The work runs while holding the view model's repository as a
 * lock, so it does not interleave with other code that synchronizes on that same object.
 */
package app.gallery.fileimport;

import app.callback.MediaTrashManager;
import app.entity.FolderEntry;
import app.media.AppFlags;
import app.media.MediaLibrary;

import com.talvelor.gallery.fileimport.vm.FileImportViewModel;

import java.util.HashSet;

public final class ScanPathRunnable implements Runnable {

    public final FileImportViewModel viewModel;
    public final String path;
    public final HashSet resultSet;

    public ScanPathRunnable(FileImportViewModel viewModel, String path, HashSet resultSet) {
        this.viewModel = viewModel;
        this.path = path;
        this.resultSet = resultSet;
    }


    @Override
    public final void run() {
        FileImportViewModel viewModel = this.viewModel;
        String path = this.path;
        HashSet resultSet = this.resultSet;
        // AppFlags.INSTANCE.busy is raised inside the lock, before the folder lookup and the move.
        // This runnable does not reset it.
        synchronized (viewModel.repository) {
            AppFlags.INSTANCE.busy = true;

            // A folder with no entry gets one from addPlayRecord; either way the files move into it.
            FolderEntry folderEntry = MediaLibrary.getHistoryDao().findByKey(path);
            if (folderEntry != null) {
                MediaTrashManager.moveToPrivate(folderEntry, resultSet);
            } else {
                folderEntry = MediaLibrary.addPlayRecord(path);
                MediaTrashManager.moveToPrivate(folderEntry, resultSet);
            }
        }
    }
}
