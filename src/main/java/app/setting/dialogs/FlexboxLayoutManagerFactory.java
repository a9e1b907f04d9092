package app.setting.dialogs;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.inmobi.media.Ql;
import com.talvelor.setting.global.dialog.RequestFeatureDialog;
import kotlin.jvm.functions.Function0;

public final class FlexboxLayoutManagerFactory implements Function0 {
    public final int kind; public final Object owner;
    public FlexboxLayoutManagerFactory(Object owner, int kind){ this.kind=kind; this.owner=owner; }
    /**
     * Kind 0 returns a FlexboxLayoutManager on the RequestFeatureDialog's context, laid out in rows.
     * Any other kind returns Ql.n on a Ql owner.
     */
    @Override public final Object invoke(){ Object owner=this.owner;
        switch(kind){ case 0: { var dialog=(RequestFeatureDialog)owner;
            final boolean pendingPrompt = RequestFeatureDialog.pendingPrompt;
            FlexboxLayoutManager manager = new FlexboxLayoutManager(dialog.context); manager.setFlexDirection(FlexDirection.ROW); return manager; }
        default: return Ql.n((Ql)owner); }
    }
}
