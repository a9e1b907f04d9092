package app.bridge;

import com.talvelor.browser.home.PrivacyBrowserActivity;

import Uf.a_2;

/**
 * Calls PrivacyBrowserActivity.supplyKey on every invoke; nothing is cached here.
 */
public final class BrowserKeySupplier implements a_2 {
    @Override
    public final Object invoke() {
        return PrivacyBrowserActivity.supplyKey();
    }
}
