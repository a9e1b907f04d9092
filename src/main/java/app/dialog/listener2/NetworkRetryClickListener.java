package app.dialog.listener2;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.talvelor.browser.home.dialog.NetworkErrorDialog;

/**
 * The network error dialog's button closes it; with a connection it retries, without one it opens
 * the system's network settings.
 */
public final class NetworkRetryClickListener implements View.OnClickListener {
    public final NetworkErrorDialog dialog;

    public NetworkRetryClickListener(NetworkErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (dialog.getConnected()) {
            if (dialog.getOnRetry() != null) {
                dialog.getOnRetry().invoke();
            }
        } else {
            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        }
    }
}
