/*
 * Collects media for batches of folder paths. Each batch becomes a query from
 * MediaQueryBuilder.buildFolderPathsQuery with 0 and the batch, the query runs through
 * findByTypeName, and its rows are appended to results, so rows from every batch accumulate there.
 */
package app.callback;

import java.util.ArrayList;
import java.util.List;

import app.batch.DeleteCallback;

import app.media.MediaLibrary;

import app.media2.MediaQueryBuilder;

public final class LoadFilesCallback implements DeleteCallback {

    public final PrivateFolderViewModel viewModel;

    public final ArrayList results;

    public LoadFilesCallback(PrivateFolderViewModel privateFolderViewModel, ArrayList arrayList) {
        this.viewModel = privateFolderViewModel;
        this.results = arrayList;
    }

    @Override
    public final void accept(List list) {
        ArrayList arrayList = this.results;
        ArrayList queryMedia = MediaLibrary.getMediaDao().findByTypeName(MediaQueryBuilder.buildFolderPathsQuery(0, list));
        arrayList.addAll(queryMedia);
    }
}
