/*
 * Moves the selected folders or files into the folder named newName off the main thread. It
 * gathers the media rows behind the selection through batched callbacks chosen by mode, rewrites
 * their folderName and lastModified, and saves them with PrivateLoader. For folder selections it
 * passes the marked source folders to TaskHandler; for file selections it refreshes the model. It
 * then posts a finished progress event and reloads, but does none of this when the selection is
 * null or empty, newName is empty, or no rows are found.
 */
package app.callback;

import android.text.TextUtils;

import app.entity.MediaEntity;
import app.media.MediaLibrary;
import app.media.ProgressEvent;
import app.m3u8.CdnUrls;
import app.scan.observers.ObjectCallbackAdapter;
import gallery.bean.ImageBean;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class ShowProgressTask implements Runnable {

    public final PrivateFolderViewModel viewModel;
    public final LinkedHashSet selected;
    public final String newName;
    public final int mode;

    public ShowProgressTask(PrivateFolderViewModel viewModel,
                            LinkedHashSet selected, String newName, int mode) {
        this.viewModel = viewModel;
        this.selected = selected;
        this.newName = newName;
        this.mode = mode;
    }

    @Override
    public final void run() {
        PrivateFolderViewModel model = viewModel;
        model.getClass();
        LinkedHashSet selected = this.selected;
        if (null == selected) {
            return;
        }
        ArrayList selected2 = new ArrayList(selected);
        if (CdnUrls.isEmptyList(selected2)) {
            return;
        }
        String str = this.newName;
        if (TextUtils.isEmpty(str)) {
            return;
        }
        ArrayList paths = new ArrayList();
        ArrayList deletedPaths = new ArrayList();
        ArrayList<MediaEntity> medias = new ArrayList<>();
        // The first element alone decides whether the whole selection is handled as folders or as
        // files.
        if (null != ((ImageBean) selected2.get(0)).directoryBean) {
            int i = 0;
            while (true) {
                if (i >= selected2.size()) {
                    break;
                }
                paths.add(((ImageBean) selected2.get(i)).directoryBean.folderName);
                // Mode 0 marks every source folder for deletion. Other modes mark only folders
                // whose selectedIndex is nonzero.
                if ((0 == mode || 0 != ((ImageBean) selected2.get(i)).directoryBean.selectedIndex)) {
                    deletedPaths.add(((ImageBean) selected2.get(i)).directoryBean.folderName);
                }
                i++;
            }
            // Modes 1 and 2 each use their own collecting callback, and every other mode uses
            // AddToListCallback; all of them fill medias.
            if (mode == 1) {
                MediaLibrary.processPathBatches(paths, new ObjectCallbackAdapter(medias));
            } else {
                if (mode == 2) {
                    MediaLibrary.processPathBatches(paths, new ListenerAdapter(medias));
                } else {
                    MediaLibrary.processPathBatches(paths, new AddToListCallback(medias));
                }
            }
        } else {
            for (int i = 0; i < selected2.size(); i++) {
                paths.add(((ImageBean) selected2.get(i)).imageBean.path);
            }
            MediaLibrary.processPathBatches(paths, new ListAppendCallback(medias));
        }
        if (CdnUrls.isNotEmptyList(medias)) {
            ProgressEvent event = new ProgressEvent();
            event.total = medias.size();
            // Every collected row gets the new folder name and a current timestamp before being
            // inserted in batches.
            for (MediaEntity media : medias) {
                media.folderName = str;
                media.lastModified = System.currentTimeMillis();
            }
            MediaLibrary.processMediaBatches(medias, new PrivateLoader());
            if (null != ((ImageBean) selected2.get(0)).directoryBean) {
                try {
                    // The destination folder is dropped from deletedPaths so it is not handed to
                    // TaskHandler along with the sources; only its first occurrence is removed.
                    int indexOf = deletedPaths.indexOf(str);
                    if (indexOf >= 0) {
                        deletedPaths.remove(indexOf);
                    }
                    MediaLibrary.processPathBatches(deletedPaths, new TaskHandler());
                } catch (Exception ignored) {
                }
            } else {
                model.refresh();
            }
            // progress is set equal to total, so a single event reports the move as complete
            // rather than step by step.
            event.progress = event.total;
            LiveEventBus.get("show_progress", ProgressEvent.class).post(event);
            MediaLibrary.refreshAfterChange(null);
            model.reload();
        }
    }
}
