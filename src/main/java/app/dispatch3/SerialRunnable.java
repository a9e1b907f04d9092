/*
 * Runnable that dispatches on kind: 0 passes the xa_2 target and the payload as a String to
 * xa_2.b, while any other kind ignores the target and hands the payload, cast to ArrayList, to
 * MediaTrashManager.handleList.
 */
package app.dispatch3;

import app.callback.MediaTrashManager;

import com.inmobi.media.xa_2;

import java.io.Serializable;
import java.util.ArrayList;

public final class SerialRunnable implements Runnable {
    public final Object target;
    /**
     * Typed Serializable so one field can hold either a String or an ArrayList, depending on kind.
     */
    public final Serializable payload;
    public final int kind;

    public SerialRunnable(Object target, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                xa_2.b((xa_2) target, (String) payload);
                break;
            default:
                MediaTrashManager.handleList((ArrayList) payload);
                break;
        }
    }
}
