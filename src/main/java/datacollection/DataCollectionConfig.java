/*
 * Decides the default data-collection flag for one Firebase app name. A value stored in that app's
 * preferences wins, then the manifest meta-data entry, then true. On API 24 and later the
 * preferences are read from device-protected storage.
 */
package datacollection;

import callback.DeleteCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import app.lifecycle.ContextColors;

public final class DataCollectionConfig {
    public final Context context;
    public final boolean enabled;
    public final DeleteCallback settings;

    public DataCollectionConfig(Context context, String str, DeleteCallback deleteCallback) {
        if (Build.VERSION.SDK_INT >= 24) {
            context = ContextColors.createDeviceProtectedStorageContext(context);
        }
        this.context = context;
        // The file name is the common prefix plus the app name, and mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.common.prefs:".concat(String.valueOf(str)), 0);
        this.settings = deleteCallback;
        boolean z = true;
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            this.enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
            return;
        }
        BaseBundle bundle;
        try {
            PackageManager packageManager = this.context.getPackageManager();
            if (packageManager != null) {
                // Flag 128 is GET_META_DATA, which is needed for metaData to be filled in. A
                // missing package or an absent key leaves the default of true.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), 128);
                if (applicationInfo != null) {
                    bundle = applicationInfo.metaData;
                    if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                        z = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        this.enabled = z;
    }

}
