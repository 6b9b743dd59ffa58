/*
 * Declares the device and app facts a module implementation must supply, and derives a second set
 * of getters from them as default methods. An implementation therefore only fills in the abstract
 * methods. Most defaults forward to one abstract method under another name. A few read
 * process-wide state from AppBootstrap, AdConstants5 or DeviceInfo2 instead of the instance. Four
 * privacy switches, isAndroidIdDisabled, isImeiDisabled, useFixedDeviceId and shouldSkipUpload,
 * all derive from isPrivacyAgreed, so that one answer flips them together.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

import java.util.List;

/**
 * 设备/应用信息模块(经 {@link ModuleRegistry#getModule(Class)} 获取; 实现: DeviceInfoProvider).
 * 默认方法是同一信息的其他叫法, 由抽象方法推出.
 */
public interface DeviceInfo extends AppProvider {

    int getConfigVersion();

    boolean isConfigMissing();

    String getDefaultText();

    String getConfigValue();

    boolean isInitPending();

    boolean isPrivacyAgreed();

    String getChannel();

    JSONObject buildInfoJson();

    String fetchDeviceId();

    boolean isSessionActive();

    boolean isNotConfigured();

    String getDeviceId();

    int getSDKVersionCode();

    String getRegion();

    boolean isConfigEnabled();

    List<String> getPendingList();

    void reportEvent(String event, JSONObject params);

    String getAppKey();

    void bindContext(Context context, String message);

    String getProcessName();

    String getRegionCode();

    boolean isDebug();

    String getCountry();

    Class<? extends AdProvider> getActivityClass();

    int getAppVersionCode();

    String getUserId();

    String getSessionToken();

    boolean isPolicyAgreed();

    String getAppVersion();

    void storeParams(JSONObject params);

    int getStatusCode();

    String getReservedValue();

    /** 事件分发者实现类, 同 {@link #getActivityClass()} */
    default Class<? extends AdProvider> getProviderClass() {
        return getActivityClass();
    }

    /** 未取得 SDK 参数时模块视为停用 */
    default boolean isDisabled() {
        return isConfigMissing();
    }

    /** 上报错误信息, 同 {@link #storeParams(JSONObject)} */
    default void reportError(JSONObject params) {
        storeParams(params);
    }

    /** 运行环境: 0 默认接口, 1 测试接口, 2 自定义接口 */
    default int getRunMode() {
        // Without an app config the run mode falls back to 0.
        AdConfig4 config = AppBootstrap.getAppConfig();
        return config == null ? 0 : config.getPlatform();
    }

    default String getImeiOrIdfa() {
        // getImeiOrIdfa forwards to fetchDeviceId, while getDeviceToken forwards to getDeviceId;
        // these are two separate abstract methods and may return different values.
        return fetchDeviceId();
    }

    default String getDeviceToken() {
        return getDeviceId();
    }

    default String getOs() {
        return "android";
    }

    /**
     * getAlternateTag and getPresetTag make the same ANDROID_ID read on the context inherited from
     * AppProvider, so both return the same value.
     */
    default String getAlternateTag() {
        return DeviceInfo2.getAndroidId(getContext());
    }

    default String getPresetTag() {
        return DeviceInfo2.getAndroidId(getContext());
    }

    /** 用户同意隐私政策前不读取 ANDROID_ID */
    default boolean isAndroidIdDisabled() {
        return !isPrivacyAgreed();
    }

    /** 用户同意隐私政策前(或 Android 10 起)不读取 IMEI */
    default boolean isImeiDisabled() {
        return !isPrivacyAgreed() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** 用户同意隐私政策前使用固定的设备标识 */
    default boolean useFixedDeviceId() {
        return !isPrivacyAgreed();
    }

    /** 宿主未配置自定义设备标识 */
    default String getCustomDeviceId() {
        return null;
    }

    default String getDeviceIdKey() {
        return getDefaultText();
    }

    default boolean shouldSkipUpload() {
        return !isPrivacyAgreed();
    }

    /**
     * getState and getExtraFlag both forward to getStatusCode.
     */
    default int getState() {
        return getStatusCode();
    }

    default int getConsentState() {
        // This maps isPolicyAgreed, not isPrivacyAgreed, to 1 when agreed and 0 otherwise.
        return isPolicyAgreed() ? 1 : 0;
    }

    /** SIM 卡状态(TelephonyManager.SIM_STATE_*) */
    default int getSimState() {
        Context context = getContext();
        // A null context or a missing telephony service yields SIM_STATE_UNKNOWN instead of
        // throwing.
        TelephonyManager tm = context == null ? null
                : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? TelephonyManager.SIM_STATE_UNKNOWN : tm.getSimState();
    }

    default List<String> getOps() {
        return getPendingList();
    }

    default String getProductId() {
        return AppBootstrap.getProductId();
    }

    default int getVersionCode() {
        return getAppVersionCode();
    }

    default String getVersionName() {
        return getAppVersion();
    }

    default String getSdkVersionName() {
        // The SDK version code is returned as decimal text, so 312 becomes "312".
        return String.valueOf(getSDKVersionCode());
    }

    default String getSubChannel() {
        return getConfigValue();
    }

    /** OAID */
    default String getSecondaryId() {
        // Like getExtraTag, this reads AppBootstrap's shared tag store, not this instance.
        return AppBootstrap.getTagStore().getOaid();
    }

    /** 设备指纹查询 id */
    default String getExtraTag() {
        return AppBootstrap.getTagStore().getSharedStore();
    }

    default String getExtraInfo() {
        return getReservedValue();
    }

    /** 请求签名的 HMAC 密钥 */
    default String getAppSecret() {
        return AdConstants5.appSecret;
    }

    /** 请求签名 id(签名时再加密) */
    default String getEncryptedSecret() {
        return AdConstants5.appKey;
    }

    default int getExtraFlag() {
        return getStatusCode();
    }
}
