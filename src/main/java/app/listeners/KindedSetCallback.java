package app.listeners;

import com.talvelor.clean.databinding.CleanActivityRemoveJunkBinding;
import com.talvelor.clean.removejunk.RemoveJunkActivity;

/**
 * Kind 0 expects a RemoveJunkActivity target and sets its progress bar; other kinds do nothing.
 */
public final class KindedSetCallback implements kotlin.jvm.functions.Function1 {

    // Selects which of the shared callbacks this instance performs.
    public final int kind;
    public final Object target;

    public KindedSetCallback(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object _obj = target;
        switch (kind) {
        case 0:
            ((CleanActivityRemoveJunkBinding) ((RemoveJunkActivity) _obj).getMViewBinding()).progressBar.setProgress(((Integer) obj).intValue());
            return kotlin.Unit.INSTANCE;
        }
        return kotlin.Unit.INSTANCE;
    }
}
