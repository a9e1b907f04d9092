/*
 * Shows a toast saying the test email was sent. TestEmailTask posts it to the main thread after a
 * successful send.
 */
package app.intruder.alert;

import app.toast.ToastUtils;

public final class TestEmailSuccessTask implements Runnable {
    public TestEmailSuccessTask() {
    }

    @Override
    public final void run() {
        ToastUtils.showText("Test Email Sent Successfully");
    }
}
