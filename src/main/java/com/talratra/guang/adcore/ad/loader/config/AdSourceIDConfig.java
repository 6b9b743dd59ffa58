package com.talratra.guang.adcore.ad.loader.config;

/**
 * The ids one ad network (platform) is started with: app id, app key and secret, and the network's bidding type.
 * Kept per platform key by AdSourceConfigManager (loaded by AdConfigCache), read by AdPlatformRegistry when it
 * initialises the networks.
 */
public class AdSourceIDConfig {

    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    /**
     * Boxed so that an absent bidding type stays null; unboxing it without a check throws
     * NullPointerException.
     */
    public Integer bidType;

    public AdSourceIDConfig() {
    }

    /**
     * Leaves bidType null; set it separately if the network needs one.
     */
    public AdSourceIDConfig(String platform, String appId, String appKey, String appSecret) {
        this.platform = platform;
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    @Override
    public String toString() {
        return "AdSourceIDConfig{platform=" + platform + ", appId=" + appId + ", appKey=" + appKey
                + ", bidType=" + bidType + '}';
    }
}
