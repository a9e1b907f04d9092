package ads2;

import functions.Supplier;

/**
 * The splash's hook for the Dart side: while Companion is installed as the config, a request for
 * the splash ad runs helper (which starts the ad timeout of the splash screen).
 */
public class PurchaseStore {
    public static final PurchaseStore Companion = new PurchaseStore();

    public static Supplier helper;
}
