/*
 * Bundles a file list, a ScanConfig, an AssetStringReader and a ContentResolver into final fields,
 * each stored exactly as passed and without any null check.
 */
package app.core2;

import io.AssetStringReader;

import android.content.ContentResolver;

import java.util.ArrayList;

public final class MediaQueryConfig {
    public static final Preconditions2 CHECKS = new Preconditions2();
    public final Preconditions2 checks;
    public final ScanConfig config;
    public final AssetStringReader reader;
    public final ContentResolver resolver;
    public final ArrayList files;

    public MediaQueryConfig(ArrayList arrayList, ScanConfig scanConfig, AssetStringReader assetStringReader, ContentResolver contentResolver) {
        // Every instance shares the single static CHECKS object rather than creating its own.
        Preconditions2 preconditions2 = CHECKS;
        this.checks = preconditions2;
        this.config = scanConfig;
        this.reader = assetStringReader;
        this.resolver = contentResolver;
        this.files = arrayList;
    }
}
