package app.task;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Base of the vault's file task helpers (MediaTrashManager): what they share once a change to the
 * vault is done.
 */
public abstract class BaseTaskRunner {

    /** Tells every open vault screen (home, folders, recycle bin) that the vault changed. */
    public static void refresh() {
        LiveEventBus.get("refresh", String.class).post("");
    }
}
