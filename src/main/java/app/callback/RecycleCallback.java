package app.callback;

import app.batch.DeleteCallback;
import app.entity.MediaEntity;
import app.media.MediaLibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the paths of the private media in a batch of folders (by folder name) for the move to the trash: only
 * videos (2) or audio (32) on those vault tabs, every kind otherwise.
 */
public final class RecycleCallback implements DeleteCallback {
    public final ArrayList paths;
    public final int mode;

    public RecycleCallback(ArrayList paths, int mode) {
        this.paths = paths;
        this.mode = mode;
    }

    @Override
    public void accept(List<String> folders) {
        ArrayList found = mode == 2 || mode == 32
                ? MediaLibrary.getMediaDao().findMediaByKind(mode, folders)
                : MediaLibrary.getMediaDao().findAllByFolder(folders);
        for (Object media : found) {
            paths.add(((MediaEntity) media).path);
        }
    }
}
