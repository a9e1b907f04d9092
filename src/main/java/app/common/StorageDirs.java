/*
 * Resolves the app's shared-data and download folders. getStoragePath prefers the folder saved in
 * the user profile if it exists and is writable; otherwise it resolves the default download folder
 * and saves it to the profile. resolveDownloadDir works the folder out once and caches it: a
 * custom folder first, then a named folder in public Downloads, then a named folder under the
 * external storage root, or the app cache when external storage is not mounted.
 */
package app.common;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;


import java.io.File;
import java.util.List;

import storage.StorageChecker;

/**
 * The app's download folders. R8 had merged Firebase measurement flag suppliers into this class
 * (kind 2 and 3); they read SDK internals that are not public, so they are left out.
 */
public final class StorageDirs {

	public static final StorageDirs sharedInstance2 = new StorageDirs(2);
	public static final StorageDirs sharedInstance3 = new StorageDirs(3);

	public static String customDownloadDir;
	public static String downloadFolderName;
	public static String cachedDownloadDir;
	public final int kind;

	public StorageDirs(int i) {
		kind = i;
	}

	public static File getShareDataDir(Context ctx) {
		File shareDir = new File(ctx.getFilesDir() + "/share_data/");
		if (!shareDir.exists()) {
			shareDir.mkdirs();
			if (!shareDir.isDirectory()) {
				shareDir.mkdirs();
			}
		}

		return shareDir;
	}

	public static String getStoragePath(Context context) {
		String path = UserProfile.load(context).fileDir;
		if(!TextUtils.isEmpty(path)) {
			File dir = new File(path);
			if(dir.exists() && dir.canWrite()) {
				return path;
			}
		}
		// A saved folder that is missing or not writable is replaced, so the next call finds a
		// usable path.
		UserProfile.load(context).fileDir = resolveDownloadDir(context);
		UserProfile.load(context).save(context);

		return resolveDownloadDir(context);
	}

	public synchronized static String resolveDownloadDir(Context ctx) {
		// After the first call, later changes to customDownloadDir or downloadFolderName have no
		// effect while cachedDownloadDir is set.
		if (TextUtils.isEmpty(cachedDownloadDir)) {
			File resultDir;
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				if (!TextUtils.isEmpty(customDownloadDir)) {
					resultDir = new File(customDownloadDir);
				} else if (StorageChecker.usePublicDownloads()) {
					File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
					if (TextUtils.isEmpty(downloadFolderName)) {
						// The default name is stored in the static field, so later calls use it
						// too.
						downloadFolderName = "VideoDownloader";
					}
					resultDir = new File(downloadsDir, downloadFolderName);
				} else {
					if (TextUtils.isEmpty(downloadFolderName)) {
						downloadFolderName = "VideoDownloader";
					}
					// For example, with external root /storage/emulated/0 and the default name,
					// this gives /storage/emulated/0/VideoDownloader/Download.
					resultDir = new File(Environment.getExternalStorageDirectory() + "/" + downloadFolderName + "/Download/");
				}
			} else {
				// Without mounted external storage, downloads go to a Download folder inside the
				// app cache directory.
				resultDir = new File(ctx.getCacheDir().getAbsolutePath() + "/Download/");
			}
			if (!resultDir.exists()) {
				resultDir.mkdirs();
				if (!resultDir.isDirectory()) {
					resultDir.mkdirs();
				}
			}

			cachedDownloadDir = resultDir.getAbsolutePath();
		}
		return cachedDownloadDir;
	}
}
