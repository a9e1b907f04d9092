/*
 * Untyped Function0 whose invoke builds and returns a new mf.m_2 on each call.
 */
package app.analytics;
import kotlin.jvm.functions.Function0;

public final class ModelFactory implements Function0 {
    
    public ModelFactory() {}
    
    @Override
    public final Object invoke() {
        return new mf.m_2();
    }
}
