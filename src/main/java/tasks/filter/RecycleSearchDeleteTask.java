/*
 * Runnable for the recycle search screen that hands its captured path list to
 * MediaTrashManager.restoreFiles. Before that, loadingState.getClass() is evaluated, which throws
 * NullPointerException if loadingState is null and otherwise has no effect.
 */
package tasks.filter;

import app.callback.MediaTrashManager;

import com.talvelor.gallery.recycle.vm.RecycleSearchViewModel;

import java.util.ArrayList;

public final class RecycleSearchDeleteTask implements Runnable {

    public final RecycleSearchViewModel viewModel;

    public final ArrayList paths;

    public RecycleSearchDeleteTask(RecycleSearchViewModel recycleSearchViewModel, ArrayList arrayList) {
        this.viewModel = recycleSearchViewModel;
        this.paths = arrayList;
    }

    @Override
    public final void run() {
        RecycleSearchViewModel recycleSearchViewModel = this.viewModel;
        ArrayList paths = this.paths;
        recycleSearchViewModel.loadingState.getClass();
        MediaTrashManager.restoreFiles(paths);
    }
}
