/*
 * Runnable that hands an already built list of video items to SiteResolver.finishFetch, together
 * with the callback, and passes the template item's page URL as both URL arguments.
 */
package app.video2;

import android.content.Context;

import java.util.ArrayList;

import app.download3.SiteResolver;
import app.callback.ResultCallback;
import app.model.VideoItem;

public final class SaveVideosTask implements Runnable {
    public final Context context;
    public final ResultCallback callback;
    public final ArrayList list;
    public final VideoItem config;

    public SaveVideosTask(Context context2, VideoItem videoItem, ArrayList arrayList, ResultCallback resultCallback) {
        this.context = context2;
        this.config = videoItem;
        this.list = arrayList;
        this.callback = resultCallback;
    }

    @Override
    public final void run() {
        String pageUrl = this.config.pageUrl;
        SiteResolver.finishFetch(this.context, pageUrl, pageUrl, this.list, this.callback);
    }
}
