/*
 * Serves as a batch consumer for path lists: each batch given to accept is looked up by path in
 * the media DAO, and the matching rows are appended to results.
 */
package app.callback;

import java.util.ArrayList;
import java.util.List;

import app.batch.DeleteCallback;

import app.media.MediaLibrary;

public final class AddToListCallback implements DeleteCallback {

    public final ArrayList results;

    public AddToListCallback(ArrayList arrayList) {
        this.results = arrayList;
    }

    @Override
    public final void accept(final List list) {
        final ArrayList found = MediaLibrary.getMediaDao().findByPaths(list);
        final ArrayList arrayList = this.results;
        arrayList.addAll(found);
    }
}
