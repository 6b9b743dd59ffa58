package unnamed;

/**
 * WeChat user profile from a WeChat authorisation (WeChatAuthHelper), as the account server takes it;
 * also the bind record AccountApiClient.requestWithFullParams posts (type, name, source, id, extra, status, code).
 */
public class AdLoadResult {
    /**
     * Public fields with no checks; any string may be null.
     */
    public String openId;
    public String unionId;
    public String nickname;
    public String gender;
    public String language;
    public String city;
    public String province;
    public String country;
    public String headImgUrl;
    public String accessToken;
    public String refreshToken;
    public String type;
    public String name;
    public String source;
    public String id;
    public String extra;
    /**
     * Primitive ints: an unset status or code is 0, the same as a real 0.
     */
    public int status;
    public int code;
}
