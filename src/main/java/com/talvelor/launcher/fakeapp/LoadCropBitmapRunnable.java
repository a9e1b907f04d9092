/*
 * Decodes an image picked by Uri into a Bitmap sized for the screen and posts it to mCropLiveData,
 * or shows an error toast when nothing could be decoded. The Uri is opened twice: once to read
 * only the dimensions and choose a power-of-two sample size, and again for the real decode.
 * mLoadingLiveData is set to false after either outcome.
 */
package com.talvelor.launcher.fakeapp;

import com.talvelor.launcher.R;
import app.toast.ToastUtils;

import app.util6.ScreenUtils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

final class LoadCropBitmapRunnable implements Runnable {

    final FakeAppViewModel model;
    final FakeAppActivity activity;
    final Uri uri;

    public LoadCropBitmapRunnable(FakeAppViewModel model, FakeAppActivity activity, Uri uri) {
        this.model = model;
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void run() {
        final Context context = activity;
        final ContentResolver contentResolver = context.getContentResolver();
        Bitmap result = null;
        InputStream inputStream = null;
        InputStream inputStream2 = null;
        try {
            // openInputStream may return null; nothing is then decoded, result stays null, and the
            // error path runs.
            inputStream = contentResolver.openInputStream(uri);
            if (inputStream != null) {
                // Read only the bounds first to pick a sample size that fits the screen
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // This call returns no bitmap; it only fills outWidth and outHeight, and it
                // consumes the stream, so the real decode needs a second stream. If the data can't
                // be decoded, both sizes are -1 and the sample size stays 1.
                BitmapFactory.decodeStream(inputStream, null, options);
                final int reqWidth = ScreenUtils.getScreenWidth(context);
                final int reqHeight = ScreenUtils.getScreenRealHeight(context);
                final int height = options.outHeight;
                final int width = options.outWidth;
                int inSampleSize = 1;
                if (height > reqHeight || width > reqWidth) {
                    final int halfHeight = height / 2;
                    final int halfWidth = width / 2;
                    // Doubling happens only while the decoded image would stay at least the screen
                    // size in both dimensions. Example: a 4320x9360 image on a 1080x2340 screen
                    // gives halves of 2160 and 4680. Sample size 1 and then 2 pass the test, so it
                    // becomes 4, and 1170 < 2340 stops the loop, giving a 1080x2340 decode.
                    while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                        inSampleSize *= 2;
                    }
                }
                options.inSampleSize = inSampleSize;
                options.inJustDecodeBounds = false;
                inputStream2 = contentResolver.openInputStream(uri);
                if (inputStream2 != null) {
                    result = BitmapFactory.decodeStream(inputStream2, null, options);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream2 != null) {
                try {
                    inputStream2.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (result != null) {
            model.mCropLiveData.postValue(result);
        } else {
            String errorMsg = activity.getString(R.string.set_wallpaper_error);
            ToastUtils.showErrorText(errorMsg);
        }
        // Runs on both paths, so the caller's loading state ends whether or not a bitmap was
        // produced.
        model.mLoadingLiveData.postValue(false);
    }
}
