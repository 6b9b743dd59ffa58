/*
 * Mutable parameters for a paged load: mode, items, loading and finished flags, error and status
 * codes, level, page index and size, and a timestamp. Optional title, URL and enabled overrides
 * sit on top of these. resolveEnabled gives a non-null enableOverride precedence over enabled.
 * ResultCode lists the request outcome values.
 */
package unnamed;

import java.util.List;

/**
 * 拉取参数
 */
public class LoadParams {
    /**
     * 模式
     */
    public LoadMode mode;
    /**
     * 条目列表
     */
    public List<String> items;
    /**
     * 是否已经加载
     */
    public boolean loading;
    /**
     * 是否结束（拉取下一页内容）
     */
    public boolean finished;
    /**
     * 错误码
     */
    public int errorCode;

    /**
     * 请求状态码（见 ResultCode；离线为 -2）
     */
    public int statusCode;

    /**
     * 等级
     */
    public int level;

    /**
     * 第几页
     */
    public int pageIndex;
    /**
     * 每页条目个数
     */
    public int pageSize = 1;

    /**
     * 时间戳
     */
    public long timestamp;

    /**
     * 是否激活
     */
    public boolean enabled = true;
    /**
     * 覆盖标题
     */
    public String title;
    /**
     * 覆盖Url
     */
    public String url;
    /**
     * 覆盖可用状态
     */
    public Boolean enableOverride;

    /**
     * 获取可用状态
     *
     * @return 是否可用
     */
    public boolean resolveEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // A non-null override wins even when false. Example: enabled true with enableOverride
        // FALSE returns false, while a null override falls back to enabled, which defaults to
        // true.
        if (enableOverride != null) {
            boolean override = enableOverride;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709535520457L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return override;
        }
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 结果码
     */
    public interface ResultCode {

        /**
         * 成功
         */
        int SUCCESS = 200;
        /**
         * 错误
         */
        int ERROR = -1;
        /**
         * 超时
         */
        int TIMEOUT = 500;
        /**
         * 取消
         */
        int CANCELLED = -2;

    }
}
