package unnamed;

/**
 * 广告 SDK 单例 {@link AdSdk} 的基类
 */
public abstract class AdSdkBase {
}
