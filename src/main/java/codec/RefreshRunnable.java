package codec;

import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.browser.download.adapter.DownloadVpAdapter;

/** Kind 3: brings the finished list of the download screen back to its top row, where a new finished download is added. */
public final class RefreshRunnable implements Runnable {
    private final DownloadVpAdapter adapter;
    private final int kind;

    public RefreshRunnable(DownloadVpAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            RecyclerView list = adapter.getRecyclerViews().get(1);
            if (list != null) {
                list.scrollToPosition(0);
            }
        }
    }
}
