/*
 * Callback chosen by kind. Kind 0 takes a picked minute count for the edit activity. It rejects a
 * value equal to maxWidth; otherwise it stores the value in maxHeight, shows it as HH:mm in
 * textViewSix, refreshes the bottom bar and then switches the layout by comparing maxWidth with
 * maxHeight. Any other kind forwards to la_2.a.
 */
package app.lock.listeners;

import android.widget.TextView;

import com.inmobi.media.c6_2;
import com.inmobi.media.la_2;
import com.talvelor.applock.customlock.CustomUnlockTimeEditActivity;
import com.talvelor.applock.databinding.LockActivityCustomUnlockTimeEditBinding;
import app.db.entity.LayoutConfig;
import app.toast.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class TimePickedFunction implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ TimePickedFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object receiver = this.target;
        switch (this.kind) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                CustomUnlockTimeEditActivity customUnlockTimeEditActivity = (CustomUnlockTimeEditActivity) receiver;
                LayoutConfig layoutConfig = customUnlockTimeEditActivity.getConfig();
                // A value equal to maxWidth only shows a warning and changes nothing. With no
                // config the comparison uses 0, so a pick of 0 is refused.
                if ((layoutConfig != null ? layoutConfig.maxWidth : 0) == intValue) {
                    ToastUtils.showWarningRes(2131821844);
                    return Unit.INSTANCE;
                }
                if (layoutConfig != null) {
                    layoutConfig.maxHeight = intValue;
                }
                TextView textViewSix = ((LockActivityCustomUnlockTimeEditBinding) customUnlockTimeEditActivity.mViewBinding).textViewSix;
                // The config is read again after the store, so the text shows the stored
                // maxHeight. With no config the text is set to null.
                LayoutConfig textConfig = customUnlockTimeEditActivity.getConfig();
                String timeText;
                if (textConfig != null) {
                    // Số phút được hiển thị dạng HH:mm
                    int minutes = textConfig.maxHeight;
                    // For example, 90 minutes gives "01:30". The hours do not wrap, so 1500 gives
                    // "25:00".
                    timeText = String.format("%02d:%02d", Integer.valueOf(minutes / 60), Integer.valueOf(minutes % 60));
                } else {
                    timeText = null;
                }
                textViewSix.setText(timeText);
                // The bottom bar is refreshed after the text is set and before the layout switch
                // below.
                customUnlockTimeEditActivity.refreshBottomBar();
                LayoutConfig layoutConfig2 = customUnlockTimeEditActivity.getConfig();
                int widthValue = layoutConfig2 != null ? layoutConfig2.maxWidth : 0;
                int heightValue = layoutConfig2 != null ? layoutConfig2.maxHeight : 0;
                // When maxWidth is less than maxHeight, for example 60 and 90, textViewFive and
                // textViewTwo become GONE (8) and the padding uses factor 20. Otherwise, including
                // equal values or no config (both then read 0), they are VISIBLE (0) and the
                // factor is 10.
                if (widthValue < heightValue) {
                    LockActivityCustomUnlockTimeEditBinding binding = (LockActivityCustomUnlockTimeEditBinding) customUnlockTimeEditActivity.mViewBinding;
                    binding.textViewFive.setVisibility(8);
                    LockActivityCustomUnlockTimeEditBinding binding2 = (LockActivityCustomUnlockTimeEditBinding) customUnlockTimeEditActivity.mViewBinding;
                    binding2.textViewTwo.setVisibility(8);
                    LockActivityCustomUnlockTimeEditBinding binding3 = (LockActivityCustomUnlockTimeEditBinding) customUnlockTimeEditActivity.mViewBinding;
                    // Adding 0.5 before the int cast rounds to the nearest pixel: 3.2px × 20 + 0.5
                    // = 64.5, which truncates to 64.
                    binding3.shapeContainerB.setPadding(0, 0, 0, (int) HapticUtils.scaledDimension(2131100183, 20, 0.5f));
                } else {
                    LockActivityCustomUnlockTimeEditBinding binding4 = (LockActivityCustomUnlockTimeEditBinding) customUnlockTimeEditActivity.mViewBinding;
                    binding4.textViewFive.setVisibility(0);
                    LockActivityCustomUnlockTimeEditBinding binding5 = (LockActivityCustomUnlockTimeEditBinding) customUnlockTimeEditActivity.mViewBinding;
                    binding5.textViewTwo.setVisibility(0);
                    LockActivityCustomUnlockTimeEditBinding binding6 = (LockActivityCustomUnlockTimeEditBinding) customUnlockTimeEditActivity.mViewBinding;
                    binding6.shapeContainerB.setPadding(0, 0, 0, (int) HapticUtils.scaledDimension(2131100183, 10, 0.5f));
                }
                return Unit.INSTANCE;

            default:
                // Passes the receiver and the c6_2 argument to the static la_2.a and returns its
                // result.
                return la_2.a((la_2) receiver, (c6_2) obj);
        }
    }
}
