/*
 * Kotlin two-argument callback that forwards an item index and its ImageBean to
 * FileImportBOrCActivity.onItemSelectChanged for the held activity, then returns Unit as Kotlin
 * function types expect.
 */
package gallery.ui;

import com.talvelor.gallery.fileimport.FileImportBOrCActivity;

import gallery.bean.ImageBean;
import kotlin.jvm.functions.Function2;

public final class ImageSelectionHandler implements Function2 {
    public final FileImportBOrCActivity activity;

    public ImageSelectionHandler(FileImportBOrCActivity activity) {
        this.activity = activity;
    }

    /**
     * first must be a non-null Integer; null fails on unboxing.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int index = (Integer) first;

        // Casting null succeeds, so a null second argument reaches the handler unchanged.
        ImageBean imageBean = (ImageBean) second;

        FileImportBOrCActivity.onItemSelectChanged(this.activity, index, imageBean);
        return kotlin.Unit.INSTANCE;
    }
}
