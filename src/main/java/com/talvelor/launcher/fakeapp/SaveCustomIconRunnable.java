/*
 * Scales a cropped bitmap to the launcher's icon size, writes it as a PNG into
 * filesDir/fake_icons, and posts the file's absolute path to mCustomImgLiveData. The file is named
 * after the current time in milliseconds, and a failed write posts null instead of a path.
 */
package com.talvelor.launcher.fakeapp;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import com.talvelor.launcher.InvariantDeviceProfile;
import com.talvelor.launcher.LauncherAppState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class SaveCustomIconRunnable implements Runnable {

    final FakeAppViewModel model;
    final Context context;
    final Bitmap bitmap;

    public SaveCustomIconRunnable(FakeAppViewModel model, Context context, Bitmap bitmap) {
        this.model = model;
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        final InvariantDeviceProfile idp = LauncherAppState.getInstance(context).getInvariantDeviceProfile();
        // The size comes from the landscape or portrait profile, chosen by the current
        // orientation. For example, an iconSizePx of 192 yields a 192x192 image.
        final int size = (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? idp.landscapeProfile : idp.portraitProfile).iconSizePx;

        // The bitmap is scaled to a square with filtering on, so a non-square input is stretched
        // to size by size.
        final Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
        final File rootDir = new File(context.getFilesDir(), "fake_icons");
        if (!rootDir.exists()) {
            // If the folder can't be created, the FileOutputStream below throws
            // FileNotFoundException, which is an IOException, and null is posted.
            rootDir.mkdirs();
        }
        final File file = new File(rootDir, System.currentTimeMillis() + ".png");
        FileOutputStream fos = null;
        String absolutePath = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            scaleBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            // The path is set only after compress and flush return without an exception, so a null
            // result means the write did not complete.
            absolutePath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        model.mCustomImgLiveData.postValue(absolutePath);
    }

}
