/*
 * Runnable that carries a target and two values until run, then branches on kind; in the non-zero
 * branch the target is a MediaEventListener.Dispatcher supplying an index and a key, the first
 * value is the listener and the second is the event data.
 */
package app.dispatch3;

import android.widget.ImageView;

import kotlin.Pair;

import com.inmobi.media.Bj;
import com.inmobi.media.yj;

import media.MediaEventData;
import media.MediaEventListener;

/**
 * kind 0 passes the target, an ImageView and a Pair to yj.a. Any other kind delivers a media
 * event.
 */
public final class SwitchRunnableZ implements Runnable {
    public final int kind;
    public final Object target;
    public final Object second;
    public final Object first;

    public SwitchRunnableZ(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                yj.a((Bj) this.target, (ImageView) this.first, (Pair) this.second);
                break;
            default:
                // The dispatcher only supplies its index and key fields here; the listener held in
                // first is the one notified.
                MediaEventListener.Dispatcher e = (MediaEventListener.Dispatcher) this.target;
                ((MediaEventListener) this.first).onEvent(e.index, e.key, (MediaEventData) this.second);
                break;
        }
    }
}
