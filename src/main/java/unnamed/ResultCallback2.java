package unnamed;

/**
 * 常用结果回调结构
 *
 * @param <T> 结果值类型
 */
public interface ResultCallback2<T> {

    /**
     * 结果回调
     *
     * @param t 结果
     */
    void onResult(T t);
}
