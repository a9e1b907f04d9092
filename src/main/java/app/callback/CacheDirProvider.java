/*
 * Batch callback that looks up the media rows for a batch of paths and appends them to the owner,
 * which must be an ArrayList.
 */
package app.callback;

import app.batch.DeleteCallback;
import app.media.MediaLibrary;

import java.util.ArrayList;
import java.util.List;

public final class CacheDirProvider implements DeleteCallback {

    public final Object owner;

    @Override
    public void accept(List list) {
        // Each batch appends, so the rows from every batch collect in the same owner list.
        ArrayList pathMedia = MediaLibrary.getMediaDao().findByPaths(list);
        ((ArrayList) this.owner).addAll(pathMedia);
    }

    public CacheDirProvider(Object owner) {
        this.owner = owner;
    }
}
