/*
 * A Callable2-based type that can also be invoked as a function from T to V, and adds a
 * parameterless set().
 */
package reflect

import kotlin.jvm.functions.Function1

public interface KMutableProperty<T, V> : KPropertyCore<V>, Function1<T, V> {
    public fun set()
}
