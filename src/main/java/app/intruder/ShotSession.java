package app.intruder;

import model.IntruderItem;

import java.util.ArrayList;

/**
 * Single shared instance. Both lists start empty and are final, so they are never replaced.
 */
public final class ShotSession {
    public static final ShotSession instance = new ShotSession();

    public IntruderItem sessionConfig;
    public final ArrayList pendingShots;
    public final ArrayList savedShots;

    public ShotSession() {
        this.pendingShots = new ArrayList();
        this.savedShots = new ArrayList();
    }
}
