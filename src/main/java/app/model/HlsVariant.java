package app.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One variant of an HLS (or DASH) stream: its segment list and key in the JSON form that the
 * downloader reads ({"ts": [...], "key", "iv", "prefix", "ignoreEtag"}), with what the master
 * playlist says about it.
 */
public class HlsVariant {
    /** The downloader's description of the variant; segments is its "ts" array. */
    public final JSONObject json = new JSONObject();
    public final JSONArray segments = new JSONArray();
    /** The playlist address. */
    public String url = "";
    /** The height in pixels; 10 for an audio-only rendition. */
    public int quality;
    /** Milliseconds. */
    public double duration;
    public long bandwidth;
    public String codecs = "";
    public String label = "";
    /** The master playlist's description line of the variant. */
    public String info = "";
    public String audioGroup = "";
    public String audioUrl = "";
    /** An init segment (EXT-X-MAP) comes before the segments. */
    public boolean discontinuity;

    public HlsVariant() {
        put("ts", segments);
    }

    public void addUrl(String segment) {
        segments.put(segment);
    }

    /** The base that the relative segment addresses get. */
    public void setFallbackBase(String prefix) {
        put("prefix", prefix);
    }

    /** The AES key address and IV of an encrypted playlist; empty when it is not encrypted. */
    public void setKey(String keyUrl, String iv) {
        put("key", keyUrl == null ? "" : keyUrl);
        put("iv", iv == null ? "" : iv);
    }

    private void put(String name, Object value) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
