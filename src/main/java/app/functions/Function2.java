package app.functions;

/** The name R8 gave Kotlin's Function2 in these files: a task that takes two arguments and yields a value. */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
