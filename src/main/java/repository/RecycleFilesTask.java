package repository;

import app.callback.PrivateFolderViewModel;
import app.media.MediaLibrary;
import app.media.ProgressEvent;

import com.jeremyliao.liveeventbus.LiveEventBus;

import gallery.bean.ImageBean;

import java.util.ArrayList;

/**
 * Moves the selected vault files (the files tab) to the recycle bin by stamping their delete time,
 * with progress, then asks the vault screens to reload.
 */
public final class RecycleFilesTask implements Runnable {
    public final PrivateFolderViewModel repository;
    public final int mode;

    public RecycleFilesTask(PrivateFolderViewModel repository, int mode) {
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
        long now = System.currentTimeMillis();
        for (int i = 0; i < paths.size(); i++) {
            MediaLibrary.getMediaDao().updateDeleteTS(now, String.valueOf(now), paths.get(i));
            LiveEventBus.get("show_progress", ProgressEvent.class).post(new ProgressEvent(paths.size(), i + 1));
        }
        repository.selectedItems.clear();
        MediaLibrary.refreshAfterChange(paths);
        LiveEventBus.get("refresh_move_file", String.class).post("is_recycle");
    }
}
