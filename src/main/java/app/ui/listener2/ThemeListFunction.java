/*
 * Kotlin one-argument function whose kind picks the job. Kind 0 casts the value to a List,
 * refreshes ThemeListActivity's vpAdapter with it when that adapter exists, and returns Unit. Any
 * other kind casts target to mh_2 and the value to Zg_2, and returns whatever mh_2.a gives.
 */
package app.ui.listener2;

import com.inmobi.media.Zg_2;
import com.inmobi.media.mh_2;
import app.recycler.BaseListAdapter;
import com.talvelor.applock.theme.ThemeListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ThemeListFunction implements Function1 {
    public final int kind;
    public final Object target;

    public ThemeListFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                BaseListAdapter baseListAdapter = ((ThemeListActivity) this.target).vpAdapter;
                if (baseListAdapter != null) {
                    baseListAdapter.refreshAllData(list);
                }
                return Unit.INSTANCE;
            default:
                return mh_2.a((mh_2) this.target, (Zg_2) obj);
        }
    }
}
