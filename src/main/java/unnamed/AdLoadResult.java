package unnamed;

/**
 * WeChat user profile from a WeChat authorisation (WeChatAuthHelper), as the account server takes it.
 */
public class AdLoadResult {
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
}
