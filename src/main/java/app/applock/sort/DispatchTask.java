/*
 * Runnable with two actions chosen by kind. Kind 0, queued by CallbackPoster.postRequest, stores
 * the AdRequest2 as the reporter's currentRequest and posts an UploadBackend built from it to the
 * reporter's dispatcher under code 25. Any other kind passes the target DispatchQueue and the
 * Runnable payload to DispatchQueue.a.
 */
package app.applock.sort;

import androidx.lifecycle.DispatchQueue;
import app.ads.AdRequest2;
import app.util.AppConstants;
import app.ui.listener.DownloadReporter;
import transport.UploadBackend;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                CallbackPoster poster = (CallbackPoster) target;
                int constant = AppConstants.LEVEL;
                DownloadReporter reporter = poster.owner.reporter;
                // The request is stored before the upload is posted, so currentRequest already
                // holds it by the time the dispatcher handles code 25.
                AdRequest2 request = reporter.currentRequest = (AdRequest2) payload;
                UploadBackend upload = new UploadBackend(request, 2);
                reporter.dispatcher.post(25, upload);
                return;
            default:
                DispatchQueue.a((DispatchQueue) target, (Runnable) payload);
                return;
        }
    }
}
