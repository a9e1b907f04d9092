package app.functions;

/** The name R8 gave Kotlin's Function1 in these files: a task that takes one argument and yields a value. */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
