/*
 * Adapts two activity result handlers to one Kotlin Function1 by the index fixed at construction.
 * Index 0 passes a List to SimilarActivity.handleListResult, and any other index passes a kotlin
 * Pair to PrivacyBrowserActivity.handleResult. The target and the argument must match the chosen
 * branch, or the casts throw ClassCastException.
 */
package activity.delegates;

import com.talvelor.browser.home.PrivacyBrowserActivity;
import com.talvelor.bases.component.activitys.ViewModelActivity;
import com.talvelor.clean.similar.SimilarActivity;

import kotlin.Pair;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ActivityResultHandler implements Function1 {
    public final int index;

    public final ViewModelActivity target;

    public ActivityResultHandler(ViewModelActivity viewModelActivity, int i
    ) {
        this.index = i;
        this.target = viewModelActivity;
    }

    @Override // Function1
    public final Object invoke(Object invoke) {
        switch (this.index) {
            case 0:
            return SimilarActivity.handleListResult(
                        (SimilarActivity) this.target,
                        (List) invoke);
            default:
                return PrivacyBrowserActivity.handleResult(
                        (PrivacyBrowserActivity) this.target,
                        (Pair) invoke);
        }
    }
}
