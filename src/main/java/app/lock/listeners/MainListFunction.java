/*
 * Forwards a loaded list to one of two activities by kind: kind 0 goes to
 * CustomUnlockTimeMainActivity.onDataLoaded with a List, and any other kind goes to
 * HiddenAppsActivity.refreshAppList with an ArrayList. The call's result is returned.
 */
package app.lock.listeners;

import com.talvelor.applock.customlock.CustomUnlockTimeMainActivity;
import com.talvelor.applock.hideapp.main.HiddenAppsActivity;
import com.talvelor.bases.component.activitys.ViewModelActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class MainListFunction implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ViewModelActivity activity;

    public /* synthetic */ MainListFunction(ViewModelActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The held activity and the argument must both match the kind, or a cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return CustomUnlockTimeMainActivity.onDataLoaded((CustomUnlockTimeMainActivity) activity, (List) obj);
            default:
                return HiddenAppsActivity.refreshAppList((HiddenAppsActivity) activity, (ArrayList) obj);
        }
    }
}
