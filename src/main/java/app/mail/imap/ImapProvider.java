/*
 * Registers ImapStore as the default store implementation for the imap protocol.
 */
package app.mail.imap;

import com.sun.mail.util.DefaultProvider;

import javax.mail.Provider;

@DefaultProvider
public final class ImapProvider extends Provider {
    public ImapProvider() {
        super(Provider.Type.b, "imap", ImapStore.class.getName(), "Oracle", null);
    }
}
