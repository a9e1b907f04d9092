package Uf;

import kotlin.jvm.functions.Function0;

/**
 * The name R8 gave Kotlin's Function0 in the code: a callback without arguments.
 */
public interface a_2<R> extends Function0<R> {
}
