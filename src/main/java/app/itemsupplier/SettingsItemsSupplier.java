/*
 * Supplies the junk-file categories from a JunkScanner as a list of six SelectionLists: residual
 * files, APKs, logs, system cache, temporary files and empty folders.
 */
package app.itemsupplier;

import android.os.Build;

import app.collections.ListUtils;
import app.listing.SelectionList;
import functions.Supplier;

public final class SettingsItemsSupplier implements Supplier {
    public final JunkScanner config;

    public SettingsItemsSupplier(JunkScanner junkScanner) {
        this.config = junkScanner;
    }

    @Override
    public final Object invoke() {
        // Both API levels currently use the same item order.
        if (Build.VERSION.SDK_INT < 30) {
            SelectionList[] quickSettingsItems = {this.config.getResidualFiles(), this.config.getApkFiles(), this.config.getLogFiles(), this.config.getSystemCache(), this.config.getTempFiles(), this.config.getEmptyFolders()};
            return ListUtils.arrayListOf(quickSettingsItems);
        }
        SelectionList[] junkFileItems = {this.config.getResidualFiles(), this.config.getApkFiles(), this.config.getLogFiles(), this.config.getSystemCache(), this.config.getTempFiles(), this.config.getEmptyFolders()};
        return ListUtils.arrayListOf(junkFileItems);
    }
}
