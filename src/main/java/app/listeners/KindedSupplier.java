/*
 * Supplies a value on demand with no stored target. Kind 0 returns a random Integer, and any other
 * kind posts a refresh event and returns Unit.
 */
package app.listeners;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.clean.removejunk.CleanLoadingActivity;
import app.gallery.ui.BaseVaultFilesActivity;

public final class KindedSupplier implements kotlin.jvm.functions.Function0 {

    // Selects which of the shared suppliers this instance performs.
    public final int kind;

    public KindedSupplier(int i) {
        kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
        case 0:
            // nextInt(40, 70) excludes the upper bound, so results run from 40 to 69.
            return Integer.valueOf(kotlin.random.Random.Default.nextInt(40, 70));
        default:
            LiveEventBus.get("refresh", String.class).post("refresh");
            return kotlin.Unit.INSTANCE;
        }
    }
}
