/*
 * Writes a byte-array body into a JSON "params" object. Bodies under 10000 bytes go in whole,
 * Base64-encoded. Larger ones go as a "bodydigest" entry taken from that encoding. "bodylength" is
 * always written.
 */
package app.eventbus;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.util.client.zzl;

import java.io.IOException;

import serialization.JsonWritable;

public final class JsonBodyWriter implements JsonWritable {
    public final Object body;

    public JsonBodyWriter(Object obj) {
        this.body = obj;
    }

    @Override
    public final void writeTo(JsonWriter jsonWriter) throws IOException {
        Object clientState = zzl.b;
        jsonWriter.name("params").beginObject();
        // The body must be a byte array; any other type fails this cast with ClassCastException.
        byte[] bArr = (byte[]) this.body;
        // The threshold uses the raw byte count, not the encoded size: 9999 bytes is written in
        // full, about 13332 Base64 characters.
        int length = bArr.length;
        String encodeToString = Base64.encodeToString(bArr, 0);
        // Small bodies are written in full, larger ones only as an MD5 digest.
        if (length < 10000) {
            jsonWriter.name("body").value(encodeToString);
        } else {
            String d = zzf.d(encodeToString, "MD5");
            // A null digest result leaves out the bodydigest entry, but bodylength is still
            // written.
            if (d != null) {
                jsonWriter.name("bodydigest").value(d);
            }
        }
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }
}
