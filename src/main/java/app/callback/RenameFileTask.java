/*
 * Renames a folder or a single file from the private view model, depending on the first selected
 * item. argument holds the new name, detail the file path and extra the extra file info. A folder
 * rename first asks the history DAO for a record with the new name. If none exists, every media
 * row of the old folder is relabelled and passed in batches to PrivateLoader, and the folder
 * record is renamed. A file rename refuses a name already used by a media row; otherwise it
 * touches the file and updates its row. Name clashes post file_name_exits and return without
 * reloading.
 */
package app.callback;

import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;
import java.util.ArrayList;

import app.media.MediaLibrary;

import app.media2.DateFormats;

import gallery.bean.ImageBean;

import app.entity.MediaEntity;

import app.m3u8.CdnUrls;

/**
 * kind 0 renames a selected private folder or records a file under a new name
 */
public final class RenameFileTask implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object argument;
    public final Object detail;
    public final Object extra;

    public RenameFileTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
        this.detail = obj3;
        this.extra = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                String extraInfo = (String) this.extra;
                String filePath = (String) this.detail;
                PrivateFolderViewModel privateFolderViewModel = (PrivateFolderViewModel) this.owner;
                try {
                    ArrayList selected = new ArrayList(privateFolderViewModel.selectedItems);
                    // An empty selection is treated as a file rename, which depends only on detail
                    // and not on the selection.
                    if (CdnUrls.isNotEmptyList(selected)) {
                        // Only the first selected item is examined, so only its folder can be
                        // renamed.
                        if (((ImageBean) selected.get(0)).directoryBean != null) {
                            String existingName = MediaLibrary.getHistoryDao().getPath((String) this.argument);
                            if (CdnUrls.isEmptyList(selected)) {
                                return;
                            }
                            String folderName = ((ImageBean) selected.get(0)).directoryBean.folderName;
                            // An empty or null result from getPath means no record uses the new
                            // name yet; any other value is posted as the clashing name.
                            if (TextUtils.isEmpty(existingName)) {
                                ArrayList mediaInFolder = MediaLibrary.getMediaDao().findByFolderName(folderName);
                                if (CdnUrls.isNotEmptyList(mediaInFolder)) {
                                    // Rows get the new folder name in memory before the batch
                                    // call, so PrivateLoader receives the updated rows.
                                    for (int i = 0; i < mediaInFolder.size(); i++) {
                                        ((MediaEntity) mediaInFolder.get(i)).folderName = (String) this.argument;
                                    }
                                    MediaLibrary.processMediaBatches(mediaInFolder, new PrivateLoader());
                                }
                                MediaLibrary.getHistoryDao().rename(folderName, (String) this.argument);
                                LiveEventBus.get("refresh", String.class).post((String) this.argument);
                            } else {
                                LiveEventBus.get("file_name_exits", String.class).post(existingName);
                                return;
                            }
                        } else if (MediaLibrary.getMediaDao().findMediaByName((String) this.argument) != null) {
                            LiveEventBus.get("file_name_exits", String.class).post((String) this.argument);
                            return;
                        } else {
                            File file = new File(filePath);
                            long currentTimeMillis = System.currentTimeMillis();
                            // A missing file skips the timestamp and row update, but the task
                            // still reloads and posts is_rename below.
                            if (file.exists()) {
                                file.setLastModified(currentTimeMillis);
                                // One instant sets both the file's modified time and the row's
                                // time and formatted date, so they match.
                                MediaLibrary.getMediaDao().updateFileInfo(currentTimeMillis, (String) this.argument, extraInfo, DateFormats.formatDate(currentTimeMillis), filePath);
                                LiveEventBus.get("refresh", String.class).post("");
                            }
                        }
                    } else if (MediaLibrary.getMediaDao().findMediaByName((String) this.argument) != null) {
                        LiveEventBus.get("file_name_exits", String.class).post((String) this.argument);
                        return;
                    } else {
                        File file = new File(filePath);
                        long currentTimeMillis = System.currentTimeMillis();
                        if (file.exists()) {
                            file.setLastModified(currentTimeMillis);
                            MediaLibrary.getMediaDao().updateFileInfo(currentTimeMillis, (String) this.argument, extraInfo, DateFormats.formatDate(currentTimeMillis), filePath);
                            LiveEventBus.get("refresh", String.class).post("");
                        }
                    }
                    privateFolderViewModel.reload();
                    LiveEventBus.get("refresh_move_file", String.class).post("is_rename");
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }
}
