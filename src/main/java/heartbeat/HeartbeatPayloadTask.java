/*
 * Builds the heartbeat payload string under the HeartbeatService lock. It takes the stored
 * heartbeats, clears the storage and writes them as JSON with version "2". It then gzips the UTF-8
 * text and Base64-encodes the result.
 */
package heartbeat;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatPayloadTask implements Callable {
    public final HeartbeatService service;

    public HeartbeatPayloadTask(HeartbeatService service) {
        this.service = service;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        final HeartbeatService service = this.service;
        synchronized (service) {
            // storage.get builds a new HeartbeatStorage on each call, so the synchronized block,
            // not the provider, keeps two payload builds from reading the same heartbeats.
            final HeartbeatStorage storage = (HeartbeatStorage) service.storage.get();
            final ArrayList heartbeats = storage.getHeartbeats();
            // Storage is cleared before serialising, so if a JSON or I/O exception follows, the
            // heartbeats already read are not put back.
            storage.clearHeartbeats();
            final JSONArray heartbeatsJson = new JSONArray();
            for (int i = 0; i < heartbeats.size(); i++) {
                final HeartbeatInfo heartbeatInfo = (HeartbeatInfo) heartbeats.get(i);
                final JSONObject heartbeatJson = new JSONObject();
                heartbeatJson.put("agent", heartbeatInfo.getAgent());
                heartbeatJson.put("dates", new JSONArray(heartbeatInfo.getDates()));
                heartbeatsJson.put(heartbeatJson);
            }
            final JSONObject root = new JSONObject();
            root.put("heartbeats", heartbeatsJson);
            root.put("version", "2");
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // 11 = NO_PADDING | NO_WRAP | URL_SAFE
            try (OutputStream base64 = new Base64OutputStream(bytes, 11);
                 OutputStream gzip = new GZIPOutputStream(base64)) {
                gzip.write(root.toString().getBytes("UTF-8"));
            }
            return bytes.toString("UTF-8");
        }
    }
}
