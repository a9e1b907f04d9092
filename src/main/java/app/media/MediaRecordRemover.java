package app.media;

import app.batch.DeleteCallback;

import java.util.List;

/** Deletes the media rows of a batch of file paths. */
public final class MediaRecordRemover implements DeleteCallback {
    @Override
    public void accept(List<String> list) {
        MediaLibrary.getMediaDao().deleteByPaths(list);
    }
}
