/*
 * Callback for a load's outcome, through success or error, with no arguments.
 */
package unnamed;

public interface LoadListener2 {

    /**
     * 加载成功
     */
    void success();

    /**
     * 加载失败
     */
    void error();
}
