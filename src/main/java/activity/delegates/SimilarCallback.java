package activity.delegates;

import Uf.p_2;

import com.talvelor.clean.similar.SimilarActivity;

public final class SimilarCallback implements p_2 {
    public final SimilarActivity activity;

    public SimilarCallback(SimilarActivity similarActivity) {
        this.activity = similarActivity;
    }

    @Override // Uf.p_2
    public final Object invoke(Object invoke, Object invoke2) {
        return SimilarActivity.handleItemChecked(
                this.activity,
                ((Integer) invoke).intValue(),
                ((Boolean) invoke2).booleanValue());
    }
}
