package app.callback;



import java.util.ArrayList;
import java.util.List;

import app.batch.DeleteCallback;


import app.media.MediaLibrary;


/**
 * captured is the result list that each batch's media rows are added to
 */
public final class UnlockTimeItemCallback implements DeleteCallback {

    public final Object captured;

    public UnlockTimeItemCallback(Object obj) {
        this.captured = obj;
    }

    @Override
    public void accept(final List list) {
        final ArrayList found = MediaLibrary.getMediaDao().findByPaths(list);
        final ArrayList arrayList = (ArrayList) this.captured;
        arrayList.addAll(found);
    }
}
