/*
 * Untyped Function0 that returns a new mf.m_2 instance on every invoke call.
 */
package app.analytics;
import kotlin.jvm.functions.Function0;

public final class DefaultFactory implements Function0 {
    
    
    public DefaultFactory() {}
    
    @Override
    public final Object invoke() {
        return new mf.m_2();
    }
}
