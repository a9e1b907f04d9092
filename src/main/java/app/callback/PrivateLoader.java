package app.callback;

import applock.lockapps.fingerprint.password.applocker.AppCallbacks;

import app.analytics.ConfigProvider;
import app.batch.MediaListConsumer;
import app.media.MediaLibrary;
import app.splash.SplashAdCallbackHolder;
import app.util.ListUtil;
import analytics.AnalyticsLogger;
import mf.a_2;
import mf.b_2;

import java.util.List;

public final class PrivateLoader implements MediaListConsumer, b_2.c_2 {

    @Override
    public void onMediaBatch(List list) {
        MediaLibrary.getMediaDao().insertAll(list);
    }

    @Override
    public void c(Object obj, a_2 pathsCallback) {
        PrivateHelper.decodeString("", "");
        List paths;
        try {
            if (null != ConfigProvider.ConfigProviderHolder.config) {
                AppCallbacks.SplashAdCallback callback = SplashAdCallbackHolder.helper;
                if (callback != null) {
                    callback.invoke();
                }
            }
            paths = ListUtil.singleton(null);
        } catch (Throwable th) {
            paths = AnalyticsLogger.toErrorList(th);
        }
        pathsCallback.c(paths);
    }
}
