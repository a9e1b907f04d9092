/*
 * Holds a list update for observers: items, an empty flag and a mode.
 */
package intruder;

import java.util.ArrayList;

public final class IntruderListResult {
   public int mode;
   public boolean empty = false;
   public ArrayList items;
}
