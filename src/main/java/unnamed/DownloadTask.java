package unnamed;

/**
 * EventBus event with the result of a WeChat payment (WxPayHelper.postResult): state = result code, url = message.
 */
public class DownloadTask {
    /**
     * Payment result code as posted by WxPayHelper.postResult.
     */
    public int state;
    /**
     * Carries the result message, despite its name.
     */
    public String url;
}
