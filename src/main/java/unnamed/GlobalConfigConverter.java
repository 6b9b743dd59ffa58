/*
 * Converts protobuf ad-configuration responses into the app's plain model objects.
 * toGlobalAdConfig turns a GlobalConfigBeanPb.Resp into an AdConfig3, and toPositionConfigBean
 * turns an AdConfigProto.AdConfigResp into a PositionConfigBean. Each public entry point copies
 * scalar fields directly and hands nested messages and repeated fields to private static helpers,
 * some of which call further helpers. Impression limits call the platform-limit converter, and
 * request-frequency settings call the high-price recycle converter. Every method returns null for
 * a null argument, and the class keeps no state, so the calls need no particular order.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless static converter. Only toGlobalAdConfig and toPositionConfigBean are public. Every
 * other method is a private step that one of those two reaches.
 */
public class GlobalConfigConverter {
    /**
     * Reads only the risk eCPM value of the RiskShowVo and wraps it in a new RiskEcpmConfig. A
     * null message yields null, not a config with a default eCPM.
     */
    private static AdConfig3.RiskEcpmConfig convertRiskEcpm(GlobalConfigBeanPb.RiskShowVo pb) {
        long startTime = System.currentTimeMillis();
        if (pb == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520228L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig3.RiskEcpmConfig riskEcpmConfig = new AdConfig3.RiskEcpmConfig();
        riskEcpmConfig.riskEcpm = pb.getRiskEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520228L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return riskEcpmConfig;
    }

    /**
     * Builds one ConfigItem per PlatformLimitVO, copying its bidding, platform and time limits in
     * input order. Duplicate entries stay as separate items. An empty input list gives an empty
     * list, while a null input gives null, so callers must tell the two apart.
     */
    private static List<AdConfig3.ConfigItem> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> pb) {
        long startTime = System.currentTimeMillis();
        if (pb == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.ConfigItem> platformLimits = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO limitVo : pb) {
            AdConfig3.ConfigItem platformLimit = new AdConfig3.ConfigItem();
            platformLimit.limitedBidding = limitVo.getLimitedBidding();
            platformLimit.limitedPlatform = limitVo.getLimitedPlatform();
            platformLimit.limitedTime = limitVo.getLimitedTime();
            platformLimits.add(platformLimit);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformLimits;
    }

    /**
     * Produces one ConfigGroup per ImpressionLimitVO, holding the position type and that entry's
     * converted platform limits. For example, two limit entries with three platform limits each
     * become two groups, each owning a new list of three ConfigItems.
     */
    private static List<AdConfig3.ConfigGroup> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> pb) {
        long startTime = System.currentTimeMillis();
        if (pb == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.ConfigGroup> impressionLimits = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO limitVo : pb) {
            AdConfig3.ConfigGroup impressionLimit = new AdConfig3.ConfigGroup();
            impressionLimit.adPositionType = limitVo.getAdPositionType();
            // Every group gets its own list built by convertPlatformLimits, so groups never share
            // ConfigItem instances.
            impressionLimit.platformLimits = convertPlatformLimits(limitVo.getPlatformLimitsList());
            impressionLimits.add(impressionLimit);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return impressionLimits;
    }

    /**
     * Pairs each recycle field's eCPM with its position type in a FloorRule, keeping input order.
     * convertAdReqFreqConfig uses the result as the high-price unshown recycle rules.
     */
    private static List<AdConfig3.FloorRule> convertHighPriceRecycleFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> pb) {
        long startTime = System.currentTimeMillis();
        if (pb == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.FloorRule> floorRules = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField field : pb) {
            AdConfig3.FloorRule floorRule = new AdConfig3.FloorRule();
            floorRule.ecpm = field.getEcpm();
            floorRule.positionType = field.getPositionType();
            floorRules.add(floorRule);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520228L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return floorRules;
    }

    /**
     * Builds the configuration for a single ad position. String fields are copied only when
     * TextUtils.isEmpty is false, which treats both null and "" as empty, so a blank value in the
     * message leaves the bean's own default in place. Most numeric and boolean fields are copied
     * unconditionally. Module id and fill target are the exceptions handled below.
     */
    public static PositionConfigBean toPositionConfigBean(AdConfigProto.AdConfigResp pb) {
        long startTime = System.currentTimeMillis();
        if (pb == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean adConfigBean = new PositionConfigBean();
        // Regular rule configs and bid configs below go through the same convertAdRuleConfig. When
        // a list is empty the setter is skipped entirely, so the bean keeps whatever value it had
        // instead of receiving an empty list.
        if (pb.getConfigsList() != null && pb.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> configs = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig item : pb.getConfigsList()) {
                PositionConfigBean.PositionConfigItem pbItem = convertAdRuleConfig(item);
                configs.add(pbItem);
            }
            adConfigBean.setAdConfig(configs);
        }
        adConfigBean.setAdPositionType(pb.getAdPositionType());
        if (!TextUtils.isEmpty(pb.getAdPositionTypeName())) {
            adConfigBean.setAdPositionTypeName(pb.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(pb.getAdPosName())) {
            adConfigBean.setAdPosName(pb.getAdPosName());
        }
        // The crowd id fills the audience id here and is stored again as the crowd id further
        // down, so both bean fields carry the same value.
        if (!TextUtils.isEmpty(pb.getCrowdId())) {
            adConfigBean.setAudienceId(pb.getCrowdId());
        }
        if (pb.getBidConfigsList() != null && pb.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> bidAdConfig = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig item : pb.getBidConfigsList()) {
                PositionConfigBean.PositionConfigItem pbItem = convertAdRuleConfig(item);
                bidAdConfig.add(pbItem);
            }
            adConfigBean.setBidConfigs(bidAdConfig);
        }
        // The bean's cache-empty auto-push flag takes cacheAfterShow, and the next line's
        // cache-not-empty auto-bidding flag takes priceRatioStatus. These pairings exist only
        // here, so renaming either side means updating them.
        adConfigBean.setCacheEmptyAutoPush(pb.getCacheAfterShow());
        adConfigBean.setCacheNotEmptyAutoBidding(pb.getPriceRatioStatus());
        if (!TextUtils.isEmpty(pb.getCpAdPosId())) {
            adConfigBean.setCpAdPosId(pb.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(pb.getCrowdId())) {
            adConfigBean.setCrowdId(pb.getCrowdId());
        }
        adConfigBean.setEnableCache(pb.getSupportCacheStatus());
        adConfigBean.setEnableCacheHighEcpmAdPool(pb.getHighStatus());
        // The cast narrows the message value to int. If the source is a long, values above
        // Integer.MAX_VALUE wrap, for example 2147483648 becomes -2147483648.
        adConfigBean.setIntervalTime((int) pb.getIntervalTime());
        if (pb.getLimitAdIdList_2() != null && pb.getLimitAdIdList_2().size() > 0) {
            // Copying into a new ArrayList gives the bean its own list, so later edits to it leave
            // the message's list untouched. The limit-platform list below is handled the same way.
            adConfigBean.setLimitAdId(new ArrayList<>(pb.getLimitAdIdList_2()));
        }
        if (pb.getLimitPlatformList_2() != null && pb.getLimitPlatformList_2().size() > 0) {
            adConfigBean.setLimitPlatform(new ArrayList<>(pb.getLimitPlatformList_2()));
        }
        if (!TextUtils.isEmpty(pb.getLimitStg())) {
            adConfigBean.setLimitStg(pb.getLimitStg());
        }
        // A module id of 0 counts as unset and is skipped. Any other value is stored as its
        // decimal string, so 42 becomes "42".
        if (pb.getModuleId() != 0) {
            adConfigBean.setModuleId(String.valueOf(pb.getModuleId()));
        }
        if (!TextUtils.isEmpty(pb.getModuleName())) {
            adConfigBean.setModuleName(pb.getModuleName());
        }
        adConfigBean.setMuted(pb.getMuted());
        if (!TextUtils.isEmpty(pb.getStgId())) {
            adConfigBean.setStgId(pb.getStgId());
        }
        if (!TextUtils.isEmpty(pb.getStgName())) {
            adConfigBean.setStgName(pb.getStgName());
        }
        adConfigBean.setUsePreStg(pb.getUsePreStg());
        if (!TextUtils.isEmpty(pb.getVrAdPosId())) {
            adConfigBean.setVAdPosId(pb.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(pb.getVrAdPosName())) {
            adConfigBean.setVadPosName(pb.getVrAdPosName());
        }
        adConfigBean.setAlgStrategy(pb.getAlgStrategy());
        // The predicted-eCPM map is copied into a fresh HashMap only when it has at least one
        // entry. Otherwise the setter is never called.
        if (pb.getPredictEcpmMapMap() != null && pb.getPredictEcpmMapCount() > 0) {
            adConfigBean.setPredictEcpmMap(new HashMap<>(pb.getPredictEcpmMapMap()));
        }
        adConfigBean.setPredictId(pb.getPredictId());
        // The fill target is clamped to at least 1. A message value of 0 or -2 becomes 1, while 3
        // stays 3.
        adConfigBean.setFillAdTargetNum(Math.max(1, pb.getFillAdTargetNum()));
        adConfigBean.setBidEcpmLimit(pb.getBidShowTargetEcpm());
        adConfigBean.setAutoStrategyType(pb.getStrategyAudienceType());
        adConfigBean.setAutoStrategyId(pb.getAutoStrategyId());
        adConfigBean.setIp(pb.getIp());
        adConfigBean.setBidStrategyType(pb.getRealTimeBidType());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfigBean;
    }

    /**
     * Copies the per-platform parallel request counts: four named platforms plus one shared count
     * for every other platform. A null message yields a null config rather than zero counts.
     */
    private static AdConfig3.WaterfallParallelConfig convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel pb) {
        long startTime = System.currentTimeMillis();
        if (pb == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520228L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig3.WaterfallParallelConfig waterfallParallelConfig = new AdConfig3.WaterfallParallelConfig();
        waterfallParallelConfig.csjParallelNum = pb.getCsjParallelNum();
        waterfallParallelConfig.gdtParallelNum = pb.getGdtParallelNum();
        waterfallParallelConfig.baiduParallelNum = pb.getBaiduParallelNum();
        waterfallParallelConfig.ksParallelNum = pb.getKsParallelNum();
        waterfallParallelConfig.elsePlatformParallelNum = pb.getElsePlatformParallelNum();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520228L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return waterfallParallelConfig;
    }

    /**
     * Assembles the app-wide ad configuration. Scalars are copied as-is, and each nested message
     * or repeated field goes to its converter. A null nested result from any helper simply leaves
     * that AdConfig3 field null. A failure in convertPositionAdTypeConfigs propagates out of this
     * method, and no partial config is returned.
     */
    public static AdConfig3 toGlobalAdConfig(GlobalConfigBeanPb.Resp pb) {
        long startTime = System.currentTimeMillis();
        if (pb == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig3 resp = new AdConfig3();
        resp.appSourceConfig = pb.getAppSourceConfig();
        resp.userMustang = pb.getUserMustang();
        resp.projectId = pb.getProjectId();
        // String.valueOf stores both prices in Java's default text form of the message's numeric
        // type, so readers of wiPrice and faPrice must parse them back.
        resp.wiPrice = String.valueOf(pb.getWiPrice());
        resp.faPrice = String.valueOf(pb.getFaPrice());
        resp.uploadRate = pb.getUploadRate();
        // These three lists are assigned directly, not copied, so AdConfig3 holds the same list
        // objects the getters return, unlike the ArrayList copies made in toPositionConfigBean.
        resp.uploadMissPositionList = pb.getUploadMissPositionList_2();
        resp.closePositionList = pb.getClosePositionListList_2();
        resp.filterEventList = pb.getFilterEventListList_2();
        resp.bidCacheTime = pb.getBidCacheTime();
        resp.positionAdTypeConfigs = convertPositionAdTypeConfigs(pb.getPositionAdTypeConfigsList());
        resp.impressionLimits = convertImpressionLimits(pb.getImpressionLimitsList());
        resp.adReqFreqConfig = convertAdReqFreqConfig(pb.getAdReqFreqConfigDto());
        // Base and high pools share convertPoolConfigs, so the two lists come out with identical
        // structure and differ only in their source entries.
        resp.basePoolConfigs = convertPoolConfigs(pb.getBasePoolConfigListList());
        resp.highPoolConfigs = convertPoolConfigs(pb.getHighPoolConfigListList());
        resp.ip = pb.getIp();
        resp.ksMediaId = pb.getKsMediaId();
        resp.riskShowEcpm = convertRiskEcpm(pb.getRiskShowEcpm());
        resp.waterfallDropNum = pb.getWaterfallDropNum();
        resp.waterfallParallel = convertWaterfallParallel(pb.getWaterfallParallelNum());
        resp.bidCacheLimit = pb.getBidCacheLimit();
        resp.waterfallDropNum = pb.getWaterfallDropNum();
        resp.waterfallParallel = convertWaterfallParallel(pb.getWaterfallParallelNum());
        // In debug builds the finished config is serialized to JSON and logged on a background
        // thread. The lambda captures resp, so serialization can run after this method has
        // returned. If the caller changes the object right away, the log may show those later
        // changes.
        if (AppBootstrap.isDebug()) {
            ThreadPoolManager.executeInBackground(() -> {
                long lambdaStart = System.currentTimeMillis();
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(resp));
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if (lambdaElapsed > 1709535520228L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resp;
    }

    /**
     * Converts per-ad-type timing settings. The ad type arrives as a string and is parsed to int.
     * Expire and over times are copied only when positive, so 0 or a negative value keeps the
     * model's default.
     */
    private static List<AdConfig3.PositionAdTypeConfig> convertPositionAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> pb) {
        long startTime = System.currentTimeMillis();
        if (pb == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.PositionAdTypeConfig> adTypeConfigs = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig item : pb) {
            AdConfig3.PositionAdTypeConfig item1 = ((AdConfig3.PositionAdTypeConfig) null).newInstance();
            try {
                // A non-numeric ad type such as "abc" throws NumberFormatException. It is rethrown
                // wrapped in a RuntimeException, which discards the list built so far and aborts
                // the whole toGlobalAdConfig call.
                item1.adType = Integer.parseInt(item.getAdType());
            } catch (NumberFormatException e) {
                RuntimeException wrapped = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520227L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw wrapped;
            }
            // Only strictly positive values overwrite the field. An expire time of 0 is treated as
            // absent rather than as "expires immediately", and over time follows the same rule.
            if (item.getExpireTime() > 0) {
                item1.expireTime = item.getExpireTime();
            }
            if (item.getOverTime() > 0) {
                item1.overTime = item.getOverTime();
            }
            adTypeConfigs.add(item1);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTypeConfigs;
    }


    /**
     * Maps one rule config into a PositionConfigItem. Ad id, name, platform and type name are set
     * only when non-empty, and ad style only when non-zero. Ordering and price fields change names
     * on the way: outSort becomes the priority, inSort becomes the weight, and ecpm becomes the
     * third-party eCPM. Code that sorts or prices by these bean fields depends on that mapping.
     */
    private static PositionConfigBean.PositionConfigItem convertAdRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig pb) {
        long startTime = System.currentTimeMillis();
        if (pb == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem adRuleConfig = new PositionConfigBean.PositionConfigItem();
        if (!TextUtils.isEmpty(pb.getAdId())) {
            adRuleConfig.setAdId(pb.getAdId());
        }
        if (!TextUtils.isEmpty(pb.getAdName())) {
            adRuleConfig.setAdName(pb.getAdName());
        }
        if (!TextUtils.isEmpty(pb.getAdPlatform())) {
            adRuleConfig.setAdPlatform(pb.getAdPlatform());
        }
        if (pb.getAdStyle() != 0) {
            adRuleConfig.setAdStyle(pb.getAdStyle());
        }
        adRuleConfig.setAdType(pb.getAdType());
        if (!TextUtils.isEmpty(pb.getAdTypeName())) {
            adRuleConfig.setAdTypeName(pb.getAdTypeName());
        }
        adRuleConfig.setOpenShare(pb.getOpenShare());
        adRuleConfig.setPriorityS(pb.getOutSort());
        adRuleConfig.setProperty(pb.getProperty());
        adRuleConfig.setRevealEcpm(pb.getRevealEcpm());
        adRuleConfig.setShakeStatus(pb.getShakeStatus());
        adRuleConfig.setThirdEcpm(pb.getEcpm());
        adRuleConfig.setUseIcon(pb.getUseIcon());
        adRuleConfig.setWeightL(pb.getInSort());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRuleConfig;
    }

    /**
     * Builds the request-frequency and cache settings. The high-price recycle list is converted by
     * convertHighPriceRecycleFields, and the other values are copied directly.
     */
    private static AdConfig3.AdSettings convertAdReqFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto pb) {
        long startTime = System.currentTimeMillis();
        if (pb == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig3.AdSettings adSettings = new AdConfig3.AdSettings();
        adSettings.fillSkipRate = pb.getFillSkipRate();
        // The fill audience list is always copied into a new ArrayList, even when empty, so the
        // field holds a list owned by AdSettings.
        adSettings.fillAudienceList = new ArrayList<>(pb.getFillAudienceList_2());
        adSettings.freqTime = pb.getFreqTime();
        adSettings.freqAdIdCeil = pb.getFreqAdIdCeil();
        adSettings.shareEcpm = pb.getShareEcpm();
        adSettings.shareStatus = pb.getShareStatus();
        adSettings.mergeStatus = pb.getMergeStatus();
        adSettings.firstUnshowRecycleStatus = pb.getFirstUnshowRecycleStatus();
        adSettings.highPriceUnShowRecycleFields = convertHighPriceRecycleFields(pb.getHighPriceUnShowRecycleFieldsList());
        adSettings.highPriceCacheTime = pb.getHighPriceCacheTime();
        adSettings.highPriceBackendNotify = pb.getHighPriceBackendNotify();
        adSettings.highPriceUnshowRecycleStatus = pb.getHighPriceUnshowRecycleStatus();
        adSettings.bidCacheStatus = pb.getBidCacheStatus();
        // The unused share-pool position list is set only when its count is positive. With no
        // entries the field keeps its default instead of becoming an empty list.
        if (pb.getUnusedSharePoolPositionListCount() > 0) {
            adSettings.unusedSharePoolPositionList = new ArrayList<>(pb.getUnusedSharePoolPositionListList_2());
        }
        adSettings.clientBid = pb.getClientBid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSettings;
    }

    /**
     * Turns each pool config into a PositionRule holding its ad type, pool id and position ids.
     * toGlobalAdConfig calls it for both the base pools and the high pools, preserving input
     * order.
     */
    private static List<AdConfig3.PositionRule> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> pb) {
        long startTime = System.currentTimeMillis();
        if (pb == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520228L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig3.PositionRule> poolConfigs = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig item : pb) {
            AdConfig3.PositionRule poolConfig = new AdConfig3.PositionRule();
            poolConfig.adType = item.getAdType();
            poolConfig.poolId = item.getPoolId();
            // The position id list is assigned directly, not copied, so the rule shares the list
            // object returned by the getter.
            poolConfig.positionIdList = item.getPositionIdList_2();
            poolConfigs.add(poolConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520228L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return poolConfigs;
    }
}
