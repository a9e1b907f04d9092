/*
 * Bridges two unrelated roles through one shared target field. For analytics, it serializes events
 * into JSON strings and hands them to a log callback. For mail, it parses provider entries from a
 * text stream into a mail session. setCallback stores the callback that onEvent later reads, so
 * events arriving before it, or after it is set to null, are dropped. The stream parser casts the
 * same field to a Session instead, so one instance can serve only one of these roles at a time.
 */
package analytics.events;

import android.os.Bundle;
import android.util.Log;

import com.sun.mail.util.LineInputStream;

import crashlytics.logging.LogCallback;
import crashlytics.logging.LogSink;

import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;
import java.util.logging.Level;

import javax.mail.D_2;
import javax.mail.Provider;
import javax.mail.Session;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsBridge implements EventReceiver, LogSink, D_2 {
    /**
     * Holds a LogCallback for the event path or a Session for the stream parser; each method casts
     * it to the type it needs.
     */
    public Object target;

    /**
     * Nests the bundle entries under "parameters": for example, name "crash" with bundle {count:
     * 2} gives an object with name "crash" and parameters {"count":2}.
     */
    public static String toJsonEvent(String name, Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject paramsJson = new JSONObject();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            paramsJson.put(key, value);
        }
        json.put("name", name);
        json.put("parameters", paramsJson);
        return json.toString();
    }

    @Override
    public void a(InputStream is) throws IOException {
        Session s = (Session) target;
        String v;
        LineInputStream lin = new LineInputStream(is, false);
        // Each remaining line describes one provider as semicolon-separated key=value pairs: for
        // example, "protocol=smtp; type=transport; class=a.B" yields a transport provider with no
        // vendor or version.
        while ((v = lin.readLine()) != null) {
            // remove comments and blank lines
            if (v.startsWith("#") || v.trim().length() == 0)
                continue;
            Provider.Type type = null;
            String prot = null, clsn = null, vndr = null, vers = null;
            StringTokenizer st = new StringTokenizer(v, ";");
            while (st.hasMoreTokens()) {
                String keyValue = st.nextToken().trim();
                // The value is everything after the first '=', and it is not trimmed; unknown keys
                // are ignored, and a repeated key keeps its last value.
                int i = keyValue.indexOf("=");
                if (keyValue.startsWith("protocol="))
                    prot = keyValue.substring(i + 1);
                else if (keyValue.startsWith("type=")) {
                    String tmp = keyValue.substring(i + 1);
                    // Any other type word leaves type null, which later rejects the line.
                    if (tmp.equalsIgnoreCase("store"))
                        type = Provider.Type.STORE;
                    else if (tmp.equalsIgnoreCase("transport"))
                        type = Provider.Type.TRANSPORT;
                } else if (keyValue.startsWith("class="))
                    clsn = keyValue.substring(i + 1);
                else if (keyValue.startsWith("vendor="))
                    vndr = keyValue.substring(i + 1);
                else if (keyValue.startsWith("version="))
                    vers = keyValue.substring(i + 1);
            }

            // Vendor and version may be missing, but type, protocol and class are required; a line
            // lacking any of them is logged and skipped without stopping the rest of the stream.
            if (type == null || prot == null || clsn == null ||
                    prot.length() <= 0 || clsn.length() <= 0) {
                s.logger.log(Level.CONFIG,
                        "Bad provider entry: {0}",
                        v);
                continue;
            }
            Provider provider =
                    new Provider(type, prot, clsn, vndr, vers);
            s.addProvider(provider);
        }
    }

    @Override
    public void setCallback(LogCallback cb) {
        target = cb;
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
    }

    @Override
    public void onEvent(String name, Bundle bundle) {
        LogCallback cb = (LogCallback) target;
        if (cb == null) // if the callback is unset
            return;
        // A JSONException drops the event without notifying the callback.
        try {
            // serialize and dispatch callback
            cb.log("$A$:" + toJsonEvent(name, bundle));
        } catch (JSONException jsonEx) {
        }
    }


}
