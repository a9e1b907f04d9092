package c1;

import android.widget.OverScroller;

/**
 * Holds the OverScroller that runs a drag selection's auto-scroll.
 */
public final class h_2 {
    public OverScroller a;
}
