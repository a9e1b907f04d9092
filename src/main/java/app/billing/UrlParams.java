/*
 * Holds the values UrlLoadTask sends as query parameters: the publisher id, an app version label
 * computed once here, a sorted map of extra parameters, and a query that is assigned later.
 */
package app.billing;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.common.wrappers.Wrappers;

import java.util.TreeMap;

public final class UrlParams {
    public UrlParams(Context context, String pubId) {
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        this.pubId = pubId;
        StringBuilder sb;
        String str;
        params = new TreeMap();
        str = context.getPackageName();
        try {
            // appVersion becomes the package name, "-" and the version name; for example, "pkg"
            // and "1.2" give "pkg-1.2", and a null version name is appended as "null".
            String versionName = Wrappers.packageManager(context).getPackageInfo(context.getPackageName(), 0).versionName;

            sb = new StringBuilder(String.valueOf(str).length() + 1 + String.valueOf(versionName).length());
            sb.append(str);
            sb.append("-");
            sb.append(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            int i = zze.b;
            zzo.c("Unable to get package version name for reporting", e);
            // 8 is the length of "-missing", so a failed lookup gives, for example, "pkg-missing".
            sb = new StringBuilder(String.valueOf(str).length() + 8);
            sb.append(str);
            sb.append("-missing");
        }
        this.appVersion = sb.toString();
    }

    public final Context appContext;
    public final String pubId;
    public final String appVersion;
    /**
     * Sorted by key, which fixes the order in which the extra parameters appear in the URL.
     */
    public final TreeMap params;
    public String contentUrl;
    public String query;
}
