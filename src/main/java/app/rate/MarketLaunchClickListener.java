/*
 * Handles a dialog button press by opening the stored URL with a VIEW intent, bound to the Play
 * Store package when that package is installed, and then ends the app's own process in every case.
 * The constructor only records the URL and the splash activity used as the launch context.
 */
package app.rate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;

import applock.lockapps.fingerprint.password.applocker.SplashActivity;

public final class MarketLaunchClickListener implements DialogInterface.OnClickListener {
    public final String url;
    public final SplashActivity activity;

    public MarketLaunchClickListener(String url, SplashActivity activity) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A null or empty URL skips the launch, but the process is still killed below.
        if (! TextUtils.isEmpty(this.url)) {
            Context context = this.activity;
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(this.url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    // getPackageInfo throws when the store package is absent; that is caught
                    // below, so the intent stays unbound and any app able to view the URL can take
                    // it.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.android.vending", PackageManager.GET_UNINSTALLED_PACKAGES);
                    if (packageInfo != null) {
                        intent.setPackage("com.android.vending");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // When no app handles the URL, the ActivityNotFoundException is only logged and
                // the code moves on to the shutdown.
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

        // This runs whether or not the launch succeeded; killProcess ends this process and exit(0)
        // follows as a second stop.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
