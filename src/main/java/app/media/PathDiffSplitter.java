package app.media;

import app.batch.DeleteCallback;
import app.entity.MediaEntity;

import java.util.List;

/**
 * For a batch of vault folder names, adds the path of each media file filed under them to the
 * file path list.
 */
public final class PathDiffSplitter implements DeleteCallback {
    private final List<String> filePaths;

    /** The folder names come again in the batches; only the list to fill is kept. */
    public PathDiffSplitter(List<String> folderNames, List<String> filePaths) {
        this.filePaths = filePaths;
    }

    @Override
    public void accept(List<String> list) {
        for (String name : list) {
            for (Object row : MediaLibrary.getMediaDao().findByFolderName(name)) {
                filePaths.add(((MediaEntity) row).path);
            }
        }
    }
}
