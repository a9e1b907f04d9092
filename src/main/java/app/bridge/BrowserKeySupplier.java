/*
 * A no-argument function that returns whatever PrivacyBrowserActivity.supplyKey() yields on each
 * call.
 */
package app.bridge;

import com.talvelor.browser.home.PrivacyBrowserActivity;
import kotlin.jvm.functions.Function0;

public final class BrowserKeySupplier implements Function0 {
    @Override
    public final Object invoke() {
        return PrivacyBrowserActivity.supplyKey();
    }
}
