/*
 * Keeps a persisted ordering of task ids: up to three ids marked as downloading and an open-ended
 * waiting list. getInstance loads the lists once from the "priority_task" preference JSON.
 * updatePriority and remove change the lists and then call save. save serialises the lists and
 * passes the JSON to saveIfChanged, which skips the write when the text hash equals the last one
 * written. remove and updatePriority do nothing when AppSettings.isTaskPriorityEnabled() is false.
 */
package app.common;

import android.content.Context;

import app.m3u8.CdnUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DownloadPriorityQueue {
	public static DownloadPriorityQueue instance;
	/**
	 * Hash of the last JSON written by saveIfChanged; 0 means nothing has been written in this
	 * process.
	 */
	public static int lastSavedHash;
	public ArrayList<Integer> downloading;
	public ArrayList<Integer> waiting;

	/**
	 * A missing preference yields "", which new JSONObject rejects with JSONException; the catch
	 * then leaves both lists empty but still caches the queue.
	 */
	public static DownloadPriorityQueue getInstance(Context context) {
		if (instance == null) {
			Context appContext = context.getApplicationContext();
			DownloadPriorityQueue queue = new DownloadPriorityQueue();
			queue.downloading = new ArrayList<>();
			queue.waiting = new ArrayList<>();
			String json = AppUtils.getPrefs(appContext).getString("priority_task", "");
			try {
				JSONObject object = new JSONObject(json);
				JSONArray downloadingArray = object.optJSONArray("downloading_json");
				// Only the first three stored downloading ids are loaded, matching the cap that
				// save applies.
				for (int i = 0; (i < downloadingArray.length()) && (i <= 2); i++)
					queue.downloading.add(Integer.valueOf(downloadingArray.optInt(i)));
				JSONArray waitingArray = object.optJSONArray("waiting_json");
				for (int j = 0; j < waitingArray.length(); j++)
					queue.waiting.add(Integer.valueOf(waitingArray.optInt(j)));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			instance = queue;
		}
		return instance;
	}

	/** Writes the JSON to the preferences unless it matches the last saved hash. */
	public static void saveIfChanged(Context context, String json) {
		int hashCode = json.hashCode();
		int lastHash = lastSavedHash;
		// A write also happens when either hash is 0, so a text whose hash is 0 is written every
		// time.
		if (lastHash == 0 || hashCode == 0 || lastHash != hashCode) {
			lastSavedHash = hashCode;
			AppUtils.getPrefs(context).edit().putString("priority_task", json).apply();
		}
	}

	/**
	 * Removes the id from both lists by value, because id is an Integer object and not an index,
	 * then persists.
	 */
	public final void remove(Integer id, Context context) {
		try {
			if (!AppSettings.isTaskPriorityEnabled()) {
				return;
			}
			if (this.downloading != null) {
				this.downloading.remove(id);
			}
			if (this.waiting != null) {
				this.waiting.remove(id);
			}
			save(context);
		} catch (Exception e) {
			CallbackAdapter.printAndReport(e, e);
		} catch (Error e) {
			e.printStackTrace();
			CdnUrls.getInstance();
			CdnUrls.logException(e);
		}
	}

	public final synchronized void save(Context context) {
		JSONObject object = new JSONObject();
		try {
			JSONArray downloadingArray = new JSONArray();
			if (this.downloading != null) {
				// Only indexes 0 to 2 are written, so extra in-memory entries are dropped from
				// storage.
				for (int i = 0; (i < this.downloading.size()) && (i <= 2); i++) {
					downloadingArray.put(this.downloading.get(i));
				}
			}
			object.put("downloading_json", downloadingArray);
			object.put("waiting_json", new JSONArray(this.waiting));
			saveIfChanged(context, object.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Priority 99 appends the id to waiting once. Priority 100 moves it to the front of
	 * downloading. Other values do nothing.
	 */
	public final synchronized void updatePriority(Context context, Integer id, int priority) {
		try {
			if (!AppSettings.isTaskPriorityEnabled()) {
				return;
			}
			if (priority == 99) {
				if (!this.waiting.contains(id)) {
					this.waiting.add(id);
					save(context);
					AppLogger.writeLog(context, "priority add id = " + id + " priority = " + priority);
				}
			} else if (priority == 100) {
				this.waiting.remove(id);
				boolean trimmed = false;
				// For example, with downloading [5,7,9,11] and id 9, the last entry is trimmed to
				// [5,7,9]. Id 9 then sits at index 2, so nothing moves, but the trim forces a
				// save. With [5,7,9] and id 11, the list becomes [11,5,7,9], and the saved JSON
				// keeps [11,5,7].
				if (this.downloading.size() > 3) {
					this.downloading.remove(this.downloading.size() - 1);
					trimmed = true;
				}
				boolean changed = true;
				if (this.downloading.indexOf(id) >= 0 && this.downloading.indexOf(id) <= 2) {
					changed = trimmed;
				} else if (this.downloading.contains(id)) {
					this.downloading.remove(id);
					this.downloading.add(0, id);
				} else {
					this.downloading.add(0, id);
				}
				if (changed) {
					save(context);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			CdnUrls.getInstance();
			CdnUrls.logException(e);
		} catch (Error e) {
			e.printStackTrace();
			CdnUrls.getInstance();
			CdnUrls.logException(e);
		}
	}
}
