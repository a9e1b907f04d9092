/*
 * Registers ImapsStore as the default store implementation for the imaps protocol.
 */
package app.mail.imap;

import com.sun.mail.util.DefaultProvider;

import javax.mail.Provider;

@DefaultProvider
public final class ImapsProvider extends Provider {
    public ImapsProvider() {
        super(Provider.Type.b, "imaps", ImapsStore.class.getName(), "Oracle", null);
    }
}
