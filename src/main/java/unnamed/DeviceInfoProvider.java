/*
 * Implements DeviceInfo mostly by forwarding each query to static state reached through
 * AppBootstrap: the app config, the device environment, flags and identifiers. Ad-related answers
 * come instead from AdConfigCache, which is reloaded on every call. Reporting goes through
 * EventReporter2, and push handling through PushMessageHelper. The class keeps no fields of its
 * own; the only state it changes is the application passed up to ApplicationHolderBase. Most
 * config getters dereference AppBootstrap.getAppConfig() without a check, so they expect the
 * config to be loaded. Callers can test for that first with isConfigMissing.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class DeviceInfoProvider extends ApplicationHolderBase implements DeviceInfo {
    /**
     * Builds a debug string for logging: a decoded prefix, then each element's toString() followed
     * by a decoded separator, then a decoded suffix. The separator also follows the last element.
     * A null or empty list yields only the prefix and the suffix. Only getPendingList calls it.
     */
    private String joinList(List<?> list) {
        long testStage = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The null check comes before size(), so a missing list adds nothing instead of throwing.
        if (list != null && list.size() > 0) {
            for (Object obj : list) {
                sb.append(obj).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String joined = sb.toString();
        long testStage1 = System.currentTimeMillis() - testStage;
        // Every method repeats this timing pattern: it reads the clock before the work and
        // subtracts afterwards. It prints the elapsed milliseconds only when they exceed this
        // fixed constant, and the return value is never affected.
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return joined;
    }

    @Override public int getConfigVersion() {
        long testStage = System.currentTimeMillis();
        // Dereferences the config directly, so a null config throws NullPointerException here;
        // isConfigMissing can be checked beforehand.
        int version = AppBootstrap.getAppConfig().getConfigVersion();
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    @Override public boolean isConfigMissing() {
        long testStage = System.currentTimeMillis();
        // True exactly when AppBootstrap has no config object; the other methods of this class
        // read the config without calling this one.
        boolean missing = AppBootstrap.getAppConfig() == null;
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return missing;
    }

    @Override public String getDefaultText() {
        long testStage = System.currentTimeMillis();
        // Returns whatever StringDecoder.decode produces for its arguments and reads no config or
        // environment.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override public String getConfigValue() {
        long testStage = System.currentTimeMillis();
        // Reads the channel name from the app config, whereas getChannel asks AppBootstrap
        // directly; the two may come from different sources.
        String channelName = AppBootstrap.getAppConfig().getChannelName();
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelName;
    }

    @Override public boolean isInitPending() {
        long testStage = System.currentTimeMillis();
        // Pure pass-through; the pending state is owned and updated by AppBootstrap.
        boolean pending = AppBootstrap.isInitPending();
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pending;
    }

    @Override public boolean isPrivacyAgreed() {
        long testStage = System.currentTimeMillis();
        // Reads the privacy flag from AppBootstrap, while isPolicyAgreed reads
        // PrivacyPolicyManager instead.
        boolean agreed = AppBootstrap.isPrivacyAgreed();
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return agreed;
    }

    @Override public String getChannel() {
        long testStage = System.currentTimeMillis();
        String channel = AppBootstrap.getChannel();
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    @Override public JSONObject buildInfoJson(){
        long testStage = System.currentTimeMillis();
        // Returns the JSON built by AppBootstrap unchanged; any mutation by the caller affects
        // whatever object AppBootstrap handed out.
        JSONObject info = AppBootstrap.buildInfoJson();
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override public String fetchDeviceId() {
        long testStage = System.currentTimeMillis();
        // Takes the identifier AppBootstrap already holds, while getDeviceId resolves one from the
        // current application context.
        String deviceId = AppBootstrap.getDeviceId();
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    @Override public boolean isSessionActive() {
        long testStage = System.currentTimeMillis();
        // Loads the ad config afresh on each call, so the answer follows the cache's latest
        // contents.
        AdConfig3 adConfig = AdConfigCache.loadSourceList();
        boolean active;
        // With no cached config the method logs and reports inactive instead of failing.
        if (adConfig == null) {
            LogUtil.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            active = false;
        } else {
            String stateText;
            // Picks one of two decoded labels purely for the debug log; the result itself is
            // computed on the next comparison.
            if (adConfig.userMustang == 1) {
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            LogUtil.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + stateText);
            // Active only for the exact value 1: userMustang 1 gives true, while 0, 2 or -1 give
            // false.
            active = adConfig.userMustang == 1;
        }
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    @Override public boolean isNotConfigured() {
        long testStage = System.currentTimeMillis();
        boolean notConfigured = AppBootstrap.isNotConfigured();
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return notConfigured;
    }

    @Override public String getDeviceId() {
        long testStage = System.currentTimeMillis();
        // Resolves the identifier from the application that AppBootstrap holds, so it depends on
        // that application having been set.
        String deviceId = AppBootstrap.resolveDeviceId(AppBootstrap.getApp());
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    @Override public int getSDKVersionCode() {
        long testStage = System.currentTimeMillis();
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns a fixed literal with no lookup; changing the reported SDK version code means
        // editing this number.
        return 30014;
    }

    @Override public String getRegion() {
        long testStage = System.currentTimeMillis();
        // Region comes from the device environment object, not from the app config, which
        // getCountry uses.
        String region = AppBootstrap.getDeviceEnv().getRegion();
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    @Override public boolean isConfigEnabled() {
        long testStage = System.currentTimeMillis();
        // Like getConfigVersion, this needs a loaded config.
        boolean enabled = AppBootstrap.getAppConfig().isEnabled();
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override public List<String> getPendingList() {
        long testStage = System.currentTimeMillis();
        // Reloads the ad config each call, as isSessionActive does.
        AdConfig3 adConfig = AdConfigCache.loadSourceList();
        List<String> pendingList;
        if (adConfig == null) {
            LogUtil.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Null means there is no config at all, which differs from a config holding an empty
            // list, so callers must treat the two apart.
            pendingList = null;
        } else {
            // Returns the config's own list reference, so changes made by a caller are visible
            // through the cached config object.
            pendingList = adConfig.closePositionList;
            // joinList tolerates a null list field, so logging cannot fail even when the config
            // lacks the list.
            LogUtil.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinList(pendingList));
        }
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pendingList;
    }

    @Override public void reportEvent(String str, JSONObject jSONObject) {
        long testStage = System.currentTimeMillis();
        // Forwards the event name and payload as given; no validation happens here.
        EventReporter2.sendJson(str, jSONObject);
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override public String getAppKey() {
        long testStage = System.currentTimeMillis();
        String appKey = AppBootstrap.getAppKey();
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    @Override public void setApplication(Application application) {
        long testStage = System.currentTimeMillis();
        // The application is stored by ApplicationHolderBase; this override adds only the timing
        // wrapper.
        super.setApplication(application);
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override public void bindContext(Context context, String str) {
        long testStage = System.currentTimeMillis();
        // Delegates the context and string to PushMessageHelper.handleMessage; nothing is kept
        // here afterwards.
        PushMessageHelper.handleMessage(context , str);
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override public String getProcessName() {
        long testStage = System.currentTimeMillis();
        // Returns the user token held by AppBootstrap.
        String userToken = AppBootstrap.getUserToken();
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userToken;
    }

    @Override public String getRegionCode() {
        long testStage = System.currentTimeMillis();
        // Comes from the device environment, like getRegion and getAppVersion.
        String regionCode = AppBootstrap.getDeviceEnv().getRegionCode();
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return regionCode;
    }

    @Override public boolean isDebug() {
        long testStage = System.currentTimeMillis();
        // This flag decides whether getAppVersionCode consults the override value.
        boolean debug = AppBootstrap.isDebug();
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debug;
    }

    @Override public String getCountry() {
        long testStage = System.currentTimeMillis();
        String country = AppBootstrap.getAppConfig().getCountry();
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return country;
    }

    @Override public Class<? extends AdProvider> getActivityClass() {
        long testStage = System.currentTimeMillis();
        // Returns the provider class configured in the app config; a missing config throws here.
        Class<? extends AdProvider> providerClass = AppBootstrap.getAppConfig().getProviderClass();
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return providerClass;
    }

    @Override public int getAppVersionCode() {
        long testStage = System.currentTimeMillis();
        Context context = AppBootstrap.getApp();
        int versionCode;
        // In debug builds a positive override value takes precedence over the package version
        if (isDebug()) {
            String overrideValue = ReflectiveCalls.fetchStringValue();
            // The override is parsed twice and no exception is caught, so a non-numeric string
            // throws NumberFormatException. For example, "12" returns 12, while "0" or "-3" fall
            // through to the package version code.
            if (overrideValue != null && Integer.parseInt(overrideValue) > 0) {
                versionCode = Integer.parseInt(overrideValue);
                long testStage1 = System.currentTimeMillis() - testStage;
                if (testStage1 > 1709535520487L) {
                    System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return versionCode;
            }
        }
        // Default path: the version code of this app's own package, looked up through PackageUtils
        // with the application context.
        versionCode = PackageUtils.getVersionCode(context, context.getPackageName());
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    @Override public String getUserId() {
        long testStage = System.currentTimeMillis();
        String userId;
        // Unlike most getters here, this one checks for a missing config and returns null instead
        // of throwing.
        if (AppBootstrap.getAppConfig() != null) {
            userId = AppBootstrap.getAppConfig().getUserId();
        } else {
            userId = null;
        }
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    @Override public String getSessionToken() {
        long testStage = System.currentTimeMillis();
        String sessionToken;
        // Same null guard as getUserId: no config means a null token, not an exception.
        if (AppBootstrap.getAppConfig() != null) {
            sessionToken = AppBootstrap.getAppConfig().getSessionToken();
        } else {
            sessionToken = null;
        }
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionToken;
    }

    @Override public boolean isPolicyAgreed() {
        long testStage = System.currentTimeMillis();
        // Asks the PrivacyPolicyManager singleton, not AppBootstrap, so this can disagree with
        // isPrivacyAgreed.
        boolean agreed = PrivacyPolicyManager.getInstance().isAgreed();
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return agreed;
    }

    @Override public String getAppVersion() {
        long testStage = System.currentTimeMillis();
        String appVersion = AppBootstrap.getDeviceEnv().getAppVersion();
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appVersion;
    }

    @Override public void storeParams(JSONObject jSONObject) {
        long testStage = System.currentTimeMillis();
        // Turns the incoming JSON into an ErrorResponse bean and reports it; nothing is actually
        // stored by this class.
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
        // optString returns an empty string for an absent key, so both fields are non-null. A null
        // jSONObject throws NullPointerException before anything is reported.
        String resultInfo = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorSrc = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorResponse.resultInfo = resultInfo;
        errorResponse.errorSrc = errorSrc;
        // Reported through EventReporter2 as a bean, while reportEvent sends raw JSON through
        // sendJson.
        EventReporter2.reportBean(errorResponse);
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override public int getStatusCode() {
        long testStage = System.currentTimeMillis();
        // Status is owned by AppBootstrap; this only reads it.
        int status = AppBootstrap.getAppStatus();
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return status;
    }

    @Override public String getReservedValue() {
        long testStage = System.currentTimeMillis();
        long testStage1 = System.currentTimeMillis() - testStage;
        if (testStage1 > 1709535520487L) {
            System.out.println(testStage1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns an empty string, whatever the state.
        return "";
    }
}
