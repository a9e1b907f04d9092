package Gf;

import kotlin.Unit;

/**
 * The name R8 gave Kotlin's Unit in the code; a is its only value.
 */
public final class q_2 {

    public static final Unit a = Unit.INSTANCE;

    private q_2() {
    }
}
