/*
 * Supplies a new mf.m_2 instance, typed as AdRequestParams, each time invoke is called; nothing is
 * cached between calls.
 */
package app.analytics;
import kotlin.jvm.functions.Function0;

public final class BlankFactory implements Function0<app.flutter.channel.AdRequestParams> {
    
    public BlankFactory() {}
    
    @Override
    public final app.flutter.channel.AdRequestParams invoke() {
        return new mf.m_2();
    }
}
