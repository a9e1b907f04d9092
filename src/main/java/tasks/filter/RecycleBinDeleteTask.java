/*
 * Runnable that passes its captured path list to MediaTrashManager.restoreFiles; the getClass call
 * before it throws NullPointerException if the view model's loadingState is null and otherwise has
 * no effect.
 */
package tasks.filter;

import app.callback.MediaTrashManager;

import com.talvelor.gallery.recycle.vm.RecycleBinViewModel;

import java.util.ArrayList;

public final class RecycleBinDeleteTask implements Runnable {

    public final RecycleBinViewModel viewModel;

    public final ArrayList paths;

    public RecycleBinDeleteTask(RecycleBinViewModel recycleBinViewModel, ArrayList arrayList) {
        this.viewModel = recycleBinViewModel;
        this.paths = arrayList;
    }

    @Override
    public final void run() {
        this.viewModel.loadingState.getClass();
        MediaTrashManager.restoreFiles(this.paths);
    }
}
