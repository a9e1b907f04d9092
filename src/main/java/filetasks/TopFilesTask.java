package filetasks;

import app.callback.PrivateFolderViewModel;
import app.event.FileItem;

import com.jeremyliao.liveeventbus.LiveEventBus;

import gallery.bean.ImageBean;

import java.util.ArrayList;

/**
 * The files tab's share action: hands the selected vault files (each its path and file name) to the
 * "share_list" observer of the vault screen, then clears the selection. Nothing is posted for an
 * empty selection.
 */
public final class TopFilesTask implements Runnable {
    public final PrivateFolderViewModel repository;
    public final int mode;

    public TopFilesTask(PrivateFolderViewModel repository, int mode) {
        this.repository = repository;
        this.mode = mode;
    }

    @Override
    public final void run() {
        ArrayList<FileItem.ShareFile> files = new ArrayList<>();
        for (Object selected : repository.selectedItems) {
            ImageBean item = (ImageBean) selected;
            if (item.imageBean != null && item.imageBean.path != null) {
                files.add(new FileItem.ShareFile(item.imageBean.path, item.imageBean.fileName));
            }
        }
        repository.selectedItems.clear();
        if (!files.isEmpty()) {
            LiveEventBus.get("share_list", FileItem.class).post(new FileItem(files, new ArrayList<>()));
        }
    }
}
