package app.lock.listeners;

import com.talvelor.applock.customlock.CustomUnlockTimeSelectAppActivity;
import com.talvelor.applock.hideapp.main.HideAppMainActivity;
import com.talvelor.applock.theme.ThemeDetailActivity;
import com.talvelor.bases.component.activitys.ViewModelActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class ListResultFunction implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ViewModelActivity activity;

    public /* synthetic */ ListResultFunction(ViewModelActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 needs a CustomUnlockTimeSelectAppActivity with a List, 1 a ThemeDetailActivity
        // with a kotlin.Pair, and any other kind a HideAppMainActivity with an ArrayList. A mismatch
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                CustomUnlockTimeSelectAppActivity.applyAppList((CustomUnlockTimeSelectAppActivity) activity, (List) obj);
                break;

            case 1:
                ThemeDetailActivity.onThemeListLoaded((ThemeDetailActivity) activity, (Pair) obj);
                break;

            default:
                HideAppMainActivity.updateIconsRow((HideAppMainActivity) activity, (ArrayList) obj);
        }
        return Unit.INSTANCE;
    }
}
