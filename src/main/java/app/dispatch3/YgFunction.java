/*
 * One-argument function that casts its input to Zg_2 and returns Yg_2.a on it; other types throw
 * ClassCastException.
 */
package app.dispatch3;

import app.functions.Function1;

import com.inmobi.media.Yg_2;
import com.inmobi.media.Zg_2;

public final class YgFunction implements Function1 {
    public YgFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        switch (0) {
            default:
                return Yg_2.a((Zg_2) obj);
        }
    }
}
