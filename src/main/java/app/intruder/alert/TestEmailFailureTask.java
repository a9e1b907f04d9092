/*
 * Shows an error toast saying the test email failed. TestEmailTask posts it to the main thread.
 */
package app.intruder.alert;

import app.toast.ToastUtils;

public final class TestEmailFailureTask implements Runnable {
    @Override
    public final void run() {
        ToastUtils.showErrorText("Test Email Sent Failed");
    }
}
