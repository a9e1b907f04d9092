package app.media;

import android.database.Cursor;
import android.provider.MediaStore;

import app.MainApplication;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

/** Reads the system media index: the folders that hold the device's pictures and videos. */
public final class MediaStoreQuery {

	/** The folder of every image and video MediaStore knows, once per picture or video, in index order. */
	public static CopyOnWriteArrayList<String> queryAll() {
		CopyOnWriteArrayList<String> folders = new CopyOnWriteArrayList<>();
		String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (?, ?)";
		String[] args = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
				String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
		try (Cursor cursor = MainApplication.appContext.getContentResolver().query(
				MediaStore.Files.getContentUri("external"), new String[]{MediaStore.MediaColumns.DATA},
				selection, args, null)) {
			while (cursor != null && cursor.moveToNext()) {
				String path = cursor.getString(0);
				String parent = path == null ? null : new File(path).getParent();
				if (parent != null) {
					folders.add(parent);
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return folders;
	}
}
