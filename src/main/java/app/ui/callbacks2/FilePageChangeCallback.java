/*
 * Keeps the details view model's stored page position in step with the ViewPager2, and refreshes
 * the activity's info after each page selection.
 */
package app.ui.callbacks2;

import androidx.viewpager2.widget.ViewPager2;

import app.analytics2.LockReporter;
import app.util.ProtoFactory;

import com.talvelor.gallery.details.FileDetailsActivity;
import com.talvelor.gallery.details.vm.FileDetailsViewModel;

public final class FilePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final FileDetailsActivity activity;

    public FilePageChangeCallback(FileDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        FileDetailsActivity activity = this.activity;
        // A view is counted only when currentIndex is 1054 or 1051 and the selected page differs
        // from the stored pageMode. This check must run before pageMode is overwritten below.
        if ((((FileDetailsViewModel) activity.mViewModel).currentIndex == 1054 || ((FileDetailsViewModel) activity.mViewModel).currentIndex == 1051) && ((FileDetailsViewModel) activity.mViewModel).pageMode != position) {
            LockReporter.sendEvent("detail", "detail_show_2");
            // Increments the persisted file_view_once counter, which starts from 0 when unset; for
            // example, a stored 2 becomes 3.
            int i = ProtoFactory.getInt("file_view_once", 0) + 1;
            ProtoFactory.putInt(i, "file_view_once");
        }
        ((FileDetailsViewModel) activity.mViewModel).pageMode = position;
        activity.refreshInfo();
    }
}
