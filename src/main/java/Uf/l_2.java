package Uf;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument (kotlin's Function1, under the name R8 gave it): invoke(argument).
 */
public interface l_2<P1, R> extends Function1<P1, R> {
}
