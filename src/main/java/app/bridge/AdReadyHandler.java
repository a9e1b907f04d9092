package app.bridge;

import java.util.Collections;

import analytics.AnalyticsLogger;
import app.analytics.AnalyticsBridge;
import io.flutter.plugin.common.BasicMessageChannel;

/** Dart asks whether the ad named by the message's first argument is ready to show. */
public final class AdReadyHandler implements BasicMessageChannel.MessageHandler<Object> {
    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
        String adAlias = (String) ((java.util.List<?>) message).get(0);
        Object result;
        try {
            result = Collections.singletonList(AnalyticsBridge.AdMethodHandler.INSTANCE.isAdReady(adAlias));
        } catch (Throwable t) {
            result = AnalyticsLogger.INSTANCE.toErrorList(t);
        }
        reply.reply(result);
    }
}
