/*
 * Handles a tap on the finished-download notification: it reports a click event, opens the
 * download page with index 1, and finishes inside onCreate, so it only forwards.
 */
package com.talvelor.browser.download;

import app.m3u8.AppRouter;

import app.ui.AppContext;

import app.analytics2.LockReporter;

import app.ActivityStackManager;

import android.content.Intent;
import android.os.Bundle;

public class NotificationFinishActivity extends AppContext {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LockReporter.sendEvent("download_notify", "download_notify_click");
        // The ActivityStackManager check chooses the route; otherwise the intent carries the same
        // index 1 as the goDownloadPage extra.
        if (ActivityStackManager.instance.hasUnlockSelfActivity()) {
            AppRouter.openDownloadPage(this, 1);
        } else {
            Intent intent = new Intent(this, BrowserDownloadActivity.class);
            intent.setFlags(131072);
            intent.putExtra("goDownloadPage", 1);
            this.startActivity(intent);
        }
        this.finish();
    }
}
