package app.analytics;

public final class BlankFactory implements Uf.a_2<app.flutter.channel.AdRequestParams> {
    
    public BlankFactory() {}
    
    @Override
    public final app.flutter.channel.AdRequestParams invoke() {
        return new mf.m_2();
    }
}
