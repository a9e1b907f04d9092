/*
 * Creates one sample intruder history record for the app's own package on a background thread.
 * With hasPic, a bundled bitmap is saved as a JPEG in the cache directory under a timestamped
 * name, and that path is stored with the record. Without it, a flagged record is saved with no
 * path.
 */
package com.talvelor.applock.provider

import app.util4.ResourceUtil
import app.util6.BitmapFileSaver
import app.MainApplication
import app.intruder.alert.HistoryHelper

import android.graphics.Bitmap

import java.io.File

class IntruderPhotoSaver(val hasPic: Boolean) : Runnable {
    override fun run() {
        if (hasPic) {
            val bitmap = BitmapFileSaver.loadBitmap(2131362833)
            // Example: at millis 123456 the file is <cacheDir>/intruder_123456.jpg, so each call
            // gets a new file.
            val path = MainApplication.getAppContext().cacheDir.absolutePath +
                    "/intruder_" + System.currentTimeMillis() + ".jpg"
            BitmapFileSaver.save(bitmap, File(path), Bitmap.CompressFormat.JPEG)
            HistoryHelper.saveRecord(
                MainApplication.getAppContext().packageName,
                ResourceUtil.getStringRes(2131820681),
                path
            )
        } else {
            val packageName = MainApplication.getAppContext().packageName
            val stringRes = ResourceUtil.getStringRes(2131820681)
            HistoryHelper.saveFlaggedRecord(packageName, stringRes)
        }
    }
}
