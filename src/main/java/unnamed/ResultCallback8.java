/*
 * Receives one AdConfigBean result through its single method.
 */
package unnamed;

/**
 * 用户状态配置的结果回调（带状态码的 AdConfigBean）。
 */
public interface ResultCallback8 {
    void onResult(AdConfigBean data);
}
