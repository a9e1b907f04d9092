package app.setting.dialogs;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.inmobi.media.Ql;
import com.talvelor.setting.global.dialog.RequestFeatureDialog;
import kotlin.jvm.functions.Function0;

/**
 * Supplies a layout manager on demand. Kind 0 builds a LinearLayoutManager on the request-feature
 * dialog's context; any other kind returns Ql.j for a Ql owner.
 */
public final class LinearLayoutManagerFactory implements Function0 {
    public final int kind; public final Object owner;
    public LinearLayoutManagerFactory(Object owner, int kind){ this.kind=kind; this.owner=owner; }
    @Override public final Object invoke(){ Object owner=this.owner;
        switch(kind){ case 0: { var dialog=(RequestFeatureDialog)owner;
            // Orientation 0 is horizontal, and false keeps the items in normal rather than
            // reversed order.
            final boolean pendingPrompt = RequestFeatureDialog.pendingPrompt; return new LinearLayoutManager(dialog.context, 0, false); }
        default: return Ql.j((Ql)owner); }
    }
}
