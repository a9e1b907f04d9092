/*
 * Adapts two callbacks to a Kotlin one-argument function and picks between them by type. Type 0
 * passes the activity and a Pair to applyResult. Any other type passes the target and a Boolean to
 * Ge_2.b.
 */
package app.bridge;

import kotlin.Pair;

import com.inmobi.media.Ge_2;
import com.talvelor.browser.home.PrivacyBrowserActivity;
import kotlin.jvm.functions.Function1;

public final class BrowserFunction implements Function1 {
    public final int type;
    public final Object target;

    public BrowserFunction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                return PrivacyBrowserActivity.applyResult((PrivacyBrowserActivity) obj2, (Pair) obj);
            default:
                // Unboxing means a null argument throws NullPointerException here.
                boolean booleanValue = (Boolean) obj;
                return Ge_2.b((Ge_2) obj2, booleanValue);
        }
    }
}
