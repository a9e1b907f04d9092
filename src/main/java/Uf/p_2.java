package Uf;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments (kotlin's Function2, under the name R8 gave it): invoke(first, second).
 */
public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
}
