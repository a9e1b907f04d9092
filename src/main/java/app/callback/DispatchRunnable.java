/*
 * Runnable that switches on an integer kind; only kind 0 does work, treating owner as a
 * PrivateFolderViewModel and payload as a folder path. It looks the folder up in the history DAO,
 * creating a record through MediaLibrary.addPlayRecord when the lookup returns null, and hands
 * that record to moveToPrivate, which files the view model's current selection into it.
 */
package app.callback;

import app.dao.RecordDao;
import app.entity.FolderEntry;
import app.media.MediaLibrary;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DispatchRunnable(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Any kind other than 0 matches no case, and the run ends without effect.
        switch (kind) {
            case 0:
                PrivateFolderViewModel vm = (PrivateFolderViewModel) owner;
                String path = (String) payload;
                RecordDao historyDao = MediaLibrary.getHistoryDao();
                FolderEntry folder = historyDao.findByKey(path);
                if (folder != null) {
                    vm.moveToPrivate(folder);
                } else {
                    vm.moveToPrivate(MediaLibrary.addPlayRecord(path));
                }
                return;
        }
    }
}
