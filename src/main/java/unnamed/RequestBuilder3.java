/*
 * Holds a single URL string, set through a setter that returns this for chaining.
 */
package unnamed;

/**
 * 检查更新的请求: 地址
 */
public class RequestBuilder3 {
    private String url;

    public RequestBuilder3 setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }
}
