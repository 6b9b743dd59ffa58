package unnamed;

/**
 * 可释放资源接口
 */
public interface Releasable {

    /**
     * 释放资源
     */
    void release();

    /**
     * 取消操作
     */
    void cancel();
}
