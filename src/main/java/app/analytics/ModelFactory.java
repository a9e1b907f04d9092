package app.analytics;

public final class ModelFactory implements Uf.a_2 {
    
    public ModelFactory() {}
    
    @Override
    public final Object invoke() {
        return new mf.m_2();
    }
}
