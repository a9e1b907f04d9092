/*
 * Two-argument function that casts its inputs to a Bundle and a String and returns Bc_2.a on them;
 * other types throw ClassCastException.
 */
package app.dispatch3;

import app.functions.Function2;

import android.os.Bundle;

import com.inmobi.media.Bc_2;

public final class BundleExtractor implements Function2 {
    public BundleExtractor() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (0) {
            default:
                return Bc_2.a((Bundle) obj, (String) obj2);
        }
    }
}
