/*
 * Makes a Callable2 returning V without adding any members of its own.
 */
package reflect

public interface KPropertyCore<V> : Callable2<V>
