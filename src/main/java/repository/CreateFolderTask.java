package repository;

import app.callback.PrivateFolderViewModel;
import app.entity.FolderEntry;
import app.media.MediaLibrary;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Creates an empty vault folder (action 0): a private-folder record under the given name; the
 * vault screens reload on "refresh".
 */
public final class CreateFolderTask implements Runnable {
    public final int action;
    public final PrivateFolderViewModel repository;
    public final String name;

    public CreateFolderTask(int action, PrivateFolderViewModel repository, String name) {
        this.action = action;
        this.repository = repository;
        this.name = name;
    }

    @Override
    public final void run() {
        if (action == 0) {
            FolderEntry folder = new FolderEntry();
            folder.name = name;
            folder.path = name;
            folder.lastModified = System.currentTimeMillis();
            MediaLibrary.getHistoryDao().insert(folder);
            LiveEventBus.get("refresh", String.class).post("is_create_folder");
        }
    }
}
