/*
 * For action 0, builds a share list for one ImageBean and posts it as a FileItem on the share_list
 * event. The bean's current and original paths are collected side by side. Up to 500 paths are
 * combined directly by ThemeMerger. Larger lists are split into chunks, and each chunk goes to a
 * ThemeCopyTask on a background thread; the tasks share a synchronized list and a CountDownLatch.
 * The running thread awaits that latch before posting the collected list together with the paths'
 * MIME type.
 */
package filetasks;

import app.m3u8.CdnUrls;

import app.media.MediaLibrary;

import app.callback.ThemeCopyTask;

import app.share.FileProviderUtils;

import app.util6.ThreadUtils;

import app.merge.ThemeMerger;

import app.event.FileItem;

import gallery.bean.ImageBean;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.gallery.details.vm.FileDetailsViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Action 0 shares one ImageBean; the program creates no other action.
 */
public final class ShareFileRunnable implements Runnable {

    public final int action;

    public final Object target;

    public final Object argument;

    public ShareFileRunnable(int action, Object target, Object argument) {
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
                fileDetailsViewModel.selectionHelper.getClass();
                ArrayList items = new ArrayList(singletonList);
                if (!CdnUrls.isEmptyList(items)) {
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    for (int i2 = 0; i2 < items.size(); i2++) {
                        // Each bean must carry a nested imageBean, and the two lists stay
                        // index-aligned.
                        arrayList.add(((ImageBean) items.get(i2)).imageBean.path);
                        arrayList2.add(((ImageBean) items.get(i2)).imageBean.originalPath);
                    }
                    // large selections are split into at most 6 batches processed in parallel
                    if (arrayList.size() > 500) {
                        // Ceiling division by 500: 1,201 paths give 2 full chunks plus a
                        // remainder, so 3; 4,000 paths give 8, which the next step caps at 6.
                        int size = arrayList.size() % 500 == 0 ? arrayList.size() / 500 : (arrayList.size() / 500) + 1;
                        if (size > 6) {
                            size = 6;
                        }
                        List synchronizedList = Collections.synchronizedList(new ArrayList<>());
                        // The latch count equals size while the loop starts one task per group, so
                        // the await relies on splitIntoChunks returning exactly size groups.
                        CountDownLatch countDownLatch = new CountDownLatch(size);
                        // Both lists are split with the same count, so chunk i of current paths
                        // lines up with chunk i of original paths.
                        ArrayList groupBySizeRanges = MediaLibrary.splitIntoChunks(size, arrayList);
                        ArrayList groupBySizeRanges2 = MediaLibrary.splitIntoChunks(size, arrayList2);
                        for (int i3 = 0; i3 < groupBySizeRanges.size(); i3++) {
                            ThemeCopyTask themeCopyTask = new ThemeCopyTask(groupBySizeRanges, i3, groupBySizeRanges2, synchronizedList, countDownLatch);
                            ThreadUtils.executeBackground(themeCopyTask);
                        }
                        List singletonList2 = Collections.singletonList(FileProviderUtils.getMimeType(arrayList));
                        try {
                            // Blocks the running thread until the latch reaches zero; on interrupt
                            // it prints the trace and posts whatever has been collected so far.
                            countDownLatch.await();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        LiveEventBus.get("share_list", FileItem.class).post(new FileItem(synchronizedList, singletonList2));
                        return;
                    }
                    ArrayList shareList = ThemeMerger.merge(arrayList, arrayList2);
                    // Unlike the chunked path, this path sends an empty second list instead of a
                    // MIME type.
                    LiveEventBus.get("share_list", FileItem.class).post(new FileItem(shareList, new ArrayList()));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
