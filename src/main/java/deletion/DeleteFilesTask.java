package deletion;

import app.callback.PrivateFolderViewModel;
import app.media.MediaLibrary;

import com.jeremyliao.liveeventbus.LiveEventBus;

import gallery.bean.ImageBean;

import java.util.ArrayList;

/**
 * Deletes the selected vault files (the files tab) for good: their media rows and the files, with
 * progress, then asks the vault screens to reload.
 */
public final class DeleteFilesTask implements Runnable {
    public final PrivateFolderViewModel repository;
    public final int mode;

    public DeleteFilesTask(PrivateFolderViewModel repository, int mode) {
        this.repository = repository;
        this.mode = mode;
    }

    @Override
    public final void run() {
        ArrayList<String> paths = new ArrayList<>();
        for (Object selected : repository.selectedItems) {
            ImageBean item = (ImageBean) selected;
            if (item.imageBean != null && item.imageBean.path != null) {
                paths.add(item.imageBean.path);
            }
        }
        if (paths.isEmpty()) {
            return;
        }
        MediaLibrary.getMediaDao().deleteByPaths(paths);
        MediaLibrary.deleteFilesWithProgress(paths);
        repository.selectedItems.clear();
        MediaLibrary.refreshAfterChange(paths);
        LiveEventBus.get("refresh_move_file", String.class).post("is_delete");
    }
}
