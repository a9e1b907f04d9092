/*
 * Handles a Boolean answer as a Kotlin Function1. True marks the setting item checked, saves
 * is_enable_face_id in MMKV, redraws that item's row, dismisses and clears the activity's face ID
 * dialog, shows a toast and sends two faceid events. False opens the system security settings,
 * sends one event and sets skipNextCheck on the lock live data. Both branches return
 * Unit.INSTANCE.
 */
package app.lock.settings;

import app.analytics2.LockReporter;
import app.ActivityStackManager;
import app.storage.model.SettingItem;
import app.util.ProtoFactory;
import app.toast.ToastUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.bases.component.dialog.BaseBottomSheetDialog;
import com.talvelor.setting.settings.SettingsPasswordActivity;
import com.tencent.mmkv.MMKV;

import android.content.Intent;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FaceIdToggleCallback implements Function1<Boolean, Unit> {
    public final int itemPosition;
    public final SettingItem settingItem;
    public final SettingsPasswordActivity settingsActivity;

    public FaceIdToggleCallback(int i, SettingItem settingItem2, SettingsPasswordActivity settingsPasswordActivity) {
        this.settingItem = settingItem2;
        this.settingsActivity = settingsPasswordActivity;
        this.itemPosition = i;
    }

    /**
     * The return value is the same on both branches.
     */
    @Override
    public final Unit invoke(Boolean enabledValue) {
        // Unboxing a null Boolean throws NullPointerException.
        boolean enabled = enabledValue.booleanValue();
        int i = SettingsPasswordActivity.DEFAULT_FLAG;
        if (enabled) {
            this.settingItem.checked = true;
            // When store is null nothing is saved, but the item is still checked and the row
            // redrawn.
            MMKV store = ProtoFactory.store;
            if (store != null) {
                store.m("is_enable_face_id", true);
            }
            SettingsPasswordActivity settingsPasswordActivity = this.settingsActivity;
            RecyclerView.Adapter settingsAdapter = settingsPasswordActivity.settingsAdapter;
            if (settingsAdapter != null) {
                settingsAdapter.notifyItemChanged(this.itemPosition);
            }
            BaseBottomSheetDialog baseBottomSheetDialog = settingsPasswordActivity.faceIdOpenDialog;
            if (baseBottomSheetDialog != null) {
                baseBottomSheetDialog.dismiss();
            }
            // Cleared even when it was already null, so the activity no longer holds the dismissed
            // dialog.
            settingsPasswordActivity.faceIdOpenDialog = null;
            ToastUtils.showRes(2131820947);
            LockReporter.sendEvent("faceid", "ask_faceid_show_on");
            LockReporter.sendEvent("faceid", "set_faceid_on");
        } else {
            // This branch leaves the item unchecked state unchanged and saves nothing.
            SettingsPasswordActivity settingsPasswordActivity2 = this.settingsActivity;
            settingsPasswordActivity2.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
            LockReporter.sendEvent("faceid", "ask_faceid_show_set");
            ActivityStackManager.instance.getLockLiveData().skipNextCheck = true;
        }
        return Unit.INSTANCE;
    }
}
