/*
 * Mutable holder for two plain strings, extra and url.
 */
package unnamed;

/**
 * 首页启动参数
 */
public class LaunchParams {
    public String extra;
    public String url;
}
