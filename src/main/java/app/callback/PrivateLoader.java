/*
 * Serves two interfaces. As a media list consumer it inserts each received batch into the media
 * DAO; ShowProgressTask uses this to save rows after changing their folder. As a b_2.c_2 handler
 * it invokes the PurchaseStore helper when a config is present and reports the outcome to the
 * supplied callback.
 */
package app.callback;

import ads2.PurchaseStore;
import app.analytics.ConfigProvider;
import functions.Supplier;
import app.batch.MediaListConsumer;
import app.media.MediaLibrary;
import analytics.AnalyticsLogger;
import mf.a_2;
import mf.b_2;

import java.util.Collections;
import java.util.List;

public final class PrivateLoader implements MediaListConsumer, b_2.c_2 {

    @Override
    public void accept(List list) {
        MediaLibrary.getMediaDao().insertAll(list);
    }

    @Override
    public void c(Object obj, a_2 pathsCallback) {
        PrivateHelper.decodeString("", "");
        List paths;
        try {
            if (null != ConfigProvider.ConfigProviderHolder.config) {
                Supplier callback = PurchaseStore.helper;
                if (callback != null) {
                    callback.invoke();
                }
            }
            // Success is reported as a one-element list holding null. A Throwable from the helper
            // is converted by AnalyticsLogger and passed on the same way.
            paths = Collections.singletonList(null);
        } catch (Throwable th) {
            paths = AnalyticsLogger.INSTANCE.toErrorList(th);
        }
        pathsCallback.c(paths);
    }
}
