package app.mail;

import com.talvelor.setting.security.vm.EmailHttpConnection;

/**
 * Posted on the main thread when the mail server answered with a code other than 200: hands the
 * server's message and code to the connection's listener as a failure.
 */
public final class ErrorTask implements Runnable {
    private final EmailHttpConnection connection;
    private final String message;
    private final String responseCode;

    public ErrorTask(EmailHttpConnection connection, String message, String responseCode) {
        this.connection = connection;
        this.message = message;
        this.responseCode = responseCode;
    }

    @Override
    public void run() {
        // The listener is cleared when the connection's owner is destroyed.
        if (connection.listener != null) {
            connection.listener.onResult(message, responseCode, false);
        }
    }
}
