package app.analytics;

public final class InvokeCallback implements mf.b_2.d_2 {

    public final Uf.a_2 action;

    public InvokeCallback(Uf.a_2 action) {
        this.action = action;
    }

    @Override
    public final void c(Object obj) {
        action.invoke();
    }
}
