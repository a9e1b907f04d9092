package app.listeners;

import com.talvelor.clean.removejunk.RemoveJunkActivity;

/**
 * Accepts a Long and ignores it. A non-Long argument fails the cast.
 */
public final class RemoveJunkLongCallback implements Uf.l_2 {
    @Override
    public final Object invoke(Object obj) {
        ((Long) obj).longValue();
        int i = RemoveJunkActivity.UNSET_FLAG;
        return Gf.q_2.a;
    }
}
