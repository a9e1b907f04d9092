/*
 * Runnable that runs one deferred job on target, chosen by kind: detaching a lock window's view,
 * deleting a folder's selected media, scrolling the language list, advancing a guide, purging
 * download tasks, or aligning a gallery margin. Each case casts target to its own type, so the
 * caller must pair each kind with the matching target or run throws ClassCastException.
 */
package app.lock.callbacks2;

import com.talvelor.applock.startup.welcome.ChooseLanguageActivity;
import com.talvelor.gallery.vault.GalleryHomeActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.MainApplication;
import app.m3u8.CdnUrls;
import app.download2.VideoTaskInfo;
import app.download6.FileCleaner;
import app.callback.PrivateFolderViewModel;
import gallery.bean.ImageBean;
import guide.GuideOverlay;
import app.log.AppLogger;
import app.media.MediaLibrary;
import download.db.DownloadRecords;
import app.report.ErrorReporter;
import app.common.DownloadTracker;

public final class DispatchTask implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchTask(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any kind other than 0 to 4 falls to the default branch.
        switch (kind) {
            case 0: {
                // The target is cast to LockWindow and used through its OverlayWindow fields;
                // show() sets attached to true, so a false value means no show is in effect.
                final OverlayWindow window = (LockWindow) this.target;
                try {
                    // Removing only while the view still has a parent avoids removing a view that
                    // is no longer attached; a window shown again since the hide keeps its view.
                    if (!window.attached && window.windowManager != null && window.view.getParent() != null) {
                        window.windowManager.removeView(window.view);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    boolean debug = AppLogger.initialized;
                    // A failure in the removal is reported instead of propagating out of run.
                    ErrorReporter.report(e);
                }
                return;
            }
            case 1: {
                final PrivateFolderViewModel viewModel = (PrivateFolderViewModel) this.target;
                // A null or empty selection returns at once, with no deletion and no refresh.
                HashSet selected = viewModel.selectedItems;
                if (selected != null && selected.size() != 0) {
                    // The set is copied into a list so one fixed snapshot is handed to the delete
                    // call.
                    ArrayList<ImageBean> list = new ArrayList<>(selected);
                    if (CdnUrls.isNotEmptyList(list)) {
                        // Only the first item in the set's iteration order is checked: if it wraps
                        // an inner imageBean the whole list goes to deleteSelectedFiles, otherwise
                        // to deleteSelectedItems, so a mixed selection follows its first element.
                        if (list.get(0).imageBean != null) {
                            MediaLibrary.deleteSelectedFiles(list);
                        } else {
                            MediaLibrary.deleteSelectedItems(list);
                        }
                        // The refresh runs once, and only after a delete.
                        viewModel.refresh();
                    }
                }
                return;
            }
            case 2:
                ((ChooseLanguageActivity) this.target).scrollToCurrentPosition();
                return;
            case 3:
                GuideOverlay.advance((GuideOverlay) this.target);
                return;
            case 4: {
                final List<VideoTaskInfo> tasks = (List<VideoTaskInfo>) this.target;
                // For each task its files are cleaned, then its record is deleted by downloadId,
                // then the tracker is told to release; an empty list does nothing.
                for (VideoTaskInfo task : tasks) {
                    String jsonString = task.getJsonString();
                    String filePath = task.getFilePath(MainApplication.appContext);
                    FileCleaner.cleanupDownload(MainApplication.appContext, jsonString, filePath);
                    DownloadRecords.getInstance().getClass();
                    DownloadRecords.deleteById(MainApplication.appContext, task.downloadId);
                    // This call is inside the loop, so it runs once per task, not once per list.
                    DownloadTracker.getInstance().releaseWakeLockAndStop(MainApplication.appContext);
                }
                return;
            }
            default:
                ((GalleryHomeActivity) this.target).alignGuideImportMargin();
        }
    }
}
