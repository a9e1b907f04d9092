package app.media;

import com.talvelor.gallery.recycle.vm.RecycleBinViewModel;

import java.util.List;

/**
 * Kind 3: loads the recycle bin's items again (expired ones leave the bin as they load) and posts
 * them to the screen.
 */
public final class RefreshRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public RefreshRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind == 3) {
            RecycleBinViewModel viewModel = (RecycleBinViewModel) target;
            viewModel.deletedItemsLive.postValue((List) viewModel.loadingState.loadTrashItems());
        }
    }
}
