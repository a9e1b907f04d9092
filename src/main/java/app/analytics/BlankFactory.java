package app.analytics;

public final class BlankFactory implements Uf.a_2 {
    
    public BlankFactory() {}
    
    @Override
    public final Object invoke() {
        return new mf.m_2();
    }
}
