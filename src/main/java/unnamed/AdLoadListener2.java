/*
 * Callback contract that reports how an ad load ended: success with its result, an error with a
 * cause string, or cancellation.
 */
package unnamed;

public interface AdLoadListener2 {
    String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 广告加载成功
     *
     * @param ad 广告载体
     */
    void onSuccess(AdLoadResult ad);

    /**
     * 广告加载失败
     */
    void onError(String cause);
    
    /**
     * 广告加载取消
     */
    void onCancel();
}
