/*
 * Runnable that carries one deferred call chosen by kind: 0 sniffs a web request's stream type on
 * a StreamInterceptClient, and any other kind reports an error through a SourceList forwarding
 * listener's dispatcher.
 */
package web;

import events.Dispatcher;

import source.MediaSource;

import tasks.SourceList;

import android.util.Pair;
import android.webkit.WebResourceRequest;

import java.io.Serializable;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object argument;
    public final Serializable extra;
    public final Object owner;

    public CallbackRunnable(Object owner, Object argument, Serializable extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> 
                ((StreamInterceptClient) owner).sniffStreamType((WebResourceRequest) argument, (String) extra);
            // The argument must be a Pair of an Integer and a MediaPeriodId, and extra must be the
            // Exception; other types make the casts throw.
            default -> 
                {
                    Dispatcher dispatcher = ((SourceList.ForwardingListener) owner).this$0.dispatcher;
                    Pair pair = (Pair) argument;
                    dispatcher.dispatchError((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, (Exception) extra);
                }
        }
    }
}
