package app.intruder;

import android.app.Activity;
import android.content.Intent;
import android.net.MailTo;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;

import app.ActivityStackManager;

import app.log.AppLogger;

/**
 * Runnable whose role is picked by kind. Kind 0 is the capture loop, 1 collapses a toolbar's
 * expanded action view, and anything else opens a mail composer from a mailto string.
 */
public final class BackgroundTask implements Runnable {

    public final int kind;

    public final Object target;

    public BackgroundTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Ends once captureThread is cleared or interrupted. Clearing the field stops the
                // loop only after the current wait returns.
                while (true) {
                    IntruderCapture intruderCapture = (IntruderCapture) this.target;
                    Thread thread = intruderCapture.captureThread;
                    if (thread == null || thread.isInterrupted()) {
                        break;
                    }
                    try {
                        // Wait for the next queued path once the previous photo is done
                        while (TextUtils.equals(intruderCapture.pendingPath, intruderCapture.lastPath)) {
                            // take() blocks until a path is queued. The priority queue hands out
                            // paths in string order, not arrival order. An interrupt while waiting
                            // throws and lands in the catch.
                            intruderCapture.pendingPath = intruderCapture.pendingQueue.take();
                            // An empty lastPath marks the new path as in flight. No further path
                            // is taken until the save callback copies pendingPath into lastPath.
                            intruderCapture.lastPath = "";
                            boolean logEnabled = AppLogger.initialized;
                            intruderCapture.takePicture();
                        }
                    } catch (Exception e) {
                        String exceptionMsg = e.getMessage();
                        boolean logEnabled = AppLogger.initialized;
                    }
                }
                boolean logEnabled = AppLogger.initialized;
                return;
            case 1:
                // Collapses the item in the toolbar's expanded-view presenter, if one is expanded.
                ((Toolbar) this.target).collapseActionView();
                return;
            default:
                // Parse or launch failures are only printed. With no activity on top, no composer
                // opens.
                String mailto = (String) this.target;
                try {
                    MailTo mailTo = MailTo.parse(mailto);
                    String email = mailTo.getTo();
                    String subject = mailTo.getSubject();
                    String text = mailTo.getBody();
                    String cc = mailTo.getCc();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
                    intent.putExtra("android.intent.extra.TEXT", text);
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    intent.putExtra("android.intent.extra.CC", cc);
                    intent.setType("message/rfc822");
                    Activity activity = ActivityStackManager.instance.getTopActivity();
                    if (activity != null) {
                        activity.startActivity(intent);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
        }
    }
}
