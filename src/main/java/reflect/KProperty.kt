package reflect

/**
 * A property that can also be invoked as a function from its receiver to its value.
 */
public interface KProperty<T, V> : KMutableProperty<T, V>, KPropertyCore<V>
