/*
 * Runnable with three actions chosen by kind, over a target and two untyped arguments. Kind 1
 * passes a gi and a Context to la_2.a, and kind 2 passes two strings to xa_2.f. Every other kind
 * treats the target as a MainThreadDispatcher and sends the two strings, as a two-element list,
 * over a Flutter binary-messenger channel with a JsonCallback. In that branch any exception is
 * printed and run still returns normally.
 */
package app.applock.sort;

import app.callback.PrivateHelper;
import app.collections.ListUtils;
import app.analytics.MainThreadDispatcher;
import app.flutter.channel.AdRequest2;
import app.flutter.channel.AdRequestParams;
import app.flutter.messaging.FlutterBinaryMessenger;
import app.theme.db.JsonCallback;
import com.inmobi.media.gi;
import com.inmobi.media.la_2;
import com.inmobi.media.xa_2;

import android.content.Context;

public final class MultiTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public MultiTask(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 1:
                gi asset = (gi) first;
                Context context = (Context) second;
                la_2.a((la_2) target, asset, context);
                return;
            case 2:
                String name = (String) first;
                String value = (String) second;
                xa_2.f((xa_2) target, name, value);
                return;
            default:
                // Only this default branch requires first and second to be Strings; a different
                // type throws ClassCastException here, before the try block.
                String[] values = {(String) first, (String) second};
                MainThreadDispatcher dispatcher = (MainThreadDispatcher) target;
                // getClass throws NullPointerException at once when the target is null, which the
                // catch below then prints.
                dispatcher.getClass();
                try {
                    FlutterBinaryMessenger messenger = dispatcher.client;
                    // The channel name is produced at run time by PrivateHelper.decodeString
                    // rather than written here.
                    String channel = PrivateHelper.decodeString("", "");
                    kotlin.Lazy<AdRequestParams> lazyService = MainThreadDispatcher.lazyService;
                    AdRequestParams params = MainThreadDispatcher.DispatcherHolder.getClient();
                    // The values are wrapped as a list and sent together with the parameters from
                    // the dispatcher's holder; the JsonCallback receives the reply.
                    new AdRequest2(messenger, channel, params, null).send(ListUtils.toList(values), new JsonCallback());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
