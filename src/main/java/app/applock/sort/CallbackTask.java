/*
 * Runnable whose kind chooses between two actions on an untyped target and argument. Kind 0 treats
 * the target as a CallbackPoster and passes the AdItem to recordAdItem on the reporter's
 * EventSink. Any other kind casts target and argument to W1_2 and AdMetaInfo and passes them to
 * W1_2.a.
 */
package app.applock.sort;

import app.ui.listener.AdItem;
import app.ui.listener.DownloadReporter;
import app.util.AppConstants;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.W1_2;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CallbackTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                CallbackPoster poster = (CallbackPoster) target;
                int constant = AppConstants.LEVEL;
                DownloadReporter.SessionHolder holder = poster.owner;
                int slotLimit = DownloadReporter.slotLimit;
                DownloadReporter reporter = holder.reporter;
                // Reaches the sink through owner.reporter, so both must be set by the time the
                // handler runs this task.
                reporter.sink.recordAdItem((AdItem) argument);
                return;
            default:
                W1_2.a((W1_2) target, (AdMetaInfo) argument);
                return;
        }
    }
}
