package app.callback;

import app.batch.DeleteCallback;
import app.media.MediaLibrary;

import java.util.ArrayList;
import java.util.List;

public final class FlutterDirProvider implements DeleteCallback {

    public final Object owner;

    @Override
    public void accept(List list) {
        // The list holds file paths (MoveFilesRunnable), so the rows are looked up by path.
        ArrayList pathMedia = MediaLibrary.getMediaDao().findByPaths(list);
        ((ArrayList) owner).addAll(pathMedia);
    }

    public FlutterDirProvider(Object owner) {
        this.owner = owner;
    }
}
