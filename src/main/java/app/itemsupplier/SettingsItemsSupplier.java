package app.itemsupplier;

import android.os.Build;

import app.collections.ListUtils;
import app.listing.SelectionList;
import functions.Supplier;

/**
 * Supplies the junk-file selection lists in one fixed display order.
 */
public final class SettingsItemsSupplier implements Supplier {
    public final JunkScanner config;

    public SettingsItemsSupplier(JunkScanner junkScanner) {
        this.config = junkScanner;
    }

    /**
     * Each call builds the result from the scanner's lists as they are at that moment.
     */
    @Override
    public final Object invoke() {
        // Both API levels currently use the same item order.
        if (Build.VERSION.SDK_INT < 30) {
            SelectionList[] quickSettingsItems = {this.config.residualFiles, this.config.apkFiles, this.config.logFiles, this.config.systemCache, this.config.tempFiles, this.config.emptyFolders};
            return ListUtils.arrayListOf(quickSettingsItems);
        }
        SelectionList[] junkFileItems = {this.config.residualFiles, this.config.apkFiles, this.config.logFiles, this.config.systemCache, this.config.tempFiles, this.config.emptyFolders};
        return ListUtils.arrayListOf(junkFileItems);
    }
}
