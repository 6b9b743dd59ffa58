/*
 * Singleton that builds the AdConfig4 used for ad loading and caches it. It also turns a
 * LogSwitches object into the LogConfigE categories stored in that config. The first buildAdLoader
 * call combines the context, requestId, extraFlag and logSwitches from its AdRequestParams with
 * AdConstants5 values and details about the device, channel and app. Every later call returns that
 * same config, whatever parameters it receives. Both getInstance methods return the object created
 * in InstanceHolder.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class LogConfigManager {
    /**
     * Copies InstanceHolder's object, so the outer getInstance and InstanceHolder.getInstance
     * return the same instance.
     */
    private static final LogConfigManager INSTANCE = InstanceHolder.getInstance();
    /**
     * Null until the first buildAdLoader call; nothing in this class clears it afterwards.
     */
    private AdConfig4 cachedBuilder;

    public static class InstanceHolder {
        private static final LogConfigManager INSTANCE = new LogConfigManager();

        private InstanceHolder() {
        }

        public static LogConfigManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Private, so the only instance is the one created inside InstanceHolder.
     */
    private LogConfigManager() {
    }

    /**
     * A null argument falls back to AD_LOAD and AD_SOURCE. Otherwise one entry is added per
     * enabled switch, in the fixed order below. If every switch is false the result is an empty
     * array, not the null-case default. Example: only user tag and ad source enabled gives
     * [USER_TAG, AD_SOURCE].
     */
    private LogConfigE[] resolveLogConfigs(LogSwitches logSwitches) {
        if (logSwitches == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }
        List<LogConfigE> resultList = new ArrayList<>();
        if (logSwitches.isUserTagEnabled()) {
            resultList.add(LogConfigE.USER_TAG);
        }
        if (logSwitches.isAdStatUploadTagEnabled()) {
            resultList.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (logSwitches.isAdStatistLogEnabled()) {
            resultList.add(LogConfigE.AD_STATIST_LOG);
        }
        if (logSwitches.isRecordAdShowCountEnabled()) {
            resultList.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (logSwitches.isAdLoadEnabled()) {
            resultList.add(LogConfigE.AD_LOAD);
        }
        if (logSwitches.isHighEcpmEnabled()) {
            resultList.add(LogConfigE.HIGH_ECPM);
        }
        if (logSwitches.isNetRequestEnabled()) {
            resultList.add(LogConfigE.NET_REQUEST);
        }
        if (logSwitches.isInnerSensorsDataEnabled()) {
            resultList.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (logSwitches.isWindControlEnabled()) {
            resultList.add(LogConfigE.WIND_CONTROL);
        }
        if (logSwitches.isBehaviorEnabled()) {
            resultList.add(LogConfigE.BEHAVIOR);
        }
        if (logSwitches.isAdSourceEnabled()) {
            resultList.add(LogConfigE.AD_SOURCE);
        }
        if (logSwitches.isPushEnabled()) {
            resultList.add(LogConfigE.PUSH);
        }
        if (logSwitches.isAdLoaderInterceptEnabled()) {
            resultList.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        // A zero-length array argument lets toArray allocate one sized exactly to the list.
        return resultList.toArray(new LogConfigE[0]);
    }

    public static LogConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only the first call's context, requestId, extraFlag and logSwitches are used. A later call
     * with a different requestId still receives the config built from the first request.
     */
    public AdConfig4 buildAdLoader(@NonNull AdRequestParams adRequestParams) {
        if (cachedBuilder == null) {
            // Platform is 0 when isPrefixDefault is true, else 2 when isCustomPrefix is true, else
            // 1. The poll interval value is passed to both setPollInterval and setPollIntervalKey.
            // Logging is forced on regardless of FeatureFlags.isLogEnabled. Channel state is 1 for
            // an allowed channel, otherwise 0. The component-version lambda defers that lookup
            // until the supplier is invoked.
            cachedBuilder = AdConfig4.builder()
                    .setContext(adRequestParams.context)
                    .setPlatform(DeviceInfoHelper2.isPrefixDefault() ? 0 : DeviceInfoHelper2.isCustomPrefix() ? 2 : 1)
                    .setPageSize(AdConstants5.pageSize)
                    .setMaxRetry(AdConstants5.maxRetry)
                    .setPollInterval(AdConstants5.pollInterval)
                    .setPollIntervalKey(AdConstants5.pollInterval)
                    .setAppName(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ))
                    .setCurrency(AdConstants5.currency)
                    .setChannel(ApkChannelReader2.getChannel(AppHelper.getApplication()))
                    .setFileSize(AdConstants5.fileSize)
                    .setMaxDuration(AdConstants5.maxDuration)
                    .setSdkVersionCode(AdConstants5.sdkVersionCode)
                    .setAppLabel(AppHelper.getApplication().getResources().getString(R.string.app_name))
                    .setComponentSupplier(() -> ComponentManager.Companion.getInstance().getProvider().getVersion())
                    .setAppVersion(AdConstants5.appVersion)
                    .setPlacementId(AdConstants5.placementId)
                    .setCreativeId(AdConstants5.creativeId)
                    .setReportUrl(AdConstants5.reportUrl)
                    .setIconUrl(AdConstants5.iconUrl)
                    .setTitleText(AdConstants5.titleText)
                    .setLandingUrl(AdConstants5.landingUrl)
                    .setCacheTtl(AdConstants5.cacheTtl)
                    .setMetaData(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )))
                    .setDeepLink(AdConstants5.deepLink)
                    .setAdSource(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ))
                    .setRequestId(adRequestParams.requestId)
                    .setDebug(FeatureFlags.isDebugEnabled())
                    .setLogEnabled(true)
                    .setEventHandler(WhitelistEventHandler.class)
                    .setNotBlocked(ChannelFilter.isNotBlocked())
                    .setChannelState(ChannelFilter.isAllowedChannel() ? 1 : 0)
                    .setAdCount(0)
                    .setWhiteList(ChannelFilter.getWhiteList())
                    .setExtraOptions(new ExtraOptions())
                    .setExtraFlag(adRequestParams.extraFlag)
                    .setModelCode(ChannelChecker.getModelCode(AppHelper.getApplication()))
                    .setModelName(ChannelChecker.getModelName())
                    .setLogConfigs(resolveLogConfigs(adRequestParams.logSwitches))
                    .build();
        }
        // Returns the cached instance, so any state the caller changes on it is shared with every
        // later caller.
        return cachedBuilder;
    }
}
