/*
 * A stateless one-argument function whose type picks a static handler. 0 sends a Boolean to
 * onToggle, 1 sends a String to Og_2.b, and any other value sends an oi to gi.c. Each returns the
 * handler's result.
 */
package app.bridge;

import com.inmobi.media.Og_2;
import com.inmobi.media.gi;
import com.inmobi.media.oi;
import com.talvelor.browser.home.PrivacyBrowserActivity;
import kotlin.jvm.functions.Function1;

public final class BrowserFunctionSwitch implements Function1 {
    public final int type;

    public BrowserFunctionSwitch(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return PrivacyBrowserActivity.onToggle((Boolean) obj);
            case 1:
                return Og_2.b((String) obj);
            default:
                return gi.c((oi) obj);
        }
    }
}
