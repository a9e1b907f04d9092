/*
 * Converts one input of type T into a result of type R.
 */
package functional;

/**
 * 泛型转换接口
 */
public interface Transform<T, R> {
    R apply(T t);
}
