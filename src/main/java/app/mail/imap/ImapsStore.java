/*
 * Inherits all of ImapStore's behavior unchanged and only supplies a separate class.
 */
package app.mail.imap;

public final class ImapsStore extends ImapStore {
}
