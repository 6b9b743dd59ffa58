/*
 * Holds two public final strings as given, with no checks, so either may be null.
 */
package unnamed;

/**
 * 通知渠道参数: 渠道 id 与名称
 */
public class Params {
    public final String channelId;
    public final String channelName;

    public Params(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
