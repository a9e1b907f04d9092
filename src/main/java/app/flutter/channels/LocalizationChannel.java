/*
 * Registers a method-call handler on the "flutter/localization" channel that looks up string
 * resources through the localizer field. The localizer is checked on every call, so it can be
 * assigned after construction. For "Localization.getStringResource" the argument object supplies
 * "key" and an optional "locale", and the looked-up string goes to result.c; any other method name
 * goes to result.b.
 */
package app.flutter.channels;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocalizationChannel {
    public nf.a_2$a localizer;
    public final mf.k_2 channel;
    public LocalizationChannel(bf.a_2 binaryMessenger) {
        mf.k_2.c_2 messageHandler=new mf.k_2.c_2() {
            @Override
            public void a(mf.i_2 methodCall, mf.j_2 result) throws IOException {
                if (localizer == null) {
                    // Without a localizer the call gets no reply.
                    return;
                }
                switch (methodCall.a) {
                    case "Localization.getStringResource":
                        JSONObject obj = (JSONObject) methodCall.b;
                        try {
                            String key = obj.getString("key");
                            // A missing "locale" passes null to the localizer. A missing "key"
                            // makes getString throw, and the call is then answered through
                            // result.a with code "error".
                            String locale = obj.has("locale") ? obj.getString("locale") : null;
                            String value = localizer.a(key, locale);
                            result.c(value);
                        } catch (JSONException jsonException) {
                            result.a("error", jsonException.getMessage(), null);
                        }
                        break;
                    default:
                        result.b();
                        break;
                }
            }
        };
        channel = new mf.k_2(binaryMessenger, "flutter/localization", mf.f_2.a);
        channel.b(messageHandler);
    }

}
