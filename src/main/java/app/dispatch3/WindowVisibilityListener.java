/*
 * Window visibility listener bound to one EventSink at construction; each change passes that sink
 * and the new visibility value to Jo.a.
 */
package app.dispatch3;

import android.view.ViewTreeObserver;

import com.inmobi.media.Jo;

import events.EventSink;

public final class WindowVisibilityListener implements ViewTreeObserver.OnWindowVisibilityChangeListener {
    public final EventSink target;

    public WindowVisibilityListener(EventSink sink) {
        this.target = sink;
    }

    @Override
    public void onWindowVisibilityChanged(int i) {
        Jo.a(this.target, i);
    }
}
