/*
 * Runnable holding a target and two values until run, then dispatching on kind: 0 passes an
 * InMobiUnifiedIdInterface target, a JSONObject and an Error to Tk.b, and any other kind passes
 * the xa_2 target and two Strings to xa_2.b.
 */
package app.dispatch3;

import com.inmobi.media.Tk;
import com.inmobi.media.xa_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;

import java.io.Serializable;

import org.json.JSONObject;

public final class SwitchRunnableC implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Declared Serializable, which both Error and String satisfy, so one field carries the second
     * value for either kind.
     */
    public final Serializable second;
    public final Object first;

    public SwitchRunnableC(Object target, Object first, Serializable second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Tk.b((InMobiUnifiedIdInterface) this.target, (JSONObject) this.first, (Error) this.second);
                break;
            default:
                xa_2.b((xa_2) this.target, (String) this.first, (String) this.second);
                break;
        }
    }
}
