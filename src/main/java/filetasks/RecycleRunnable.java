/*
 * For action 0, marks the media behind one ImageBean as deleted by stamping a delete time on each
 * matching media row, then notifies listeners. File paths come straight from the nested imageBean
 * when it is present. Otherwise the bean's directory path is expanded through CallbackAdapter into
 * file paths, and the directory's history rows are removed afterwards. One show_progress event is
 * posted per path, followed by a refresh and a refresh_move_file event carrying is_recycle.
 */
package filetasks;

import app.callback.CallbackAdapter;
import app.callback.MediaTrashManager;

import app.m3u8.CdnUrls;

import app.media.MediaLibrary;
import app.media.ProgressEvent;

import app.task.BaseTaskRunner;

import gallery.bean.ImageBean;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.gallery.details.vm.FileDetailsViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Action 0 moves one ImageBean to the recycle bin; the program creates no other action.
 */
public final class RecycleRunnable implements Runnable {

    public final int action;

    public final Object target;

    public final Object argument;

    public RecycleRunnable(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                FileDetailsViewModel fileDetailsViewModel = (FileDetailsViewModel) this.target;
                ImageBean imageBean = (ImageBean) this.argument;
                List singletonList = Collections.singletonList(imageBean);
                MediaTrashManager mediaTrashManager = fileDetailsViewModel.selectionHelper;
                mediaTrashManager.getClass();
                if (singletonList.size() == 0) {
                    return;
                }
                ArrayList arrayList = new ArrayList(singletonList);
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                // The nested imageBean of the first bean decides the branch for the whole list.
                if (CdnUrls.isNotEmptyList(arrayList)) {
                    if (((ImageBean) arrayList.get(0)).imageBean != null) {
                        for (int i2 = 0; i2 < arrayList.size(); i2++) {
                            arrayList2.add(((ImageBean) arrayList.get(i2)).imageBean.path);
                        }
                    } else {
                        for (int i3 = 0; i3 < arrayList.size(); i3++) {
                            arrayList3.add(((ImageBean) arrayList.get(i3)).directoryBean.path);
                        }
                        // CallbackAdapter fills arrayList2 with the paths found under the
                        // directories, so both branches leave the file paths to stamp in
                        // arrayList2.
                        MediaLibrary.processPathBatches(arrayList3, new CallbackAdapter(arrayList2));
                    }
                }
                for (int i4 = 0; i4 < arrayList2.size(); i4++) {
                    // Progress counts from 1: with 3 paths, the events carry (3, 1), (3, 2) and
                    // (3, 3), each sent after its row is updated.
                    ProgressEvent progressEvent = new ProgressEvent(arrayList2.size(), i4 + 1);
                    // Each row gets the current time both as a number and as a decimal string,
                    // read by two separate calls that can differ by a millisecond.
                    MediaLibrary.getMediaDao().updateDeleteTS(System.currentTimeMillis(), String.valueOf(System.currentTimeMillis()), (String) arrayList2.get(i4));
                    LiveEventBus.get("show_progress", ProgressEvent.class).post(progressEvent);
                }
                if (!arrayList.isEmpty()) {
                    if (((ImageBean) arrayList.get(0)).imageBean == null) {
                        CdnUrls.isEmptyList(arrayList3);
                        // This step runs for a folder bean only; a file bean leaves history
                        // untouched.
                        MediaLibrary.getHistoryDao().deleteAll(arrayList3);
                    }
                }
                BaseTaskRunner.refresh();
                // The refresh covers the stamped file paths, and the refresh_move_file event goes
                // out after it.
                MediaLibrary.refreshAfterChange(arrayList2);
                LiveEventBus.get("refresh_move_file", String.class).post("is_recycle");
                return;
            default:
                return;
        }
    }
}
