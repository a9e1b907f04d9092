/*
 * Two constant integer arrays, named as attribute sets for transitions and constraints.
 */
package layout;

public final class StyleableIds {

    public static final int[] TRANSITION_ATTRS = {2130969248, 2130969730};

    public static final int[] CONSTRAINT_ATTRS = {16842931, 2130969262, 2130969263, 2130969264, 2130969313, 2130969327, 2130969328};
}
