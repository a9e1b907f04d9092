/*
 * Parses a JSON string into key, iv, an ignoreEtag flag and a list of URLs taken from the "ts"
 * array.
 */
package playlist;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistConfig {
   public String iv;
   public boolean ignoreEtag;
   public String key;
   public boolean mirrored;
   public final ArrayList<String> urls = new ArrayList<>();

   public PlaylistConfig(String jsonString) {
      // A missing key, iv or ignoreEtag falls back to "" or false. A missing "ts" throws, is
      // printed, and leaves urls empty and mirrored false.
      try {
         JSONObject object = new JSONObject(jsonString);
         this.key = object.optString("key");
         this.iv = object.optString("iv");
         this.ignoreEtag = object.optBoolean("ignoreEtag");
         String prefix = object.optString("prefix", "");
         JSONArray jsonArray = object.getJSONArray("ts");

         for (int i = 0; i < jsonArray.length(); i++) {
            String url = jsonArray.optString(i);
            // relative entries get the prefix
            if (url.startsWith("http")) {
               this.urls.add(url);
            } else {
               this.urls.add(prefix + url);
            }
         }

         // Needs at least four URLs and compares the first with the third; for example, [a, b, a,
         // c] is mirrored but [a, b, a] is not.
         this.mirrored = this.urls.size() > 3 && TextUtils.equals(this.urls.get(0), this.urls.get(2));
      } catch (JSONException jsonException) {
         jsonException.printStackTrace();
      }
   }

   public final String getFirstUrl() {
      return !this.urls.isEmpty() ? this.urls.get(0) : "";
   }

   public final boolean hasUrls() {
      return !this.urls.isEmpty();
   }
}
