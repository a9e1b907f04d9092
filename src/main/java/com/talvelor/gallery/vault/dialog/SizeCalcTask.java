/*
 * A Runnable that sums the file sizes of a PropertyDialog's items on the calling thread, then
 * posts the formatted total into the dialog's pathText on the main thread. It goes through
 * PropertyDialog.getThumbnailPath, so type 32 items are measured at pathPair.second.
 * PropertyDialog starts it from the pool for multi-item selections.
 */
package com.talvelor.gallery.vault.dialog;

import app.util4.ResourceUtil;

import app.util6.FileConstants;
import app.util6.ThreadUtils;

import gallery.bean.ImageBean;

import java.io.File;

public final class SizeCalcTask implements Runnable {
    public final PropertyDialog dialog;

    public SizeCalcTask(PropertyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        long totalSize = 0L;

        // Reads dialog.items at run time, so it walks whatever list the dialog holds at that
        // moment.
        for (ImageBean item : dialog.items) {
            String itemPath = PropertyDialog.getThumbnailPath(item);
            File file = null;
            // a blank path has no file
            if (itemPath != null) {
                // Same blank-path rule as the single-item case: a null, empty or all-whitespace
                // path adds the size getFileSize reports for null.
                for (int index = 0; index < itemPath.length(); index++) {
                    if (!Character.isWhitespace(itemPath.charAt(index))) {
                        file = new File(itemPath);
                        break;
                    }
                }
            }
            totalSize += FileConstants.getFileSize(file);
        }

        // Copied into a final local so the anonymous Runnable can capture it.
        final long finalTotalSize = totalSize;
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                // The view update runs on the main thread because view methods must be called
                // there.
                dialog.binding.pathText.setText(ResourceUtil.formatByteSize(finalTotalSize));
            }
        });
    }
}
