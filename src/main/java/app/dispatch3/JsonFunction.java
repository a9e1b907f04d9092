/*
 * Kotlin one-argument function that casts its argument to a JSONObject and returns gi.a applied to
 * it.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

import com.inmobi.media.gi;

import org.json.JSONObject;

public final class JsonFunction implements Function1 {

    public JsonFunction() {

    }

    @Override
    public Object invoke(Object obj) {
        return gi.a((JSONObject) obj);
    }
}
