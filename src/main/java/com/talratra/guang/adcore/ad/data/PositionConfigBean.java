/*
 * Mutable bean for one position: two lists of sources plus scalar fields, each read or replaced
 * directly by its getter and setter, with no copies or checks. A few setters convert:
 * setMuted(boolean) to 1 or 0, setAlgStrategy(int) to a boolean, and setAudienceId into crowdId.
 * isEmpty looks at both source lists. The nested PositionConfigItem has the same kind of accessors
 * plus getName, getKey, getIdentifier, getTag and getSummary, derived from its fields.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The strategy of one ad position as the ad server sends it: the waterfall (adConfig) and the bidding sources
 * (bidConfigs), each a {@link PositionConfigItem}, and the rules of the position.
 */
public class PositionConfigBean {

    /**
     * Both source lists start empty, but setAdConfig and setBidConfigs accept null, which isEmpty
     * allows for.
     */
    private ArrayList<PositionConfigItem> adConfig = new ArrayList<>();
    private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();
    /**
     * String fields start null until a setter fills them.
     */
    private String stgId;
    private String stgName;
    private String vAdPosId;
    private String vadPosName;
    private String adPosName;
    /**
     * An int that reads 0 when never set; its display name is kept apart in adPositionTypeName.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String crowdId;
    private String cpAdPosId;
    private String moduleId;
    private String moduleName;
    private String adPoolId;
    private String adPoolName;
    private String ip;
    private String limitStg;
    private String useLocalStgReason;
    private String predictId;
    private String autoStrategyId;
    /**
     * Int fields such as this default to 0, so an absent value and an explicit 0 look the same.
     */
    private int autoStrategyType;
    private int showLimit;
    private int fillAdTargetNum;
    private int intervalTime;
    private int bidStrategyType;
    /**
     * Stored as an int; setMuted(boolean) writes 1 or 0 into it.
     */
    private int muted;
    /**
     * Double fields default to 0.0.
     */
    private double ecpmLimit;
    private double bidEcpmLimit;
    /**
     * Boolean fields default to false until set.
     */
    private boolean bidStrategy;
    /**
     * configFromCache and localCacheConfig are separate flags, and nothing here keeps them
     * consistent.
     */
    private boolean configFromCache;
    private boolean localCacheConfig;
    private boolean enableCache;
    private boolean usePreStg;
    /**
     * algStrategy and autoStrategy are independent flags; autoStrategyId and autoStrategyType are
     * set apart from autoStrategy.
     */
    private boolean algStrategy;
    private boolean autoStrategy;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    /**
     * Starts as an empty HashMap. Its values are boxed Double, so an entry can hold null, and
     * unboxing such an entry throws NullPointerException.
     */
    private Map<String, Double> predictEcpmMap = new HashMap<>();
    private boolean enableCacheHighEcpmAdPool;
    /**
     * Both limit lists start empty and are replaced, not merged, by their setters.
     */
    private ArrayList<String> limitAdId = new ArrayList<>();
    private ArrayList<String> limitPlatform = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so adding to it changes this bean.
     */
    public ArrayList<PositionConfigItem> getAdConfig() { return adConfig; }
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) { this.adConfig = adConfig; }
    /**
     * Also the live list; once set to null, isEmpty depends on adConfig alone.
     */
    public ArrayList<PositionConfigItem> getBidConfigs() { return bidConfigs; }
    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) { this.bidConfigs = bidConfigs; }
    public String getStgId() { return stgId; }
    public void setStgId(String stgId) { this.stgId = stgId; }
    public String getStgName() { return stgName; }
    public void setStgName(String stgName) { this.stgName = stgName; }
    /**
     * vAdPosId and vadPosName use different casing, and each accessor pair follows its own field's
     * casing.
     */
    public String getVAdPosId() { return vAdPosId; }
    public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
    public String getVadPosName() { return vadPosName; }
    public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
    public String getAdPosName() { return adPosName; }
    public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
    public int getAdPositionType() { return adPositionType; }
    public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
    /**
     * crowdId is also written by setAudienceId, so whichever of the two runs last wins.
     */
    public String getCrowdId() { return crowdId; }
    public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
    /** The server's crowd id under its other name. */
    public void setAudienceId(String audienceId) { this.crowdId = audienceId; }
    public String getCpAdPosId() { return cpAdPosId; }
    public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
    public String getModuleId() { return moduleId; }
    public void setModuleId(String moduleId) { this.moduleId = moduleId; }
    public String getModuleName() { return moduleName; }
    public void setModuleName(String moduleName) { this.moduleName = moduleName; }
    public String getAdPoolId() { return adPoolId; }
    public void setAdPoolId(String adPoolId) { this.adPoolId = adPoolId; }
    public String getAdPoolName() { return adPoolName; }
    public void setAdPoolName(String adPoolName) { this.adPoolName = adPoolName; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public String getLimitStg() { return limitStg; }
    public void setLimitStg(String limitStg) { this.limitStg = limitStg; }
    public String getUseLocalStgReason() { return useLocalStgReason; }
    public void setUseLocalStgReason(String useLocalStgReason) { this.useLocalStgReason = useLocalStgReason; }
    public String getPredictId() { return predictId; }
    public void setPredictId(String predictId) { this.predictId = predictId; }
    public String getAutoStrategyId() { return autoStrategyId; }
    public void setAutoStrategyId(String autoStrategyId) { this.autoStrategyId = autoStrategyId; }
    public int getAutoStrategyType() { return autoStrategyType; }
    public void setAutoStrategyType(int autoStrategyType) { this.autoStrategyType = autoStrategyType; }
    public int getShowLimit() { return showLimit; }
    /**
     * Any int is accepted, negative values included; this class enforces no limit with it.
     */
    public void setShowLimit(int showLimit) { this.showLimit = showLimit; }
    public int getFillAdTargetNum() { return fillAdTargetNum; }
    public void setFillAdTargetNum(int fillAdTargetNum) { this.fillAdTargetNum = fillAdTargetNum; }
    public int getIntervalTime() { return intervalTime; }
    public void setIntervalTime(int intervalTime) { this.intervalTime = intervalTime; }
    public int getBidStrategyType() { return bidStrategyType; }
    public void setBidStrategyType(int bidStrategyType) { this.bidStrategyType = bidStrategyType; }
    public int getMuted() { return muted; }
    public void setMuted(int muted) { this.muted = muted; }
    /**
     * Overload for a boolean: true stores 1, false stores 0, and getMuted still returns the int.
     */
    public void setMuted(boolean muted) { this.muted = muted ? 1 : 0; }
    public double getEcpmLimit() { return ecpmLimit; }
    /**
     * ecpmLimit and bidEcpmLimit are independent values; neither is checked against the sources'
     * prices here.
     */
    public void setEcpmLimit(double ecpmLimit) { this.ecpmLimit = ecpmLimit; }
    public double getBidEcpmLimit() { return bidEcpmLimit; }
    public void setBidEcpmLimit(double bidEcpmLimit) { this.bidEcpmLimit = bidEcpmLimit; }
    public boolean isBidStrategy() { return bidStrategy; }
    public void setBidStrategy(boolean bidStrategy) { this.bidStrategy = bidStrategy; }
    public boolean isConfigFromCache() { return configFromCache; }
    public void setConfigFromCache(boolean configFromCache) { this.configFromCache = configFromCache; }
    public boolean isLocalCacheConfig() { return localCacheConfig; }
    public void setLocalCacheConfig(boolean localCacheConfig) { this.localCacheConfig = localCacheConfig; }
    public boolean isEnableCache() { return enableCache; }
    public void setEnableCache(boolean enableCache) { this.enableCache = enableCache; }
    public boolean isUsePreStg() { return usePreStg; }
    public void setUsePreStg(boolean usePreStg) { this.usePreStg = usePreStg; }
    public boolean isAlgStrategy() { return algStrategy; }
    public void setAlgStrategy(boolean algStrategy) { this.algStrategy = algStrategy; }
    /**
     * Only 1 becomes true; 0, 2 or -1 all give false.
     */
    public void setAlgStrategy(int algStrategy) { this.algStrategy = algStrategy == 1; }
    public boolean isAutoStrategy() { return autoStrategy; }
    public void setAutoStrategy(boolean autoStrategy) { this.autoStrategy = autoStrategy; }
    public boolean isCacheEmptyAutoPush() { return cacheEmptyAutoPush; }
    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) { this.cacheEmptyAutoPush = cacheEmptyAutoPush; }
    public boolean isCacheNotEmptyAutoBidding() { return cacheNotEmptyAutoBidding; }
    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) { this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding; }
    /**
     * Returns the live map, so a caller's put changes the bean.
     */
    public Map<String, Double> getPredictEcpmMap() { return predictEcpmMap; }
    public void setPredictEcpmMap(Map<String, Double> predictEcpmMap) { this.predictEcpmMap = predictEcpmMap; }
    public boolean isEnableCacheHighEcpmAdPool() { return enableCacheHighEcpmAdPool; }
    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) { this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool; }
    /**
     * A live list, like the other list getters.
     */
    public ArrayList<String> getLimitAdId() { return limitAdId; }
    public void setLimitAdId(ArrayList<String> limitAdId) { this.limitAdId = limitAdId; }
    public ArrayList<String> getLimitPlatform() { return limitPlatform; }
    public void setLimitPlatform(ArrayList<String> limitPlatform) { this.limitPlatform = limitPlatform; }

    /** No waterfall and no bidding source: nothing to load. */
    public boolean isEmpty() {
        // Null and empty count alike. adConfig null with bidConfigs empty gives true; one bid
        // source with an empty waterfall gives false.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /** One ad source of the position: which network, which code id, at what price and rank. */
    public static class PositionConfigItem {
        /**
         * adId and adPlatform together form getKey.
         */
        private String adId;
        private String adPlatform;
        /**
         * Starts at -1, not 0, so a source that never got a type reads -1.
         */
        private int adType = -1;
        private int adPositionType;
        private int adStyle;
        /**
         * A primitive that reads 0.0 until set; getSummary prints it.
         */
        private double ecpmPrice;
        /**
         * Unlike ecpmPrice this is a boxed Double that stays null until set, so a caller unboxing
         * it must check for null first.
         */
        private Double thirdEcpm;
        private int maxShowCount;
        private int priorityS;
        private double weight;
        private String recordShowCountKey;
        private boolean useIcon;
        private String adProductID;
        private String adPositionID;
        /**
         * The source's own int; unlike the position, this class has no boolean overload of
         * setMuted.
         */
        private int muted;
        private int bidStrategyType;
        private String name;
        // the position's settings copied onto each of its sources (ConfigLoader) and the source's own (GlobalConfigConverter)
        private String vAdPosId;
        private String vadPosName;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        private String adPositionTypeName;
        /**
         * These copied fields are separate values, so changing the position's fields later does
         * not update a source.
         */
        private double ecpmLimit;
        private String ip;
        private String autoStrategyId;
        private int autoStrategyType;
        private String adName;
        private String adTypeName;
        private boolean openShare;
        private int property;
        private double revealEcpm;
        private int shakeStatus;
        /**
         * An int kept apart from the double weight field; the two are set independently.
         */
        private int weightL;

        public String getAdId() { return adId; }
        public void setAdId(String adId) { this.adId = adId; }
        public String getAdPlatform() { return adPlatform; }
        public void setAdPlatform(String adPlatform) { this.adPlatform = adPlatform; }
        public int getAdType() { return adType; }
        public void setAdType(int adType) { this.adType = adType; }
        public int getAdPositionType() { return adPositionType; }
        public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
        public int getAdStyle() { return adStyle; }
        public void setAdStyle(int adStyle) { this.adStyle = adStyle; }
        public double getEcpmPrice() { return ecpmPrice; }
        public void setEcpmPrice(double ecpmPrice) { this.ecpmPrice = ecpmPrice; }
        public Double getThirdEcpm() { return thirdEcpm; }
        public void setThirdEcpm(Double thirdEcpm) { this.thirdEcpm = thirdEcpm; }
        public int getMaxShowCount() { return maxShowCount; }
        public void setMaxShowCount(int maxShowCount) { this.maxShowCount = maxShowCount; }
        public int getPriorityS() { return priorityS; }
        public void setPriorityS(int priorityS) { this.priorityS = priorityS; }
        public double getWeight() { return weight; }
        public void setWeight(double weight) { this.weight = weight; }
        public String getRecordShowCountKey() { return recordShowCountKey; }
        public void setRecordShowCountKey(String recordShowCountKey) { this.recordShowCountKey = recordShowCountKey; }
        public boolean isUseIcon() { return useIcon; }
        public void setUseIcon(boolean useIcon) { this.useIcon = useIcon; }
        public String getAdProductID() { return adProductID; }
        public void setAdProductID(String adProductID) { this.adProductID = adProductID; }
        public String getAdPositionID() { return adPositionID; }
        public void setAdPositionID(String adPositionID) { this.adPositionID = adPositionID; }
        public int getMuted() { return muted; }
        public void setMuted(int muted) { this.muted = muted; }
        public int getBidStrategyType() { return bidStrategyType; }
        public void setBidStrategyType(int bidStrategyType) { this.bidStrategyType = bidStrategyType; }
        public String getVAdPosId() { return vAdPosId; }
        public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
        public String getVadPosName() { return vadPosName; }
        public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
        public String getStgId() { return stgId; }
        public void setStgId(String stgId) { this.stgId = stgId; }
        public String getStgName() { return stgName; }
        public void setStgName(String stgName) { this.stgName = stgName; }
        public String getCrowdId() { return crowdId; }
        public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
        public String getModuleId() { return moduleId; }
        public void setModuleId(String moduleId) { this.moduleId = moduleId; }
        public String getModuleName() { return moduleName; }
        public void setModuleName(String moduleName) { this.moduleName = moduleName; }
        public String getCpAdPosId() { return cpAdPosId; }
        public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
        public String getAdPosName() { return adPosName; }
        public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
        public String getAdPositionTypeName() { return adPositionTypeName; }
        public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
        public double getEcpmLimit() { return ecpmLimit; }
        public void setEcpmLimit(double ecpmLimit) { this.ecpmLimit = ecpmLimit; }
        public String getIp() { return ip; }
        public void setIp(String ip) { this.ip = ip; }
        public String getAutoStrategyId() { return autoStrategyId; }
        public void setAutoStrategyId(String autoStrategyId) { this.autoStrategyId = autoStrategyId; }
        public int getAutoStrategyType() { return autoStrategyType; }
        public void setAutoStrategyType(int autoStrategyType) { this.autoStrategyType = autoStrategyType; }
        public String getAdName() { return adName; }
        public void setAdName(String adName) { this.adName = adName; }
        public String getAdTypeName() { return adTypeName; }
        public void setAdTypeName(String adTypeName) { this.adTypeName = adTypeName; }
        public boolean isOpenShare() { return openShare; }
        public void setOpenShare(boolean openShare) { this.openShare = openShare; }
        public int getProperty() { return property; }
        public void setProperty(int property) { this.property = property; }
        public double getRevealEcpm() { return revealEcpm; }
        public void setRevealEcpm(double revealEcpm) { this.revealEcpm = revealEcpm; }
        public int getShakeStatus() { return shakeStatus; }
        public void setShakeStatus(int shakeStatus) { this.shakeStatus = shakeStatus; }
        public int getWeightL() { return weightL; }
        public void setWeightL(int weightL) { this.weightL = weightL; }
        /**
         * Falls back to adPlatform only when name is null; an empty name is returned as is, and
         * both null give null.
         */
        public String getName() { return name != null ? name : adPlatform; }
        public void setName(String name) { this.name = name; }
        /**
         * Joins with an underscore: platform P and id 42 give P_42. A null part prints as null, so
         * a missing id gives P_null.
         */
        public String getKey() { return adPlatform + "_" + adId; }
        /**
         * Same string as getKey, built anew on each call.
         */
        public String getIdentifier() { return getKey(); }
        /**
         * Returns adPositionID as is, null when unset.
         */
        public String getTag() { return adPositionID; }
        /**
         * Spaces separate platform, id and price: P, 42 and 1.5 give P 42 1.5, and a whole price
         * keeps its decimal, 10.0 rather than 10.
         */
        public String getSummary() { return adPlatform + " " + adId + " " + ecpmPrice; }
    }
}
