/*
 * Keeps track of the connection port it has resolved; its connection methods are synchronized on
 * the instance.
 */
package app.mail.imap;

import app.collections.MailProperties;

import java.util.logging.Level;

import javax.mail.C_2;

public class ImapStore extends C_2 {
    /**
     * Volatile, so reads from outside the synchronized methods see the port most recently resolved
     * by protocolConnect.
     */
    public volatile int port;

    public final synchronized void failConnection() {
        if (!super.isConnected()) {
            throw null;
        }
        throw null;
    }

    @Override
    public final synchronized void close() {
        failConnection();
        throw null;
    }

    @Override
    public final void finalize() {
        throw null;
    }

    @Override
    public final synchronized boolean isConnected() {
        if (!super.isConnected()) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            failConnection();
            throw null;
        }
    }

    @Override
    public final synchronized boolean protocolConnect(String host, int port, String user, String password) {
        // The port is resolved only when host, user and password are all non-null.
        if (host != null && password != null && user != null) {
            // An explicit port other than -1 is used as given. For -1, the mail.null.port session
            // property is read, with the current port as the default. A result that is still -1
            // becomes 0. For example, 993 stores 993, and a lookup that yields -1 stores 0.
            if (port != -1) {
                this.port = port;
            } else {
                this.port = MailProperties.getIntProperty(this.session.a, "mail.null.port", this.port);
            }
            if (this.port == -1) {
                this.port = 0;
            }
            throw null;
        }
        Level level = Level.FINE;
        throw null;
    }
}
