package functions;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 as these files name it: a task without arguments that yields a value. */
public interface Supplier extends Function0<Object> {
}
