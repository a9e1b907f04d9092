/*
 * Selects behaviour by kind. With kind 1, apply maps its input through the media helpers; with any
 * other kind it ignores the input and returns Boolean.TRUE. invoke casts to H1.b_2 for kind 0 and
 * to Q5.b_2 otherwise. The event constructors fix kind at 0 or 2 and keep none of their arguments.
 */
package app.cue;

import androidx.arch.core.util.Function;

public final class FunctionAdapter implements A1.o_2.a_2, c8.f_2, G6.p_2.a_2, Function {
    public final int kind;

    public FunctionAdapter(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                return media.F_2.k(media.K_2.a(((N1.u_2) obj).g().b, new N1.T_2()));
            default:
                Void ignored = (Void) obj;
                return Boolean.TRUE;
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((H1.b_2) obj).getClass();
                return;
            default:
                ((Q5.b_2) obj).getClass();
                return;
        }
    }

    public FunctionAdapter(H1.b_2.a_2 event, N1.q_2 info, N1.t_2 data) {
        this.kind = 0;
    }

    public FunctionAdapter(Q5.b_2.a_2 event) {
        this.kind = 2;
    }
}
