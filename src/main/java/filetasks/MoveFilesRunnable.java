/*
 * Moves the media behind one ImageBean into targetDir, taking one of two paths depending on
 * whether the bean's nested imageBean is null. When it is null, the bean is handled as a folder:
 * its directory path is expanded into MediaEntity records and their tasks are moved. The folder's
 * history rows are then deleted and their flags reset, and the entity paths are refreshed.
 * Otherwise the file's current path is expanded and moved, and its original path is refreshed.
 * Either way AppFlags.busy stays set for the whole operation, and a refresh_move_file event
 * carrying is_unhidden is posted last.
 */
package filetasks;

import app.callback.CacheDirProvider;
import app.callback.DrawableHelper;
import app.callback.FlutterDirProvider;
import app.callback.MediaTrashManager;

import app.download4.DownloadTaskHelper;

import app.m3u8.CdnUrls;

import app.media.AppFlags;
import app.media.MediaLibrary;

import app.entity.MediaEntity;

import app.task.BaseTaskRunner;

import gallery.bean.ImageBean;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.gallery.details.vm.FileDetailsViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MoveFilesRunnable implements Runnable {

    public final FileDetailsViewModel viewModel;

    public final ImageBean imageBean;

    public final String targetDir;

    public MoveFilesRunnable(FileDetailsViewModel fileDetailsViewModel, ImageBean imageBean, String str) {
        this.viewModel = fileDetailsViewModel;
        this.imageBean = imageBean;
        this.targetDir = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FileDetailsViewModel fileDetailsViewModel = this.viewModel;
        ImageBean imageBean = this.imageBean;
        String str = this.targetDir;
        MediaTrashManager mediaTrashManager = fileDetailsViewModel.selectionHelper;
        List<ImageBean> singletonList = Collections.singletonList(imageBean);
        mediaTrashManager.getClass();
        ArrayList arrayList = new ArrayList(singletonList);
        // The list comes from a singleton, so it holds one bean; in practice the branch depends
        // only on whether that bean's nested imageBean is null.
        if (arrayList.size() <= 0 || ((ImageBean) arrayList.get(0)).imageBean == null) {
            if (arrayList.size() != 0) {
                // flag is held while files are being moved
                AppFlags.INSTANCE.busy = true;
                try {
                    ArrayList<String> arrayList2 = new ArrayList<>();
                    ArrayList arrayList3 = new ArrayList();
                    for (int i2 = 0; i2 < arrayList.size(); i2++) {
                        arrayList2.add(((ImageBean) arrayList.get(i2)).directoryBean.path);
                    }
                    ArrayList arrayList4 = new ArrayList();
                    // CacheDirProvider collects the MediaEntity records found for the directory
                    // paths into arrayList4, and the move on the next line works on those records.
                    MediaLibrary.processPathBatches(arrayList2, new CacheDirProvider(arrayList4));
                    DownloadTaskHelper.moveTasksToDir(str, arrayList4);
                    // Only after the tasks are moved are the history rows keyed by the directory
                    // paths deleted.
                    MediaLibrary.getHistoryDao().deleteByKeys(arrayList2);
                    BaseTaskRunner.refresh();
                    for (int i3 = 0; i3 < arrayList4.size(); i3++) {
                        arrayList3.add(((MediaEntity) arrayList4.get(i3)).path);
                    }
                    // The flag reset is skipped whenever CdnUrls reports the directory path list
                    // empty.
                    if (!CdnUrls.isEmptyList(arrayList2)) {
                        MediaLibrary.getHistoryDao().updateFlags(arrayList2, 0);
                    }
                    MediaLibrary.processPathBatches(arrayList2, new DrawableHelper());
                    MediaLibrary.refreshAfterChange(arrayList3);
                    LiveEventBus.get("refresh_move_file", String.class).post("is_unhidden");
                } finally {
                    // Clearing the flag in finally means an exception in any step above still
                    // releases it.
                    AppFlags.INSTANCE.busy = false;
                }
            }
        } else if (arrayList.size() != 0) {
            AppFlags.INSTANCE.busy = true;
            try {
                ArrayList arrayList5 = new ArrayList();
                ArrayList arrayList6 = new ArrayList();
                for (int i4 = 0; i4 < arrayList.size(); i4++) {
                    // The two lists stay index-aligned: current paths feed the lookup below, while
                    // original paths are what gets refreshed afterwards.
                    arrayList5.add(((ImageBean) arrayList.get(i4)).imageBean.path);
                    arrayList6.add(((ImageBean) arrayList.get(i4)).imageBean.originalPath);
                }
                ArrayList arrayList7 = new ArrayList();
                MediaLibrary.processPathBatches(arrayList5, new FlutterDirProvider(arrayList7));
                DownloadTaskHelper.moveTasksToDir(str, arrayList7);
                BaseTaskRunner.refresh();
                MediaLibrary.refreshAfterChange(arrayList6);
                LiveEventBus.get("refresh_move_file", String.class).post("is_unhidden");
            } finally {
                AppFlags.INSTANCE.busy = false;
            }
        }
    }
}
