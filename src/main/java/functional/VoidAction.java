package functional;

/**
 * 无入参与返回的 运行接口
 */
public interface VoidAction {
    /**
     * Callback with no argument and no result, run for its effect.
     */
    void execute();
}
