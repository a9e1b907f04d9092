/*
 * Runnable that filters the recycle search view model's searchHistory by file name and posts the
 * matches to searchResultsLive. A null or empty query posts the whole searchHistory instead.
 */
package tasks.filter;

import com.talvelor.gallery.recycle.vm.RecycleSearchViewModel;

import gallery.bean.ImageBean;
import gallery.bean.MediumBean;

import java.util.ArrayList;
import java.util.Iterator;

public final class RecycleSearchFilterTask implements Runnable {

    public final RecycleSearchViewModel viewModel;

    public final String query;

    public RecycleSearchFilterTask(RecycleSearchViewModel recycleSearchViewModel, String str) {
        this.viewModel = recycleSearchViewModel;
        this.query = str;
    }

    @Override
    public final void run() {
        RecycleSearchViewModel recycleSearchViewModel = this.viewModel;
        String query = this.query;
        if (query == null || query.equals("")) {
            // postValue lets this task publish its result from a background thread.
            recycleSearchViewModel.searchResultsLive.postValue(recycleSearchViewModel.searchHistory);
            return;
        }
        ArrayList<ImageBean> arrayList = new ArrayList<>();
        Iterator it = ((ArrayList) recycleSearchViewModel.searchHistory).iterator();
        while (it.hasNext()) {
            ImageBean imageBean = (ImageBean) it.next();
            MediumBean mediumBean = imageBean.imageBean;
            // Matching ignores case and looks for the query anywhere in the name; for example, the
            // query "IMG" matches "img_01.jpg". Items without a MediumBean are skipped.
            if (mediumBean != null && mediumBean.fileName.toLowerCase().contains(query.toLowerCase())) {
                arrayList.add(imageBean);
            }
        }
        recycleSearchViewModel.searchResultsLive.postValue(arrayList);
    }
}
