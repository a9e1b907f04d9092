/*
 * Positive-button handler. It saves the offered version as update_version and opens storeUrl in
 * the com.android.vending app, falling back to any app that can view the URL. After a launch
 * succeeds it resets update_later_count to 0.
 */
package app.updatedialog;

import app.text.crypto.RemoteConfig;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class UpdateOpenStoreListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int version;
    public final String storeUrl;

    public UpdateOpenStoreListener(Activity activity, int version, String storeUrl) {
        this.activity = activity;
        this.version = version;
        this.storeUrl = storeUrl;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The version is saved before any launch attempt, so it stays recorded even if launching
        // fails.
        RemoteConfig.getPreferences(this.activity).edit().putInt("update_version", this.version).apply();
        Activity activity = this.activity;
        String url = this.storeUrl;
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.setFlags(268435456);
            // setPackage limits the intent to that one app. If it cannot handle the intent,
            // startActivity throws and the catch retries without the package.
            intent.setPackage("com.android.vending");
            activity.startActivity(intent);
        } catch (Exception e) {
            // Play Store unavailable: open the link with any handler.
            e.printStackTrace();
            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent2.setFlags(268435456);
            activity.startActivity(intent2);
        }
        // Reached only after one of the launches succeeds; an exception from the fallback launch
        // skips this reset.
        RemoteConfig.getPreferences(this.activity).edit().putInt("update_later_count", 0).apply();
    }
}
