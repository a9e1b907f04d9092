package functional;

/**
 * 泛型单入参 无返回的运行接口
 */
public interface Consumer<T> {
    /**
     * Callback that takes one value and returns nothing.
     */
    void accept(T t);
}
