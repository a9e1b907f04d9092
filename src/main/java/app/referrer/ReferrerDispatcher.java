package app.referrer;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

/** Hands a newly read install referrer to the receiver registered under the target's name. */
public final class ReferrerDispatcher {

    public static final LinkedHashMap<String, Function1<String, ?>> entries = new LinkedHashMap<>();

    public static void dispatch(String target, String referrer) {
        Function1<String, ?> receiver = entries.get(target);
        if (receiver != null) {
            receiver.invoke(referrer);
        }
    }
}
