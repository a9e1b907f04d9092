/*
 * Handles the new-app lock switch inversely: checking it turns lock-new-app off, and unchecking
 * turns it on. The flag is stored on LockManager's instance and in MMKV under enable_lock_new_app,
 * and an on or off analytics event is then sent.
 */
package app.lock.dialog;

import android.widget.CompoundButton;

import com.tencent.mmkv.MMKV;

import app.analytics2.LockReporter;
import app.lock2.LockManager;
import app.util.ProtoFactory;

import java.util.HashMap;

public final class LockNewAppSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        HashMap lockStates = LockManager.sCache;
         // Inverted because a checked switch means the prompt is not shown.
         boolean enabled = !isChecked;
        LockManager.Holder.instance.lockNewApp = enabled;
        MMKV ks = ProtoFactory.store;
        // With no store, the setting is kept only in memory.
        if (ks!=null) {
            ks.m("enable_lock_new_app", enabled);
        }

        // 上报
        HashMap<String, Boolean> eventCache = LockReporter.reportedFlags;
        String action = isChecked ? "on" : "off";
        LockReporter.sendEvent("locknew_ask", "home_locknew_notshow_" + action);
    }
}
