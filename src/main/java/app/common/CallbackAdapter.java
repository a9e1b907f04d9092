package app.common;

import app.util.AppConstants;
import app.m3u8.CdnUrls;
import media.codec.CodecCallback;
import ads.AdRequest2;
import listeners.ListenerList;

/**
 * Adapter whose callbacks are empty or only fetch values.
 */
public final class CallbackAdapter implements CodecCallback, ListenerList.Action, AdRequest2.Callback {
    public CallbackAdapter(Object o) {
    }

    /**
     * Passes each of the five values to AppConstants.checkValue, in argument order.
     */
    public static void checkValues(int i, int i2, int i3, int i4, int i5) {
        AppConstants.checkValue(i);
        AppConstants.checkValue(i2);
        AppConstants.checkValue(i3);
        AppConstants.checkValue(i4);
        AppConstants.checkValue(i5);
    }

    @Override
    public void invoke(Object obj) {
    }

    @Override
    public void onResult(Object o) {
        Gf.q_2 value = Gf.q_2.a;
    }

    /**
     * Prints the first exception and reports the second, which may differ.
     */
    public static void printAndReport(Exception printed, Exception reported) {
        printed.printStackTrace();
        CdnUrls.getInstance().logException(reported);
    }

    public CallbackAdapter() {
    }
}
