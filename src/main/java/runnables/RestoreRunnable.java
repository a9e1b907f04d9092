package runnables;

import app.callback.MediaTrashManager;

import com.talvelor.gallery.details.vm.FileDetailsViewModel;

import gallery.bean.ImageBean;

import java.util.Collections;

/**
 * Restores the shown file of the details screen from the recycle bin (action 1), off the main
 * thread; MediaTrashManager posts the progress and the refresh.
 */
public final class RestoreRunnable implements Runnable {
    public final int action;
    public final FileDetailsViewModel viewModel;
    public final ImageBean item;

    public RestoreRunnable(int action, FileDetailsViewModel viewModel, ImageBean item) {
        this.action = action;
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public void run() {
        if (action == 1 && item != null) {
            MediaTrashManager.restoreFiles(Collections.singletonList(item));
        }
    }
}
