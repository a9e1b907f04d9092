/*
 * A one-argument function bound to an activity, with the type picking the work. Type 0 forwards a
 * Boolean to onFlagResult and returns its result. Any other type treats the target as a
 * MoveToActivity and the argument as an ImageBean.
 */
package app.bridge;

import com.talvelor.bases.component.activitys.BaseActivity;
import com.talvelor.browser.home.PrivacyBrowserActivity;
import com.talvelor.gallery.vault.MoveToActivity;

import gallery.bean.ImageBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BrowserMoveFunction implements Function1 {
    public final int type;
    public final BaseActivity target;

    public BrowserMoveFunction(BaseActivity baseActivity, int i) {
        this.type = i;
        this.target = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseActivity baseActivity = this.target;
        switch (this.type) {
            case 0:
                return PrivacyBrowserActivity.onFlagResult((PrivacyBrowserActivity) baseActivity, (Boolean) obj);
            default:
                // the picked folder (null = none) becomes the move's destination
                MoveToActivity.Companion.updateConfirmState((MoveToActivity) baseActivity, (ImageBean) obj);
                // Function1 must return a value, so the update branch returns Kotlin's Unit.
                return Unit.INSTANCE;
        }
    }
}
