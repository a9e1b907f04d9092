/*
 * LiveData observer shared by two activities and chosen by debugName. With 0 it watches import
 * progress on a FileImportBOrCActivity: once progress reaches total it posts a banner ad change,
 * shows a toast, triggers the setting provider's timing, handles the first-hide flags in MMKV and
 * finishes the activity. Any other value forwards a Boolean device manager state to
 * GalleryHomeActivity.
 */
package gallery.ui;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.bases.component.activitys.ViewModelActivity;
import com.talvelor.bases.router.provider.SettingProvider;
import com.talvelor.gallery.fileimport.FileImportBOrCActivity;
import com.talvelor.gallery.vault.GalleryHomeActivity;
import com.tencent.mmkv.MMKV;

import app.background.AdminHelper;
import app.m3u8.AppRouter;
import app.media.ProgressEvent;
import app.toast.ToastUtils;
import app.util.ProtoFactory;

public final class ActivityObserver implements Observer {
    public final ViewModelActivity activity;

    public ActivityObserver(ViewModelActivity activity, int debugName) {
        this.debugName = debugName;
        this.activity = activity;
    }

    public final int debugName;

    @Override
    public final void onChanged(Object o) {
        switch (debugName) {
            case 0:
                // Completion needs exact equality: 5 of 5 finishes, 4 of 5 does nothing, and 0 of
                // 0 finishes at once.
                ProgressEvent progress = (ProgressEvent) o;

                int i = FileImportBOrCActivity.DEFAULT_FLAG;

                Activity activity1 = (FileImportBOrCActivity) this.activity;

                // All items have been processed
                if (progress.progress == progress.total) {
                    LiveEventBus.get("change_home_banner_ad", int.class).post(1);
                    ToastUtils.showRes(2131821165);
                    SettingProvider settingProvider = AppRouter.getSettingProvider();
                    if (settingProvider != null) {
                        settingProvider.triggerTiming1();
                    }
                    MMKV mmkv = ProtoFactory.store;
                    // When the store is null this counts as a first hide. Clearing the flag makes
                    // later completions skip this block while the store is present.
                    if (mmkv == null ? true : mmkv.decodeBool("vault_first_hide", true)) {
                        MMKV mmkv2 = ProtoFactory.store;
                        if (mmkv2 != null) {
                            mmkv2.encode("vault_first_hide", false);
                        }
                        // The anti-lost dialog flag is set only on a first hide, and only while
                        // device admin is inactive.
                        if (!AdminHelper.isDeviceAdminActive(activity1)) {
                            MMKV mmkv3 = ProtoFactory.store;
                            if (mmkv3 != null) {
                                mmkv3.encode("show_anti_lost_dialog", true);
                            }
                        }
                    }
                    // finish runs on every completed import, whether or not the first-hide block
                    // ran.
                    activity1.finish();
                }
                return;
            default:
                // o must be a non-null Boolean, because null fails on unboxing.
                boolean isActive = (Boolean) o;

                GalleryHomeActivity.onDeviceManagerChanged((GalleryHomeActivity) this.activity, isActive);
        }
    }
}
