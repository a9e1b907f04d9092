/*
 * Helpers for fake app icons: generateFakeIcon turns a stored icon path into a rounded bitmap, and
 * openFileChooser launches the system image picker used to import a custom icon. openFileChooser
 * records in isFirstImportImg whether the import started from the empty state, and the pager
 * adapter reads that flag when it reports a finished import. The picker therefore has to be opened
 * through this method for that report to be right.
 */
package com.talvelor.launcher.fakeapp;

import com.talvelor.launcher.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.MediaStore;

import com.talvelor.launcher.graphics.LauncherIcons;

import java.io.File;

import app.analytics2.LockReporter;

import app.toast.ToastUtils;

public final class LauncherFakeAppUtil {

    /**
     * Set only after the picker launches successfully, and false until the first launch.
     */
    public static boolean isFirstImportImg = false;

    /**
     * Paths with the local: prefix name bundled drawables; any other path is read as a file. Both
     * routes round the decoded bitmap with a radius argument of 0 and return null when decoding
     * fails or the file does not exist.
     */
    public static Bitmap generateFakeIcon(Context context, String path) {
        if (path.startsWith("local:")) {
            Resources res = context.getResources();
            Bitmap bitmap;
            // Matches on the full string; for example local:camera2 loads ic_app_select_camera_2.
            switch (path) {
                case "local:video1":
                    bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_app_select_video_1);
                    break;
                case "local:video2":
                    bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_app_select_video_2);
                    break;
                case "local:video3":
                    bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_app_select_video_3);
                    break;
                case "local:video4":
                    bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_app_select_video_4);
                    break;
                case "local:music2":
                    bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_app_select_music_2);
                    break;
                case "local:music3":
                    bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_app_select_music_3);
                    break;
                case "local:music4":
                    bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_app_select_music_4);
                    break;
                case "local:phone1":
                    bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_app_select_phone_1);
                    break;
                case "local:phone2":
                    bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_app_select_phone_2);
                    break;
                case "local:phone3":
                    bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_app_select_phone_3);
                    break;
                case "local:phone4":
                    bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_app_select_phone_4);
                    break;
                case "local:camera1":
                    bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_app_select_camera_1);
                    break;
                case "local:camera2":
                    bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_app_select_camera_2);
                    break;
                case "local:camera3":
                    bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_app_select_camera_3);
                    break;
                case "local:camera4":
                    bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_app_select_camera_4);
                    break;
                case "local:gallery1":
                    bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_app_select_gallery_1);
                    break;
                case "local:gallery2":
                    bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_app_select_gallery_2);
                    break;
                case "local:gallery3":
                    bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_app_select_gallery_3);
                    break;
                case "local:gallery4":
                    bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_app_select_gallery_4);
                    break;
                case "local:calendar1":
                    bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_app_select_calendar_1);
                    break;
                case "local:calendar2":
                    bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_app_select_calendar_2);
                    break;
                case "local:calendar3":
                    bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_app_select_calendar_3);
                    break;
                case "local:calendar4":
                    bitmap = BitmapFactory.decodeResource(res, R.drawable.ic_app_select_calendar_4);
                    break;
                default:
                    // unknown local name: no resource id
                    bitmap = BitmapFactory.decodeResource(res, 0);
                    break;
            }
            if (bitmap != null) {
                return LauncherIcons.getRoundedBitmap(bitmap, 0);
            } else {
                return bitmap;
            }
        } else {
            // A missing file returns null without decoding; a file that exists but cannot be
            // decoded also yields null.
            File file = new File(path);
            if (file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    return LauncherIcons.getRoundedBitmap(bitmap, 0);
                } else {
                    return bitmap;
                }
            } else {
                return null;
            }
        }
    }

    public static void openFileChooser(boolean isFirstImport, Activity activity) {
        try {
            Intent intent = null;
            if (Build.VERSION.SDK_INT >= 34) {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
            } else {
                intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            }
            activity.startActivityForResult(intent, 1210);
            // Recorded after startActivityForResult, so a failed launch leaves the previous value.
            isFirstImportImg = isFirstImport;
            LockReporter.sendEvent("app_info_icon", "image_add_" + (isFirstImport ? "_1" : "_2"));
        } catch (Exception ex) {
            ToastUtils.showWarningRes(R.string.tv_app_open_error);
        }
    }
}
