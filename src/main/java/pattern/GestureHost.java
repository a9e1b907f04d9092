package pattern;

import java.util.ArrayList;

/**
 * What a pattern view reports to while the user draws: the start of a drawing, the finished
 * pattern (cell indexes 0 to 8, row by row, in drawing order), and whether a new dot gives
 * haptic feedback.
 */
public interface GestureHost {
    void onStarted();

    void onPatternChanged(ArrayList<Integer> pattern);

    boolean isTouchEnabled();
}
