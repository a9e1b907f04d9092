/*
 * Background task that turns the host's UrlParams into a query string and loads the resulting
 * address in the host's WebView. doInBackground returns the host's s() value, a "#" and the
 * encoded query; onPostExecute then loads that string on the UI thread.
 */
package app.billing;

import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;

import app.cue.StringFormatter;

import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.internal.ads.zzbiq;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class UrlLoadTask extends AsyncTask<Void, Void, String> {
    @Override
    public final String doInBackground(Void... unused) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https://");
        builder.appendEncodedPath((String)zzbiq.zzd.zze());

        UrlParams params = adsHost.d;
        builder.appendQueryParameter("query", params.query);
        UrlParams paramsSet = adsHost.d;
        builder.appendQueryParameter("pubId", paramsSet.pubId);
        UrlParams paramsSet2 = adsHost.d;
        builder.appendQueryParameter("mappver", paramsSet2.appVersion);
        // The map is a TreeMap, so the extra parameters follow query, pubId and mappver in
        // ascending key order. Each value must be a String, or the cast throws.
        TreeMap treeMap = params.params;
        Set<String> keys = treeMap.keySet();
        Iterator<String> iterator = keys.iterator();

        while (iterator.hasNext()) {
            Object next = iterator.next();
            String key = (String)next;
            Object value = treeMap.get(key);
            builder.appendQueryParameter(key, (String)value);
        }
        Uri uri;

        uri = builder.build();
        zzs adsHost1 = adsHost;
        String str = adsHost1.s();
        // Only the encoded query of the built Uri is used; its scheme and path do not reach the
        // returned string.
        String encodedQuery = uri.getEncodedQuery();

        // The capacity covers s(), the "#" and the query, with String.valueOf so that a null query
        // does not throw here.
        StringBuilder sb = new StringBuilder(str.length() + 1 + String.valueOf(encodedQuery).length());
        return StringFormatter.concat(sb, str, "#", encodedQuery);
    }

    @Override
    public final void onPostExecute(String str) {
        zzs adsHost1 = adsHost;
        WebView webView = adsHost1.e;
        // The WebView is read at post time, so a host that has dropped it since then loads
        // nothing.
        if (str != null && webView != null) {
            webView.loadUrl(str);
        }
    }

    public UrlLoadTask(zzs adsHost) {
       // A null host fails here with NullPointerException rather than later on the background
       // thread.
       this.adsHost = (zzs) Objects.requireNonNull(adsHost);
    }

    public final zzs adsHost;
}
