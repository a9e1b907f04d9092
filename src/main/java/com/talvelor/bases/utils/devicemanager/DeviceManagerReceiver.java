/*
 * Reacts to this app's device administrator being switched on or off. Each change is posted as a
 * Boolean on the "eventDeviceManager" LiveEventBus channel: true when enabled, false when
 * disabled. Enabling also stores false under "show_anti_lost_dialog" in the shared MMKV store.
 */
package com.talvelor.bases.utils.devicemanager;

import app.util.ProtoFactory;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

public class DeviceManagerReceiver extends DeviceAdminReceiver {
    /**
     * Called after the administrator is disabled.
     */
    @Override
    public final void onDisabled(Context context, Intent intent) {
        super.onDisabled(context, intent);
        LiveEventBus.get("eventDeviceManager", Boolean.class).post(false);
    }

    /**
     * Called after the administrator is enabled.
     */
    @Override
    public final void onEnabled(Context context, Intent intent) {
        super.onEnabled(context, intent);
        LiveEventBus.get("eventDeviceManager", Boolean.class).post(true);
        MMKV mmkv = ProtoFactory.mmkv;
        // The shared store may not be set up yet; when it is null the flag write is skipped and
        // only the event is posted.
        if (mmkv != null) {
            mmkv.encode("show_anti_lost_dialog", false);
        }
    }
}
