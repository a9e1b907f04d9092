/*
 * Tracks task ids as a singleton holding two ordered lists: ids being downloaded and ids waiting.
 * Both lists are restored from and saved to a JSON string under the "resume_all" preference.
 * updatePriority and removeTask change the lists and then call saveQueue. saveQueue writes at most
 * the first three downloading ids plus every waiting id through persistState, which skips the
 * write when the string's hash matches the last one written. Both mutators do nothing while
 * AppSettings.isTaskPriorityEnabled() is false.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import app.m3u8.CdnUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DownloadQueue {
    public static int lastHash = 0;
    public static DownloadQueue mInstance;
    public ArrayList<Integer> downloadingIds;
    public ArrayList<Integer> waitingIds;

    /**
     * Builds the instance once from the application context, so an activity is not retained. An
     * empty or malformed "resume_all" value throws JSONException, which is caught and leaves both
     * lists empty.
     */
    public static DownloadQueue getInstance(Context context) {
        if (mInstance == null) {
            Context applicationContext = context.getApplicationContext();
            DownloadQueue queue = new DownloadQueue();
            queue.downloadingIds = new ArrayList<>();
            queue.waitingIds = new ArrayList<>();
            SharedPreferences prefs = AppUtils.getPrefs(applicationContext);
            String string = prefs.getString("resume_all", "");
            try {
                JSONObject jSONObject = new JSONObject(string);
                JSONArray optJSONArray = jSONObject.optJSONArray("downloading_json");
                if (optJSONArray != null) {
                    // Restores at most the first three downloading ids (indexes 0 to 2), matching
                    // what saveQueue writes.
                    for (int i = 0; i < optJSONArray.length() && i <= 2; i++) {
                        queue.downloadingIds.add(Integer.valueOf(optJSONArray.optInt(i)));
                    }
                }
                JSONArray optJSONArray2 = jSONObject.optJSONArray("waiting_json");
                if (optJSONArray2 != null) {
                    for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                        queue.waitingIds.add(Integer.valueOf(optJSONArray2.optInt(i2)));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mInstance = queue;
        }
        return mInstance;
    }

    /**
     * lastHash 0 means nothing has been written yet. A hash of 0 is always written, because it
     * cannot be told apart from that starting value. For example, the first save writes, and an
     * identical second save has the same hash and is skipped.
     */
    public static void persistState(Context context, String str) {
        int hashCode = str.hashCode();
        int i = lastHash;
        if (i == 0 || hashCode == 0 || i != hashCode) {
            lastHash = hashCode;
            AppUtils.getPrefs(context).edit().putString("resume_all", str).apply();
        }
    }

    public final synchronized void removeTask(Integer num, Context context) {
        try {
            if (!AppSettings.isTaskPriorityEnabled()) {
                return;
            }
            ArrayList<Integer> arrayList = this.downloadingIds;
            if (arrayList != null) {
                arrayList.remove(num);
            }
            ArrayList<Integer> arrayList2 = this.waitingIds;
            if (arrayList2 != null) {
                arrayList2.remove(num);
            }
            saveQueue(context);
        } catch (Exception e) {
            CallbackAdapter.printAndReport(e, e);
        } catch (Error e2) {
            e2.printStackTrace();
            CdnUrls cdnUrls = CdnUrls.getInstance();
            cdnUrls.getClass();
            CdnUrls.logException(e2);
        }
    }

    public final synchronized void saveQueue(Context context) {
        JSONObject jSONObject = new JSONObject();
        try {
            JSONArray jSONArray = new JSONArray();
            ArrayList<Integer> arrayList = this.downloadingIds;
            if (arrayList != null) {
                // Only positions 0 to 2 are saved. Any further downloading ids are lost on
                // restore.
                for (int i = 0; i < arrayList.size() && i <= 2; i++) {
                    jSONArray.put(arrayList.get(i));
                }
            }
            jSONObject.put("downloading_json", jSONArray);
            jSONObject.put("waiting_json", new JSONArray(this.waitingIds));
            persistState(context, jSONObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final synchronized void updatePriority(Context context, Integer num, int i) {
        try {
            if (!AppSettings.isTaskPriorityEnabled()) {
                return;
            }
            // Priority 99 moves the id to the end of the waiting list, or appends and logs it if
            // it is new. Priority 100 promotes the id into downloading. Other values do nothing.
            if (i != 99) {
                if (i == 100) {
                    this.waitingIds.remove(num);
                    boolean z = false;
                    // Trims at most one trailing entry, and does so before the position check. For
                    // example, with [5,6,7,9] and num 9, the 9 is dropped, then re-added at the
                    // front to give [9,5,6,7].
                    if (this.downloadingIds.size() > 3) {
                        ArrayList<Integer> arrayList = this.downloadingIds;
                        arrayList.remove(arrayList.size() - 1);
                        z = true;
                    }
                    // An id already in the first three slots is left in place. Otherwise it is
                    // moved or inserted at the front, so [5,6,7] with 8 becomes [8,5,6,7].
                    if (this.downloadingIds.indexOf(num) < 0 || this.downloadingIds.indexOf(num) > 2) {
                        if (this.downloadingIds.contains(num)) {
                            this.downloadingIds.remove(num);
                            this.downloadingIds.add(0, num);
                        } else {
                            this.downloadingIds.add(0, num);
                        }
                        z = true;
                    }
                    if (z) {
                        saveQueue(context);
                    }
                }
            } else if (this.waitingIds.contains(num)) {
                this.waitingIds.remove(num);
                this.waitingIds.add(num);
                saveQueue(context);
            } else {
                this.waitingIds.add(num);
                saveQueue(context);
                StringBuilder sb = new StringBuilder();
                sb.append("priority add id = ");
                sb.append(num);
                sb.append(" priority = ");
                sb.append(i);
                AppLogger.writeLog(context, sb.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            CdnUrls cdnUrls = CdnUrls.getInstance();
            cdnUrls.getClass();
            CdnUrls.logException(e);
        } catch (Error e2) {
            e2.printStackTrace();
            CdnUrls cdnUrls2 = CdnUrls.getInstance();
            cdnUrls2.getClass();
            CdnUrls.logException(e2);
        }
    }
}
