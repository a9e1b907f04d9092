/*
 * Bottom sheet that guides the user to turn on fingerprint unlock, with two options built from
 * optionTitleIds: open the system settings, or enable fingerprint in the app right away. Clicks
 * from ApplyFingerprintAdapter arrive through onItemClick at onOptionClicked. That either launches
 * settings and starts a polling FingerprintHandler, or enables fingerprint through LockManager and
 * schedules an event-bus post. The handler runs on the main looper and holds the dialog weakly;
 * dismiss clears its queue. waitingForSettings links the settings trip to onResume, which reports
 * the fingerprint state on return.
 */
package com.talvelor.applock.home.dialog;

import app.analytics2.LockReporter;
import fingerprint2.FingerprintAuthenticator;
import app.dialog.callbacks.FingerprintConfirmClick;
import app.dialog.callbacks.FingerprintDismissClick;
import app.intruder.alert.FingerprintHelper;
import listeners.OnItemClickListener;
import app.lock2.LockManager;
import app.items.FingerprintItem;
import app.permission3.PermissionGuide;
import app.permission3.PermissionUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.applock.R;
import com.talvelor.applock.databinding.LockDialogApplyFingerprintBinding;
import com.talvelor.applock.home.adapter.ApplyFingerprintAdapter;
import com.talvelor.bases.component.dialog.BaseBottomSheetDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ApplyFingerprintDialog extends BaseBottomSheetDialog<LockDialogApplyFingerprintBinding> implements OnItemClickListener {
    public final Activity activity;
    public ApplyFingerprintAdapter adapter;
    /**
     * Set when settings are launched and cleared in every onResume, so the result is reported only
     * for the first resume after the trip.
     */
    public boolean waitingForSettings = false;
    public FingerprintHandler fingerprintHandler;
    public FingerprintAuthenticator fingerprintInfo;
    public final ArrayList<FingerprintItem> items = new ArrayList<>();
    public final int[] optionTitleIds = new int[]{R.string.lock_fingerprint_open_in_system, R.string.lock_fingerprint_proceed_to_enroll};

    public ApplyFingerprintDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setOwnerActivity(activity);
    }

    @Override
    public final void setupViews() {
        // fingerprintInfo must be assigned before views are set up; without it the dialog builds
        // no list and attaches no click handlers.
        if (this.fingerprintInfo == null) {
            return;
        }
        setCanceledOnTouchOutside(false);
        blockBackKey = true;
        FingerprintHandler handler = new FingerprintHandler(Looper.getMainLooper());
        handler.dialogRef = new WeakReference<>(this);
        this.fingerprintHandler = handler;
        boolean systemFingerprintEnabled = FingerprintHelper.isFingerprintReady(this.fingerprintInfo);
        // Option 0 is enabled and checked only while the system has no usable fingerprint; option
        // 1 is always enabled and is checked once one is ready. With none ready, both rows are
        // enabled and only the first is checked.
        for (int i = 0; i < optionTitleIds.length; i++) {
            FingerprintItem item = new FingerprintItem();
            item.titleRes = optionTitleIds[i];
            if (i == 0) {
                item.enabled = !systemFingerprintEnabled;
                item.checked = !systemFingerprintEnabled;
            } else {
                item.enabled = true;
                item.checked = systemFingerprintEnabled;
            }
            items.add(item);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new ApplyFingerprintAdapter(context);
        adapter.setItemClickListener(this);
        adapter.dialog = this;
        binding.recyclerView.setAdapter(adapter);
        adapter.refreshAllData(items);

        binding.actionButton.setOnClickListener(new FingerprintConfirmClick(this));
        binding.iconImage.setOnClickListener(new FingerprintDismissClick(this));
    }

    @Override
    public final void dismiss() {
        // Pending messages are removed before the activity check, so polling stops even when the
        // activity is finishing and the real dismiss is skipped.
        if (fingerprintHandler != null) {
            fingerprintHandler.removeCallbacksAndMessages(null);
        }
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        super.dismiss();
    }

    /**
     * Sets the rows to their state after enrollment: the open-in-system row becomes disabled and
     * unchecked, and every other row becomes enabled and checked. All rows are then redrawn.
     */
    public final void resetItemStates() {
        ArrayList list = adapter.getBaseList();
        for (int i = 0; i < list.size(); i++) {
            FingerprintItem d = (FingerprintItem) list.get(i);
            int id = d.titleRes;
            d.enabled = !(id == R.string.lock_fingerprint_open_in_system);
            d.checked = !(id == R.string.lock_fingerprint_open_in_system);
        }
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    public final void onOptionClicked(FingerprintItem item, int position) {
        boolean isOpenSystem = item.titleRes == R.string.lock_fingerprint_open_in_system;
        if (isOpenSystem) {
            final Activity context = this.activity;
            try {
                LockManager.sendSkipSettingsBroadcast(context);
                Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                // When the phone brand is reported as samsung, the security settings screen opens
                // instead, but only if the plain settings intent resolves.
                if (TextUtils.equals("samsung", PermissionGuide.getInstance().phoneBrand)) {
                    if (PermissionUtil.isIntentResolvable(context, intent)) {
                        intent = new Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS);
                    }
                }
                context.startActivity(intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // The first enrollment check runs after 5 s, then the handler re-checks every 1 s
            // until a fingerprint is ready.
            fingerprintHandler.sendEmptyMessageDelayed(1000, 5000);
            waitingForSettings = true;
        } else {
            // The in-app option disables and unchecks its own row so it can't be chosen twice; the
            // enable event follows 500 ms later through message 1001.
            LockManager.Holder.INSTANCE.setFingerprintEnabled(true);
            item.enabled = false;
            item.checked = false;
            adapter.notifyItemChanged(position);
            fingerprintHandler.sendEmptyMessageDelayed(1001, 500);
            LockReporter.sendEvent("fingerprint_ask_guide", "fingerprint_guide_enable_on");
        }
    }

    @Override
    public final void onItemClick(View v, Object data, int position) {
        onOptionClicked((FingerprintItem) data, position);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        if (fingerprintInfo != null && waitingForSettings) {
            String postFix = FingerprintHelper.isFingerprintReady(fingerprintInfo) ? "_on" : "_off";
            LockReporter.sendEvent("fingerprint_ask_guide", "fingerprint_guide_add" + postFix);
        }
        waitingForSettings = false;
    }

    public static final class FingerprintHandler extends Handler {
        /**
         * Held weakly so queued messages don't keep a dismissed dialog alive; messages that arrive
         * after the dialog is collected are dropped.
         */
        public WeakReference<ApplyFingerprintDialog> dialogRef;

        public FingerprintHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (dialogRef == null || dialogRef.get() == null) {
                return;
            }
            ApplyFingerprintDialog dialog = dialogRef.get();
            if (dialog == null) {
                return;
            }
            // Codes 1001 and 1002 share one action, posting 1 on the fingerprintEnable channel;
            // any other code is ignored.
            switch (msg.what) {
                case 1000: {
                    // Poll until a fingerprint is enrolled, then bring the owner activity back to front.
                    if (FingerprintHelper.isFingerprintReady(dialog.fingerprintInfo)) {
                        dialog.resetItemStates();
                        Activity activity = dialog.getOwnerActivity();
                        if (activity != null) {
                            Intent relaunchIntent = new Intent(activity, activity.getClass());
                            relaunchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(relaunchIntent);
                        }
                    } else {
                        // Not ready yet: the same code is queued again for another check in 1 s.
                        // This repeats until a fingerprint is enrolled or dismiss clears the
                        // queue.
                        sendMessageDelayed(obtainMessage(1000), 1000);
                    }
                    return;
                }
                case 1002:
                case 1001:
                    LiveEventBus.get("fingerprintEnable").post(1);
                    break;
            }
        }
    }
}
