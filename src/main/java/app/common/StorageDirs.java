package app.common;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzoy;
import com.google.android.gms.internal.measurement.zzpz;
import com.google.android.gms.measurement.internal.zzfx;

import java.io.File;
import java.util.List;

import storage.StorageChecker;

/**
 * kind picks what zza returns: 2 gives zzoy.zzn(), any other value gives a Boolean from
 * zzpz.zza().
 */
public final class StorageDirs implements q7.p_2 {

	public static final StorageDirs sharedInstance2 = new StorageDirs(2);
	public static final StorageDirs sharedInstance3 = new StorageDirs(3);

	public static String customDownloadDir;
	public static String downloadFolderName;
	public static String cachedDownloadDir;
	public final int kind;

	public StorageDirs(int i) {
		kind = i;
	}

	/**
	 * Created on demand. Callers get the path whether or not mkdirs succeeded.
	 */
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

	/**
	 * The saved directory is kept only while it exists and is writable. Otherwise it is replaced
	 * by the resolved default and persisted.
	 */
	public static String getStoragePath(Context context) {
		String path = UserProfile.load(context).fileDir;
		if(!TextUtils.isEmpty(path)) {
			File dir = new File(path);
			if(dir.exists() && dir.canWrite()) {
				return path;
			}
		}
		UserProfile.load(context).fileDir = resolveDownloadDir(context);
		UserProfile.load(context).save(context);

		return resolveDownloadDir(context);
	}

	/**
	 * Resolved once and cached for the process. Later changes to customDownloadDir or
	 * downloadFolderName have no effect while cachedDownloadDir is set.
	 */
	public synchronized static String resolveDownloadDir(Context ctx) {
		if (TextUtils.isEmpty(cachedDownloadDir)) {
			File resultDir;
			// Precedence is custom dir, then public Downloads, then external root. Without mounted
			// storage it falls back to the internal cache.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				if (!TextUtils.isEmpty(customDownloadDir)) {
					resultDir = new File(customDownloadDir);
				} else if (StorageChecker.usePublicDownloads()) {
					File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
					if (TextUtils.isEmpty(downloadFolderName)) {
						// The default folder name is written back, so both branches and later
						// calls share it.
						downloadFolderName = "VideoDownloader";
					}
					resultDir = new File(downloadsDir, downloadFolderName);
				} else {
					if (TextUtils.isEmpty(downloadFolderName)) {
						downloadFolderName = "VideoDownloader";
					}
					resultDir = new File(Environment.getExternalStorageDirectory() + "/" + downloadFolderName + "/Download/");
				}
			} else {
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

	@Override
	public Object zza() {
		if(kind == 2) {
			List flagList = zzfx.a;
			return zzoy.zzn();
		}
		else
			return new Boolean(zzpz.zza());
	}
}
