package app.functions;

import kotlin.jvm.functions.Function0;

/** The name R8 gave Kotlin's Function0 in these files: a task without arguments that yields a value. */
public interface Supplier extends Function0<Object> {
}
