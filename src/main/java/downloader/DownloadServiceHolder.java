package downloader;

import android.content.Context;

import app.m3u8.CostStrategy;
import download.ServiceBuilder;

/** Holds the download engine's set-up, which the application fills in at start. */
public final class DownloadServiceHolder {

    public static final ServiceBuilder.Builder config = new ServiceBuilder.Builder();

    /** Keeps the application context for the engine and returns its set-up to fill in. */
    public static ServiceBuilder.Builder setup(Context context) {
        CostStrategy.context = context.getApplicationContext();
        return config;
    }
}
