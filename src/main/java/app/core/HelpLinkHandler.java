package app.core;

import com.talvelor.applock.hideapp.help.adapter.HideAppHelpRvAdapter;

import app.util2.ClickableTagHandler;

/** A tapped link in a help answer: tells the adapter's link listener which answer and which link. */
public final class HelpLinkHandler implements ClickableTagHandler.ClickCallback {
    private final HideAppHelpRvAdapter adapter;
    private final Object entity;

    public HelpLinkHandler(HideAppHelpRvAdapter adapter, Object entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onLinkClick(String url) {
        HideAppHelpRvAdapter.OnHelpLinkClickListener listener = adapter.linkListener;
        if (listener != null) {
            listener.onLinkClick(adapter.getBaseList().indexOf(entity), url);
        }
    }
}
