/*
 * Click handler that forwards every click, whichever view it comes from, to the download adapter's
 * static method for opening the download settings.
 */
package app.download5;

import android.view.View;

import com.talvelor.browser.download.adapter.DownloadVpAdapter;

public final class DownloadClickListener implements View.OnClickListener {
    public final DownloadVpAdapter adapter;

    public DownloadClickListener(DownloadVpAdapter downloadVpAdapter) {
        this.adapter = downloadVpAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DownloadVpAdapter.openDownloadSettings(this.adapter);
    }
}
