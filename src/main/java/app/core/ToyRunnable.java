package app.core;

import android.app.Activity;

import app.video2.JsBridge;
import app.video2.VideoUrlParser;

/**
 * Runs a page-script message of the JsBridge on the UI thread (kind 3, "toy"): the message is a
 * parse result in the rule script's form (fatherUrl, title, videoArray or m3u8Array) and goes
 * through the same handling as the rule script's own results.
 */
public final class ToyRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ToyRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Activity activity = ((JsBridge) target).activity;
        if (activity != null) {
            VideoUrlParser.handleParseResult(activity, (String) payload, null);
        }
    }
}
