/*
 * Hides the search UI of the app-hiding screen when it receives the value 256. Null and every
 * other value are ignored, and it always returns Unit.
 */
package app.hide;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.talvelor.applock.hideapp.guide.SelectAppHideActivity;

public final class HideStateCallback implements Function1 {
    public final SelectAppHideActivity activity;

    public HideStateCallback(SelectAppHideActivity selectAppHideActivity) {
        this.activity = selectAppHideActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        if (num != null && num.intValue() == 256) {
            this.activity.showSearch(false);
        }
        return Unit.INSTANCE;
    }
}
