package app.callback;

import app.batch.DeleteCallback;
import app.media.MediaLibrary;

import java.util.ArrayList;
import java.util.List;

public final class FlutterDirProvider implements DeleteCallback {

    public final Object owner;

    @Override
    public void accept(List list) {
        ArrayList folderMedia = MediaLibrary.getMediaDao().findAllByFolder(list);
        ((ArrayList) owner).addAll(folderMedia);
    }

    public FlutterDirProvider(Object owner) {
        this.owner = owner;
    }
}
