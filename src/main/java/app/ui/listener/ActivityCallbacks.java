/*
 * Routes two unrelated callbacks to static handlers on the owner object: inset changes go to
 * SetSecurityQaActivity.applyImeInsets and popup item clicks go to
 * BrowserDownloadActivity.onPopItemClick. The owner is cast at call time, so each instance only
 * works for the callback that matches the owner's type.
 */
package app.ui.listener;


import android.view.View;

import com.talvelor.browser.download.BrowserDownloadActivity;
import com.talvelor.setting.security.SetSecurityQaActivity;

import insets.OnApplyInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import listeners.OnItemClickListener;


import ui.popup.ListPopupItem;


/**
 * The type of owner depends on the entry point: the security activity for insets, the download
 * activity for clicks.
 */
public final class ActivityCallbacks implements OnApplyInsetsListener, OnItemClickListener {
    public final Object owner;


    public ActivityCallbacks(Object owner) {
        this.owner = owner;
    }


    @Override
    public final WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The cast throws ClassCastException if this instance was built with a download activity.
        // The insets are handed back unchanged, so nothing is consumed here.
        SetSecurityQaActivity.applyImeInsets((SetSecurityQaActivity) this.owner, view, windowInsetsCompat);
        return windowInsetsCompat;
    }

    @Override
    public void onItemClick(View view, Object o, int position) {
        // The clicked item is cast to ListPopupItem and passed on with its position.
        BrowserDownloadActivity.onPopItemClick((BrowserDownloadActivity) this.owner, view, (ListPopupItem) o, position);
    }

}
