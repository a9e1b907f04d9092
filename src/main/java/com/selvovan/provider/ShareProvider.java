package com.selvovan.provider;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import app.core.App;

/**
 * Content uris for sharing the app's files with other apps, through the file provider that the
 * manifest registers under "<package>.provider".
 */
public final class ShareProvider {
    private ShareProvider() {
    }

    /** A uri that shows the file under displayName, or null when the provider cannot serve it. */
    public static Uri getShareUri(File file, String displayName) {
        Context context = App.getContext();
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file, displayName);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
