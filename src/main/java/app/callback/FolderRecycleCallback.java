package app.callback;

import app.batch.DeleteCallback;
import app.entity.MediaEntity;
import app.media.MediaLibrary;

import java.util.ArrayList;
import java.util.List;

/** Collects the paths of the private media in a batch of folders (by folder name), for the move to the trash. */
public final class FolderRecycleCallback implements DeleteCallback {
    public final PrivateFolderViewModel viewModel;
    public final ArrayList paths;

    public FolderRecycleCallback(PrivateFolderViewModel viewModel, ArrayList paths) {
        this.viewModel = viewModel;
        this.paths = paths;
    }

    @Override
    public void accept(List<String> folders) {
        for (Object media : MediaLibrary.getMediaDao().findAllByFolder(folders)) {
            paths.add(((MediaEntity) media).path);
        }
    }
}
