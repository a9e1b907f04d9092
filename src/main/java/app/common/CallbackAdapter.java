/*
 * Prints one exception's stack trace and hands a second, possibly different, exception to
 * CdnUrls.logException; both constructors keep no state.
 */
package app.common;

import app.m3u8.CdnUrls;

public final class CallbackAdapter {
    public CallbackAdapter(Object o) {
    }

    public static void printAndReport(Exception printed, Exception reported) {
        printed.printStackTrace();
        CdnUrls.getInstance().logException(reported);
    }

    public CallbackAdapter() {
    }
}
