/*
 * Handles clicks on the unlock-limits rows by branching on the clicked item's id. Switch rows flip
 * their checked flag, refresh their adapter row, pass the new state to ProtoFactory.store, call
 * showFullAdIfEnabled and report an analytics event. Other rows open screens, dialogs or the
 * account chooser. The selfie switch must also pass a camera permission check before it can turn
 * on. All state lives in the host activity, the clicked UnlockLimitItem and static singletons such
 * as ProtoFactory.store, LockManager and ActivityStackManager; the listener keeps only the host
 * reference.
 */
package app.cue;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import app.ActivityStackManager;
import app.analytics2.LockReporter;
import app.permission3.PermissionGuide;
import app.dispatch.FilterListRunnable;
import app.intruder2.UnlockLimitsDismissListener;
import app.intruder2.UnlockLimitsSoundHandler;
import model.UnlockLimitItem;
import app.lock2.LockManager;
import app.util.ProtoFactory;
import app.util6.ThreadUtils;
import listeners.OnItemClickListener;

import com.talvelor.applock.intruder.IntruderEmailSetActivity;
import com.talvelor.applock.intruder.IntruderHomeActivity;
import com.talvelor.applock.intruder.UnlockLimitsActivity;
import com.talvelor.applock.intruder.adapter.UnlockLimitsChildRvAdapter;
import com.talvelor.applock.intruder.adapter.UnlockLimitsRvAdapter;
import com.talvelor.applock.intruder.dialog.IntruderAlertDialog;
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog;
import com.talvelor.bases.component.dialog.CameraPermissionRefuseDialog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The item listener of the unlock-limits screen; host is the UnlockLimitsActivity.
 */
public final class IntruderSwitchListener implements OnItemClickListener {
    /**
     * Typed as Object but cast to UnlockLimitsActivity on every click, so any other host fails
     * with a ClassCastException on the first click.
     */
    public final Object host;

    public IntruderSwitchListener(Object obj) {
        this.host = obj;
    }

    @Override
    public void onItemClick(View view, Object obj, int position) {
        UnlockLimitItem unlockLimitItem = (UnlockLimitItem) obj;
        int flag = UnlockLimitsActivity.EMPTY_FLAG;
        int id = unlockLimitItem.id;
        UnlockLimitsActivity activity = (UnlockLimitsActivity) this.host;
        // Every id except 2131362748 is handled inside this block and returns from it; that one id
        // falls through to the selfie switch logic after the block.
        if (id != 2131362748) {
            // Event names end in _off unless the item is checked when the event is reported, in
            // which case the voice, sound and shutter branches switch the suffix to _on.
            String suffix = "_off";
            // voice alert switch
            if (id == 2131362808) {
                // The flag is flipped before the row is refreshed, so the rebound row shows the
                // new state, and that same new value is the one stored and reported.
                unlockLimitItem.checked = !unlockLimitItem.checked;
                RecyclerView.Adapter adapter = activity.unlockLimitsAdapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(position);
                }
                boolean checked = unlockLimitItem.checked;
                // When the store is null nothing is persisted, but the toggle, the ad call and the
                // event still happen.
                MMKV mmkv = ProtoFactory.store;
                if (mmkv != null) {
                    mmkv.m("enable_intruder_voice_alert", checked);
                }
                activity.showFullAdIfEnabled();
                HashMap<String, Boolean> flags = LockReporter.reportedFlags;
                if (unlockLimitItem.checked) {
                    suffix = "_on";
                }
                // Example: an item that is now checked sends voice_switch_click_on, and an
                // unchecked one sends voice_switch_click_off.
                LockReporter.sendEvent("unlock_attempts", "voice_switch_click".concat(suffix));
                return;
            }
            // sound alert switch
            if (id == 2131362791) {
                unlockLimitItem.checked = !unlockLimitItem.checked;
                RecyclerView.Adapter adapter = activity.unlockLimitsAdapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(position);
                }
                boolean checked = unlockLimitItem.checked;
                MMKV mmkv = ProtoFactory.store;
                if (mmkv != null) {
                    mmkv.m("enable_intruder_sound_alert", checked);
                }
                activity.showFullAdIfEnabled();
                HashMap<String, Boolean> flags = LockReporter.reportedFlags;
                if (unlockLimitItem.checked) {
                    suffix = "_on";
                }
                LockReporter.sendEvent("unlock_attempts", "sound_switch_click".concat(suffix));
                return;
            }
            // e-mail report switch; without a sender address the account chooser opens instead
            if (id == 2131362784) {
                // Null and zero-length addresses both count as missing; any non-empty text, even
                // whitespace, counts as present.
                String address = ProtoFactory.getString("intruder_send_email_address");
                boolean hasAddress = true;
                if (address == null || address.length() == 0) {
                    hasAddress = false;
                }
                if (hasAddress) {
                    unlockLimitItem.checked = !unlockLimitItem.checked;
                    RecyclerView.Adapter adapter = activity.unlockLimitsAdapter;
                    if (adapter != null) {
                        adapter.notifyItemChanged(position);
                    }
                    boolean checked = unlockLimitItem.checked;
                    MMKV mmkv = ProtoFactory.store;
                    if (mmkv != null) {
                        mmkv.m("enable_intruder_send_email", checked);
                    }
                    if (unlockLimitItem.checked) {
                        // Only switching on records the current time under
                        // send_intruder_email_open_time; switching off leaves the last recorded
                        // time in place.
                        ProtoFactory.putLong(System.currentTimeMillis(), "send_intruder_email_open_time");
                    }
                    activity.showFullAdIfEnabled();
                    HashMap<String, Boolean> flags = LockReporter.reportedFlags;
                    // Clicks with an address report info_switch_click_n and clicks without one
                    // report info_switch_click_y. Only the former add a second on or off event.
                    LockReporter.sendEvent("unlock_attempts", "info_switch_click".concat("_n"));
                    if (unlockLimitItem.checked) {
                        LockReporter.sendEvent("unlock_attempts", "info_switch_on_n");
                        return;
                    } else {
                        LockReporter.sendEvent("unlock_attempts", "info_switch_off");
                        return;
                    }
                }
                activity.chooseSendEmailAccount();
                HashMap<String, Boolean> flags = LockReporter.reportedFlags;
                LockReporter.sendEvent("unlock_attempts", "info_switch_click".concat("_y"));
                return;
            }
            // shutter sound switch, mirrored into the camera section's child list
            if (id == 2131362788) {
                // This branch writes the inverse of the clicked item's flag to the store and to
                // the matching child entry, instead of flipping the clicked item in place.
                boolean enabled = !unlockLimitItem.checked;
                MMKV mmkv = ProtoFactory.store;
                if (mmkv != null) {
                    mmkv.m("enable_intruder_shutter_sound", enabled);
                }
                UnlockLimitsRvAdapter unlockLimitsRvAdapter = activity.unlockLimitsAdapter;
                if (unlockLimitsRvAdapter != null) {
                    boolean shutterOn = !unlockLimitItem.checked;
                    // The child adapter is looked up under id 2131362748. A missing adapter or
                    // list skips the mirror update without undoing the store write.
                    UnlockLimitsChildRvAdapter unlockLimitsChildRvAdapter = unlockLimitsRvAdapter.childAdapters.get(2131362748);
                    if (unlockLimitsChildRvAdapter != null) {
                        ArrayList baseList = unlockLimitsChildRvAdapter.getBaseList();
                        if (baseList != null) {
                            int index = 0;
                            // The counter tracks the position in baseList so that only the one
                            // matching row is refreshed; the loop stops at the first child whose
                            // id equals 2131362788.
                            for (Object element : baseList) {
                                int nextIndex = index + 1;
                                // This throws only after the index wraps negative past
                                // Integer.MAX_VALUE entries.
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                UnlockLimitItem childItem = (UnlockLimitItem) element;
                                if (childItem.id == 2131362788) {
                                    childItem.checked = shutterOn;
                                    unlockLimitsChildRvAdapter.notifyItemChanged(index);
                                    break;
                                }
                                index = nextIndex;
                            }
                        }
                    }
                }
                activity.showFullAdIfEnabled();
                HashMap<String, Boolean> flags = LockReporter.reportedFlags;
                if (unlockLimitItem.checked) {
                    suffix = "_on";
                }
                LockReporter.sendEvent("unlock_attempts", "inselfie_sound_click".concat(suffix));
                return;
            }
            if (id == 2131362749) {
                // Opens the intruder home screen and finishes this activity, so going back does
                // not return to the unlock-limits screen.
                activity.startActivity(new Intent(activity, IntruderHomeActivity.class));
                activity.finish();
                LockReporter.sendEvent("unlock_attempts", "inselfie_gallery_click");
                return;
            }
            if (id == 2131362711) {
                // The dialog takes the voice form only when parentType equals 2131362808; a null
                // parentType or any other id selects the other form.
                Integer alertTypeId = unlockLimitItem.parentType;
                boolean isVoice = alertTypeId != null && alertTypeId.intValue() == 2131362808;
                (activity.intruderAlertDialog = new IntruderAlertDialog(activity, isVoice, new UnlockLimitsSoundHandler(activity))).setOnDismissListener(new UnlockLimitsDismissListener(activity));
                // The dialog is stored on the activity, with its dismiss listener already
                // attached, before it is shown.
                BaseBottomSheetDialog intruderAlertDialog = activity.intruderAlertDialog;
                if (intruderAlertDialog != null) {
                    intruderAlertDialog.show();
                }
                if (!isVoice) {
                    LockReporter.sendEvent("unlock_attempts", "sound_option_click");
                } else {
                    LockReporter.sendEvent("unlock_attempts", "voice_option_click");
                }
                UnlockLimitsRvAdapter unlockLimitsRvAdapter2 = activity.unlockLimitsAdapter;
                if (unlockLimitsRvAdapter2 != null) {
                    // The FilterListRunnable is handed to ThreadUtils.executeOnPool before
                    // animations are reset, and each step re-reads the adapter from the activity
                    // and skips when it is null.
                    ThreadUtils.executeOnPool(2, new FilterListRunnable(unlockLimitsRvAdapter2, 0));
                }
                UnlockLimitsRvAdapter unlockLimitsRvAdapter3 = activity.unlockLimitsAdapter;
                if (unlockLimitsRvAdapter3 != null) {
                    unlockLimitsRvAdapter3.resetAnimations();
                    return;
                }
                return;
            }
            if (id == 2131362785) {
                activity.chooseSendEmailAccount();
                LockReporter.sendEvent("unlock_attempts", "info_sender_click");
                return;
            } else if (id != 2131362773) {
                return;
            } else {
                // Launching through lockScreenLauncher routes the e-mail settings result back to
                // the activity; if the launcher is null, the click still reports
                // info_receiver_click.
                ActivityResultLauncher<Intent> launcher = activity.lockScreenLauncher;
                if (launcher != null) {
                    launcher.launch(new Intent(activity, IntruderEmailSetActivity.class));
                }
                LockReporter.sendEvent("unlock_attempts", "info_receiver_click");
                return;
            }
        }
        // intruder selfie switch
        if (unlockLimitItem.checked) {
            // Turning the selfie switch off never asks for camera permission and never marks the
            // intruder as set; only the enabling path does those.
            unlockLimitItem.checked = false;
            RecyclerView.Adapter adapter = activity.unlockLimitsAdapter;
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
            HashMap cache = LockManager.sCache;
            LockManager.InstanceHolder.INSTANCE.setIntruderEnabled(unlockLimitItem.checked);
            activity.showFullAdIfEnabled();
            ActivityStackManager.instance.getLockLiveData().skipNextCheck = false;
            LockReporter.sendEvent("unlock_attempts", "inselfie_switch_off");
            return;
        }
        // A result of 0 is PackageManager.PERMISSION_GRANTED; anything else counts as not granted.
        boolean granted = ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0;
        if (granted) {
            // on vivo devices with API 23 the grant is only trusted if the camera can actually be opened
            if (Build.VERSION.SDK_INT == 23) {
                // Within this check, granted becomes true whenever Camera.open returns without a
                // RuntimeException, including when it returns null, and a failed release is
                // ignored.
                if (TextUtils.equals("vivo", PermissionGuide.getInstance().getManufacturer())) {
                    granted = false;
                    try {
                        Camera camera = Camera.open();
                        if (camera != null) {
                            try {
                                camera.release();
                            } catch (Exception ignored) {
                            }
                        }
                        granted = true;
                    } catch (RuntimeException e) {
                        // the camera could not be opened, so the permission is treated as missing
                    }
                }
            }
            // Confirmed access passes cameraPermissionRefuse to the store's o call; the check
            // below is the only other place in this file that uses that key.
            if (granted) {
                MMKV mmkv = ProtoFactory.store;
                if (mmkv != null) {
                    mmkv.o("cameraPermissionRefuse");
                }
            }
        }
        if (!granted) {
            MMKV mmkv = ProtoFactory.store;
            // If the store is present and its check of cameraPermissionRefuse returns true, a
            // CameraPermissionRefuseDialog is shown and kept on the activity instead of the system
            // prompt; otherwise the system permission request is made.
            if (mmkv != null && mmkv.a("cameraPermissionRefuse", false)) {
                CameraPermissionRefuseDialog dialog = new CameraPermissionRefuseDialog(activity);
                dialog.show();
                activity.cameraPermissionDialog = dialog;
                LockReporter.sendEvent("inselfie_camera_ask", "inselfie_dialog_show");
            } else {
                try {
                    // A failed permission request is only printed, so the method still sets
                    // skipNextCheck and returns without toggling.
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 1001);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // skipNextCheck is set to true on every path that leaves to ask for camera access, and
            // to false after each completed toggle, so nothing is enabled until a later click with
            // permission granted.
            ActivityStackManager.instance.getLockLiveData().skipNextCheck = true;
            return;
        }
        // This is reached only with confirmed camera access and an unchecked item, so this flip
        // always turns the switch on.
        unlockLimitItem.checked = !unlockLimitItem.checked;
        RecyclerView.Adapter adapter = activity.unlockLimitsAdapter;
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
        HashMap cache = LockManager.sCache;
        LockManager instance = LockManager.InstanceHolder.INSTANCE;
        instance.setIntruderEnabled(unlockLimitItem.checked);
        // The first enable marks the intruder selfie as set, only once.
        if (!instance.intruderSet) {
            instance.markIntruderSet();
        }
        activity.showFullAdIfEnabled();
        ActivityStackManager.instance.getLockLiveData().skipNextCheck = false;
        LockReporter.sendEvent("unlock_attempts", "inselfie_switch_on".concat("_n"));
    }

    /**
     * The first argument is ignored and only host is kept, so this behaves like the one-argument
     * constructor.
     */
    public IntruderSwitchListener(Object owner, Object host) {
        this.host = host;
    }
}
