package app.items;

/**
 * One option of the fingerprint dialog: its title string, whether it can be chosen, and whether it
 * is the chosen one.
 */
public final class FingerprintItem {
    public int titleRes;
    public boolean enabled;
    public boolean checked;
}
