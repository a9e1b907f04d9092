/*
 * Runnable that runs VideoUrlParser.parseM3u8Entries for one m3u8 array and prints any
 * JSONException. In every case it then clears lastM3u8Url, releasing the per-page guard that
 * handleParseResult set before submitting it, so the same page can be parsed again.
 */
package app.video2;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import app.callback.ResultCallback;
import app.model.VideoItem;

public final class SaveJsonVideosTask implements Runnable {
    public final Context context;
    public final ResultCallback callback;
    public final JSONArray array;
    public final VideoItem config;

    public SaveJsonVideosTask(Context context2, VideoItem videoItem, JSONArray jsonArray, ResultCallback resultCallback) {
        this.context = context2;
        this.config = videoItem;
        this.array = jsonArray;
        this.callback = resultCallback;
    }

    @Override
    public final void run() {
        try {
            VideoUrlParser.parseM3u8Entries(this.context, this.config, this.array, this.callback);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            VideoUrlParser.lastM3u8Url = null;
        }
    }
}
