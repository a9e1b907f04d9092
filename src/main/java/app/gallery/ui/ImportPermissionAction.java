/*
 * When invoked, starts the GallerySubActivity's import screen if PermissionUtils reports storage
 * permission, and otherwise calls checkStoragePermission with 1.
 */
package app.gallery.ui;

import com.talvelor.gallery.vault.GallerySubActivity;

import app.util6.PermissionUtils;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ImportPermissionAction implements Function0 {

    public final GallerySubActivity activity;

    public ImportPermissionAction(GallerySubActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Permission is checked on each invoke, not at construction, so a grant made later takes
        // effect on the next call.
        boolean granted = PermissionUtils.hasStoragePermission();
        GallerySubActivity activity = this.activity;
        if (granted) {
            activity.startImportActivity();
        } else {
            activity.checkStoragePermission(1);
        }
        return Unit.INSTANCE;
    }
}
