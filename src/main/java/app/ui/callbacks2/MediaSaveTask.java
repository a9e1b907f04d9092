/*
 * Runs one of three background jobs on a payload whose type depends on kind. Kind 0 saves a Bitmap
 * as a JPEG under DCIM/Screenshots. Kind 1 starts asynchronous loading for a ConfigLoader. Any
 * other kind posts the hidden apps, sorted by name, to a HideAppDetailViewModel. Below API 29 the
 * save checks the storage permission, writes a file directly and broadcasts a media scan. From API
 * 29 on, it inserts a pending MediaStore row, writes through the content resolver and then clears
 * the pending flag. Each return from the save path posts a ToastRunnable to the main thread.
 */
package app.ui.callbacks2;

import app.cue.StringFormatter;
import app.db.entity.AppInfo;
import app.lock2.AppNameComparator;
import app.lock2.LockManager;
import app.util6.BitmapFileSaver;
import app.util6.FileConstants;
import app.util6.MediaPublisher;
import app.util6.PermissionUtils;
import app.util6.ThreadUtils;

import app.core.App;

import strings.TextJoiner;

import work.alarm.ConfigLoader;

import com.talvelor.applock.hideapp.main.vm.HideAppDetailViewModel;
import com.talvelor.gallery.details.VideoPlayActivity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class MediaSaveTask implements Runnable {
    public final int kind;
    public final Object payload;

    public MediaSaveTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = this.kind;
        final Object obj = this.payload;
        switch (i) {
            case 0: {
                // Saves the bitmap as a JPEG into the DCIM album, then posts the toast.
                int defaultCode = VideoPlayActivity.defaultCode;
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                String fileName = "Screenshots";
                // The literal is never empty, so fileName stays Screenshots; the package-name
                // fallback is reached only if the literal is changed.
                if (TextUtils.isEmpty("Screenshots")) {
                    fileName = App.getContext().getPackageName();
                }
                // Comparing format with itself is always true, so the extension is always JPG.
                boolean sameFormat = format.equals(format);
                String fileExtension;
                if (sameFormat) {
                    fileExtension = "JPG";
                } else {
                    fileExtension = format.name();
                }
                // Builds the current epoch milliseconds plus a fixed suffix; for example, a clock
                // of 12345 ms gives 12345_100.JPG.
                String displayName = System.currentTimeMillis() + "_100." + fileExtension;
                Bitmap bitmap = (Bitmap) obj;
                if (Build.VERSION.SDK_INT < 29) {
                    if (!PermissionUtils.hasPermissions("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        Log.e("ImageUtils", "save to album need storage permission");
                        ThreadUtils.runOnMainThread(new ToastRunnable());
                        return;
                    }
                    // The target is DCIM/Screenshots/<displayName> under shared external storage.
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), TextJoiner.join(fileName, "/", displayName));
                    if (!BitmapFileSaver.save(bitmap, file, format)) {
                        ThreadUtils.runOnMainThread(new ToastRunnable());
                        return;
                    }
                    int mode = FileConstants.mode;
                    // If a save reports success but no file exists, only the toast is posted and
                    // no scan is broadcast.
                    if (!file.exists()) {
                        ThreadUtils.runOnMainThread(new ToastRunnable());
                        return;
                    }
                    // The scan broadcast has the media scanner index the new file, so it appears
                    // in gallery apps.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.parse("file://" + file.getAbsolutePath()));
                    App.getContext().sendBroadcast(intent);
                    ThreadUtils.runOnMainThread(new ToastRunnable());
                    return;
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", displayName);
                contentValues.put("mime_type", "image/*");
                // Uses the external images collection when storage is mounted, and the internal
                // one otherwise.
                Uri uri = Environment.getExternalStorageState().equals("mounted") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                // relative_path places the item under DCIM/Screenshots within the collection.
                contentValues.put("relative_path", StringFormatter.concat(new StringBuilder(), Environment.DIRECTORY_DCIM, "/", fileName));
                // While is_pending is 1, other apps cannot see the row; it is reset to 0 once the
                // bytes are written.
                contentValues.put("is_pending", 1);
                Uri uriInsert = App.getContext().getContentResolver().insert(uri, contentValues);
                // A null insert means no row was created, so there is nothing to write to or
                // delete.
                if (uriInsert == null) {
                    ThreadUtils.runOnMainThread(new ToastRunnable());
                    return;
                }
                OutputStream outputStream = null;
                try {
                    outputStream = App.getContext().getContentResolver().openOutputStream(uriInsert);
                    // Quality 100 is the highest JPEG quality setting.
                    bitmap.compress(format, 100, outputStream);
                    contentValues.clear();
                    contentValues.put("is_pending", 0);
                    App.getContext().getContentResolver().update(uriInsert, contentValues, null, null);
                    MediaPublisher.publish(uriInsert);
                } catch (Exception e) {
                    // On any failure the partly written row is deleted, so no pending entry is
                    // left behind.
                    App.getContext().getContentResolver().delete(uriInsert, null, null);
                    e.printStackTrace();
                } finally {
                    // outputStream stays null if openOutputStream threw, and closing is then
                    // skipped.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException closeError) {
                            closeError.printStackTrace();
                        }
                    }
                }
                // The toast follows both success and failure on this path.
                ThreadUtils.runOnMainThread(new ToastRunnable());
                return;
            }
            case 1:
                // For kind 1 the payload must be a ConfigLoader.
                ConfigLoader.initAsync((ConfigLoader) obj);
                return;
            default: {
                // Posts the hidden apps, sorted by name.
                ArrayList<AppInfo> list = new ArrayList<>();
                HashMap<?, ?> cache = LockManager.sCache;
                Iterable<AppInfo> apps = LockManager.InstanceHolder.INSTANCE.getAllApps();
                // A null app list is handled like a list with no hidden apps.
                if (apps != null) {
                    for (AppInfo appInfo : apps) {
                        if (appInfo.isHidden()) {
                            list.add(appInfo);
                        }
                    }
                }
                boolean empty = list.isEmpty();
                HideAppDetailViewModel model = (HideAppDetailViewModel) obj;
                // An empty result still posts a fresh empty list, so observers always receive an
                // update.
                if (empty) {
                    model.apps.postValue(new ArrayList<>());
                } else {
                    LockManager.InstanceHolder.INSTANCE.getClass();
                    // The sorted working list is copied before posting, so later changes to it
                    // don't reach observers.
                    Collections.sort(list, new AppNameComparator());
                    model.apps.postValue(new ArrayList<>(list));
                }
                return;
            }
        }
    }
}
