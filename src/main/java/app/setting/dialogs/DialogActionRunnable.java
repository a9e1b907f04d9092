/*
 * Runs one deferred action chosen by kind, casting the target to a different type for each kind.
 * Kind 0 shows the keyboard for the request-feature dialog's text field. Kind 1 scrolls a view so
 * its whole drawing rect is on screen. Kind 2 rebuilds the dated screenshot list and publishes its
 * total size. Kinds 4 and 6 delegate to a callback or to Ik.a, and every other kind loads ads for
 * the unlock-limits screen. A target whose type does not match its kind fails with
 * ClassCastException.
 */
package app.setting.dialogs;

import app.adconfig.AdConfig;
import app.callback.PrivateSupport;
import app.media.MediaLibrary;
import app.util.ProtoFactory;
import app.util6.KeyboardUtils;

import ads2.AdManager;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.inmobi.media.Ik;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.applock.intruder.UnlockLimitsActivity;
import com.talvelor.clean.similar.vm.SimilarViewModel;
import com.talvelor.setting.databinding.SettingDialogRequestFeatureBinding;
import com.talvelor.setting.global.dialog.RequestFeatureDialog;
import com.talvelor.setting.security.SetSecurityQaActivity;

import gallery.bean.ImageBean;
import gallery.bean.MediumBean;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.functions.Function0;

public final class DialogActionRunnable implements Runnable {
    public final int kind; public final Object target;
    public DialogActionRunnable(Object target, int kind){ this.kind=kind; this.target=target; }
    @Override public final void run(){
        Object target=this.target;
        switch(kind){ case 0: { final boolean pendingPrompt = RequestFeatureDialog.pendingPrompt;
                KeyboardUtils.showKeyboard(((SettingDialogRequestFeatureBinding) ((RequestFeatureDialog) target).binding).editText); return; }
            case 1: { Rect rect = new Rect();
                int defaultMode= SetSecurityQaActivity.DEFAULT_MODE;
                ((View) target).getDrawingRect(rect);
                ((View) target).requestRectangleOnScreen(rect, false); return; }
            case 2: { final ArrayList<MediumBean> list = MediaLibrary.getMediaDao().getAll();
                final var similarViewModel = (SimilarViewModel) target;
                similarViewModel.getClass();
                final HashMap<String, Long> seenDays = new HashMap<>();
                final ArrayList<ImageBean> mList = new ArrayList<>();
                for (int a=0, size=list.size(); a < size; a++) {
                    // Each medium gets a day label from its lastModified time; a medium whose
                    // label is empty is left out of the list entirely.
                    list.get(a).lastModifiedDay = PrivateSupport.formatRelativeDate(list.get(a).lastModified);
                    if (!TextUtils.isEmpty(list.get(a).lastModifiedDay)) {
                        // a header entry comes before the first item of each day
                        if (seenDays.get(list.get(a).lastModifiedDay) == null) {
                            final ImageBean imageBean = new ImageBean();
                            // Position -1 marks a header and 1 marks an item. For example, two
                            // media on one day and one on another give header, item, item, header,
                            // item.
                            imageBean.position = -1;
                            imageBean.imageBean = list.get(a);
                            mList.add(imageBean);
                            // Only the key's presence is checked; the stored timestamp is never
                            // read back.
                            seenDays.put(list.get(a).lastModifiedDay, System.currentTimeMillis());
                        }
                        final ImageBean item = new ImageBean();
                        item.position = 1;
                        item.imageBean = list.get(a);
                        mList.add(item);
                    }
                }
                long secreenshotFileSize = 0L;
                int a = 0;
                for (final int size=mList.size(); a < size; ++a) {
                    // Only items are summed, so a header that shares a medium with its first item
                    // does not count that size twice.
                    if (mList.get(a).position == 1) {
                        secreenshotFileSize += mList.get(a).imageBean.fileSize;
                    }
                }
                // The total is stored under screenshot_file_size and also posted on
                // screenshot_size_refresh for observers.
                ProtoFactory.putLong(secreenshotFileSize, "screenshot_file_size");
                LiveEventBus.get("screenshot_size_refresh", long.class).post(secreenshotFileSize); return; }
            case 4: ((Function0) target).invoke(); return;
            case 6: Ik.a((Ik) target); return;
            default: { final UnlockLimitsActivity unlockLimitsActivity = (UnlockLimitsActivity) target;
                final int emptyFlag = UnlockLimitsActivity.EMPTY_FLAG;
                // The full ad is loaded only when all ads are enabled and the intruder full ad is
                // also enabled.
                if (AdConfig.isAdAllEnabled()) {
                    unlockLimitsActivity.thisActivity();
                    if (AdConfig.isIntruderFullAdEnabled()) {
                        AdManager.loadThemeFullAd(unlockLimitsActivity);
                    }
                } }
        }
    }
}
