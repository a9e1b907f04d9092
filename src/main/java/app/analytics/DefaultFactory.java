package app.analytics;

public final class DefaultFactory implements Uf.a_2 {
    
    
    public DefaultFactory() {}
    
    @Override
    public final Object invoke() {
        return new mf.m_2();
    }
}
