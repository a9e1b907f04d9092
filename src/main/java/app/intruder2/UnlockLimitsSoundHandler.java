/*
 * Receives the user's alert choice: the Boolean says voice (true) or sound (false), and the
 * Integer is the chosen zero-based index. The index is saved under a separate preference key for
 * each kind. The sound row's subtitle in the matching child adapter is updated and only that row
 * is redrawn. A toast follows, and the analytics event gets the one-based index. Returns Unit so
 * the callback fits a Kotlin function signature.
 */
package app.intruder2;

import app.bundle.BundleCodec;

import app.collections.ListUtils;

import app.intruder.alert.AlertPlayer;

import app.util.ProtoFactory;

import app.util4.ResourceUtil;

import app.toast.ToastUtils;

import app.analytics2.LockReporter;

import com.talvelor.applock.R;
import com.talvelor.applock.intruder.UnlockLimitsActivity;
import com.talvelor.applock.intruder.adapter.UnlockLimitsChildRvAdapter;
import com.talvelor.applock.intruder.adapter.UnlockLimitsRvAdapter;

import model.UnlockLimitItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import kotlin.Unit;

public final class UnlockLimitsSoundHandler implements AlertSelectionCallback {

    public final UnlockLimitsActivity activity;

    public UnlockLimitsSoundHandler(UnlockLimitsActivity unlockLimitsActivity) {
        this.activity = unlockLimitsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2;
        int i = UnlockLimitsActivity.EMPTY_FLAG;
        UnlockLimitsActivity activity = this.activity;
        boolean voice = (Boolean) obj;
        int selected = ((Integer) obj2).intValue();
        // Both branches look for the child item with the sound row id; they differ in the
        // preference key, the parent row whose child adapter is searched, and how the subtitle is
        // built.
        if (voice) {
            ProtoFactory.putInt(selected, "intruder_voice_alert_index");
            UnlockLimitsRvAdapter unlockLimitsRvAdapter = activity.unlockLimitsAdapter;
            if (unlockLimitsRvAdapter != null) {
                UnlockLimitsChildRvAdapter voiceAdapter = unlockLimitsRvAdapter.childAdapters.get(R.id.lock_unlock_limits_rv_item_voice);
                if (voiceAdapter != null) {
                    ArrayList items = voiceAdapter.getBaseList();
                    if (items != null) {
                        int idx = 0;
                        Iterator iter = items.iterator();
                        for (; iter.hasNext(); idx++) {
                            Object item = iter.next();
                            // The index only goes negative if the counter wraps past
                            // Integer.MAX_VALUE, and then the helper is called and the loop
                            // aborts.
                            if (idx < 0) {
                                ListUtils.onIndexOverflow();
                                throw null;
                            }
                            else {
                                UnlockLimitItem limit = (UnlockLimitItem) item;
                                if (limit.id == R.id.lock_unlock_limits_child_rv_item_sound) {
                                    AlertPlayer.holder.getInstance();
                                    // The voice subtitle is the alert title that AlertPlayer
                                    // returns for the saved index.
                                    limit.subtitle = AlertPlayer.getTitle(selected);
                                    // Only the matched row is refreshed, and break stops at the
                                    // first item with that id.
                                    voiceAdapter.notifyItemChanged(idx);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            ProtoFactory.putInt(selected, "intruder_sound_alert_index");
            UnlockLimitsRvAdapter unlockLimitsRvAdapter2 = activity.unlockLimitsAdapter;
            if (unlockLimitsRvAdapter2 != null) {
                UnlockLimitsChildRvAdapter soundAdapter = unlockLimitsRvAdapter2.childAdapters.get(R.id.lock_unlock_limits_rv_item_sound);
                if (soundAdapter != null) {
                    ArrayList itemsList = soundAdapter.getBaseList();
                    if (itemsList != null) {
                        int index = 0;
                        Iterator iterator = itemsList.iterator();
                        for (; iterator.hasNext(); index++) {
                            Object obj2items = iterator.next();
                            if (index < 0) {
                                ListUtils.onIndexOverflow();
                                throw null;
                            }
                            else {
                                UnlockLimitItem limit2 = (UnlockLimitItem) obj2items;
                                if (limit2.id == R.id.lock_unlock_limits_child_rv_item_sound) {
                                    // The sound subtitle is a formatted resource string with a
                                    // one-based number, so index 0 shows as "1".
                                    limit2.subtitle = ResourceUtil.getFormattedString(2131821832, String.valueOf(selected + 1));
                                    soundAdapter.notifyItemChanged(index);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        ToastUtils.showRes(2131821871);
        if (voice) {
            HashMap<String, Boolean> map = LockReporter.reportedFlags;
            // Analytics also use the one-based index, so a selection of 2 is sent as 3.
            i2 = selected + 1;
            BundleCodec.sendKindEvent(i2, "voice_option_save_", "unlock_attempts");
        }
        else {
            HashMap<String, Boolean> map2 = LockReporter.reportedFlags;
            i2 = selected + 1;
            BundleCodec.sendKindEvent(i2, "sound_option_save_", "unlock_attempts");
        }
        return Unit.INSTANCE;
    }
}
