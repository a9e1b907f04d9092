package app.mail;

import com.talvelor.setting.security.vm.EmailHttpConnection;

/**
 * Posted on the main thread when the mail server answered code 200 with a verification code: hands
 * the code and the answer's code to the connection's listener as a success. kind is 0, the only
 * kind posted.
 */
public final class VerifyCodeTask implements Runnable {
    private final EmailHttpConnection connection;
    private final String verifyCode;
    private final String responseCode;

    public VerifyCodeTask(EmailHttpConnection connection, String verifyCode, String responseCode, int kind) {
        this.connection = connection;
        this.verifyCode = verifyCode;
        this.responseCode = responseCode;
    }

    @Override
    public void run() {
        // The listener is cleared when the connection's owner is destroyed.
        if (connection.listener != null) {
            connection.listener.onResult(verifyCode, responseCode, true);
        }
    }
}
