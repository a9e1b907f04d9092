/*
 * Single-argument Kotlin callback whose behavior is chosen by kind. Kind 0 posts false on a
 * LiveEventBus channel, shows a toast and finishes the edit activity. Kind 1 may enable a
 * permission guide and then dismisses the guide dialog. Any other kind forwards to a static method
 * on l1_2.
 */
package app.lock.listeners;

import com.inmobi.media.c6_2;
import com.inmobi.media.l1_2;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.applock.customlock.CustomUnlockTimeEditActivity;
import com.talvelor.applock.hideapp.guide.AldaZaActivity;
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog;
import app.toast.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class DispatchFunction implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ DispatchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object receiver = this.target;
        // Kind sets the types: 0 needs a CustomUnlockTimeEditActivity, 1 a AldaZaActivity
        // with a Boolean, and any other kind an l1_2 target with a c6_2 argument.
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                int defaultValue = CustomUnlockTimeEditActivity.DEFAULT_VALUE;
                // The post and the toast come before finish(), so both are issued while the
                // activity is still open.
                LiveEventBus.get("refresh_custom_unlock_time_main").post(Boolean.FALSE);
                ToastUtils.showRes(2131820647);
                ((CustomUnlockTimeEditActivity) receiver).finish();
                return Unit.INSTANCE;

            case 1:
                // Unboxing a null argument throws NullPointerException here.
                boolean enabled = (Boolean) obj;
                AldaZaActivity aldaZaActivity = (AldaZaActivity) receiver;
                if (enabled) {
                    aldaZaActivity.enablePmsGuide();
                }
                // The guide dialog is dismissed whether or not enabled is true, and a null dialog
                // is skipped.
                BaseBottomSheetDialog baseBottomSheetDialog = aldaZaActivity.getGuideDialog();
                if (baseBottomSheetDialog != null) {
                    baseBottomSheetDialog.dismiss();
                }
                return Unit.INSTANCE;

            default:
                l1_2 owner = (l1_2) receiver;
                c6_2 event = (c6_2) obj;
                // The result of l1_2.a is returned as it is, while kinds 0 and 1 return Unit.
                return l1_2.a(owner, event);
        }
    }
}
