package activity.delegates;

import Gf.q_2;

import com.inmobi.media.gi;
import com.talvelor.clean.similar.SimilarActivity;

import Yf.c_2;

import Uf.a_2;

public final class LazyValueSupplier implements a_2 {
    public final int index;

    public LazyValueSupplier(int i) {
        this.index = i;
    }

    @Override // Uf.a_2
    public final Object invoke() {
        switch (this.index) {
            // Index 0 boxes c_2.b.c(25, 40), index 1 returns q_2.a, and any other index returns
            // gi.f().
            case 0:
            int i = SimilarActivity.DEFAULT_VALUE;
            return Integer.valueOf(c_2.b.c(25, 40));
            case 1:
            return q_2.a;
            default:
                return gi.f();
        }
    }
}
