/*
 * accept may run once per batch, so rows from successive batches accumulate in the same list; the
 * list given to the constructor is stored as is, not copied.
 */
package app.callback;

import java.util.ArrayList;
import java.util.List;

import app.batch.DeleteCallback;

import app.media.MediaLibrary;

/**
 * Adds the media rows of each batch of paths to captured.
 */
public final class ListAppendCallback implements DeleteCallback {

    public final Object captured;

    @Override
    public void accept(final List list) {
        final ArrayList found = MediaLibrary.getMediaDao().findByPaths(list);
        final ArrayList arrayList = (ArrayList) this.captured;
        arrayList.addAll(found);
    }

    public ListAppendCallback(ArrayList arrayList) {
        this.captured = arrayList;
    }
}
