package app.media;

/**
 * Whether a file operation of the vault (hiding, unhiding, moving, scanning, deleting files) is
 * running; others wait for it to end before they start their own.
 */
public final class AppFlags {
    public static final AppFlags INSTANCE = new AppFlags();

    public volatile boolean busy;
}
