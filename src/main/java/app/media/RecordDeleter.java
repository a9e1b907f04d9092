package app.media;

import app.batch.DeleteCallback;

import java.util.List;

/** Deletes the private folder records of a batch of folder names. */
public final class RecordDeleter implements DeleteCallback {
    @Override
    public void accept(List<String> list) {
        MediaLibrary.getHistoryDao().deleteByKeys(list);
    }
}
