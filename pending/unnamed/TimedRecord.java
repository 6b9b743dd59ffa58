package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TimedRecord extends AdInfoStore {
    public static final int LOAD_MODE_4 = 4;
    public static final int LOAD_MODE_1 = 1;
    public static final int SHOW_MODE_4 = 4;
    public static final int LOAD_MODE_3 = 3;
    public static final int LOAD_MODE_2 = 2;
    public static final int SHOW_MODE_3 = 3;
    public static final int LOAD_MODE_0 = 0;
    public static final int SHOW_MODE_2 = 2;
    public static final int SHOW_MODE_1 = 1;
    public static final int CACHE_MODE_2 = 2;
    public static final int CACHE_MODE_4 = 4;
    public static final int PRIORITY_LEVEL_2 = 2;
    public static final int PRIORITY_LEVEL_4 = 4;
    public static final int CACHE_MODE_3 = 3;
    public static final int CACHE_MODE_1 = 1;
    public static final int SHOW_MODE_0 = 0;
    public static final int PRIORITY_LEVEL_1 = 1;
    public static final int SOURCE_KIND_1 = 1;
    public static final int PRIORITY_LEVEL_3 = 3;
    public static final int NO_VALUE = -1;
    public static final int CACHE_MODE_0 = 0;
    public static final int SOURCE_KIND_2 = 2;
    public static final String KEY_POSITION = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_POSITION_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_POSITION_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_POSITION_TYPE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_POSITION_TYPE_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_STRATEGY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_STRATEGY_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_CROWD = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_MODULE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_VIRTUAL_POSITION = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_VIRTUAL_POSITION_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_MODULE_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_LIMIT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_CACHE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_REASON = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private int adStyle;
    private String adSource;
    private long createTime;
    private Boolean crowdFlag;
    private String adPlatform;
    private String subtitle;
    private String groupName;
    private String stgName;
    private List<String> items;
    private int loadCount;
    private String adId;
    private String channel;
    private boolean loaded;
    private int showCount;
    @Deprecated
    private String legacyCode;
    private int clickCount;
    private String description;
    private boolean ready;
    private String sessionId;
    private String traceId;
    private int autoStrategyType;
    private double price;
    private int timeout;
    private long updateTime;
    private String sceneId;
    private String title;
    private String extra;
    private Double ecpm;
    private boolean cached;
    private Boolean enabledFlag;
    private String moduleName;
    private int retryCount;
    private int priority;
    private String positionCode;
    private double bidPrice;
    private String version;
    private String productId;
    private String userGroup;
    private boolean configEnabled;
    private String label;
    private Boolean preloadFlag;
    private String testGroup;
    private JSONObject extraJson;
    private String adUnitName;
    private String platformName;
    private String sdkVersion;
    private String strategyId;
    private String strategyName;
    private String taskId;
    private String device;
    private long loadTime;
    private int maxRetry;
    private String placement;
    private String bucketId;
    private int interval;
    private String bucketName;
    private int status;
    private String pageName;
    private long expireTime;
    private String fromPage;
    private String entrance;
    private String address;
    private int rank;
    private String reason;
    private int strategyIndex;
    private String remark;
    private Double predictedEcpm;
    private boolean enabled;
    private int position;
    private String subject;
    private String tag;
    private Long deadline;
    private String adPosName;
    private int width;
    private String styleId;
    private long requestTime;
    private String styleName;
    private String crowdSource;
    private String templateId;
    private String templateName;
    private long showTime;
    private String sourceName;
    private String source;
    private String configVersion;
    private String errorMessage;
    private boolean open;
    private List<String> tags;
    private long cacheTime;
    private double floorPrice;
    private String cacheKey;
    private String groupId;
    private int height;
    private String planId;
    private String planName;
    private int orientation;
    private double weight;
    private String extraInfo;
    private long lastShowTime = -1L;
    private double minEcpm = -1.0;
    private double maxEcpm = -1.0;
    private double targetEcpm = -1.0;
    private double ratio = -1.0;
    private int showLimit = 0;
    private int ecpmLimit = Integer.MAX_VALUE;
    private int sortOrder = -1;
    private int strategyPriority = -1;
    private Boolean activeFlag = null;
    private boolean featureEnabled = FeatureSwitch.isEnabled();

    public static TimedRecord createFromBean(PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        TimedRecord timedRecord = new TimedRecord();
        timedRecord.setPlacementId(bean.getCpAdPosId());
        timedRecord.setAdUnitId(bean.getVAdPosId());
        timedRecord.setAdType(bean.getVadPosName());
        timedRecord.setPackageName(bean.getAdPosName());
        timedRecord.setErrorCode(bean.getAdPositionType());
        timedRecord.setRequestId(bean.getAdPositionTypeName());
        timedRecord.setSubject(bean.getStgId());
        timedRecord.setStgName(bean.getStgName());
        timedRecord.setSource(bean.getCrowdId());
        timedRecord.setAddress(bean.getModuleId());
        timedRecord.setModuleName(bean.getModuleName());
        timedRecord.setEcpmLimit(bean.getEcpmLimit());
        timedRecord.setShowLimit(bean.getShowLimit());
        timedRecord.setEnabled(bean.isConfigFromCache());
        timedRecord.setUrl(bean.getUseLocalStgReason());
        timedRecord.setOpen(bean.isAlgStrategy());
        timedRecord.serialize(bean.getPredictEcpmMap());
        timedRecord.setDevice(bean.getPredictId());
        timedRecord.setAutoStrategyType(bean.getAutoStrategyType());
        timedRecord.setPriority3(bean.getAutoStrategyType());

        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520401L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return timedRecord;
    }


    public void setReady(boolean ready) {
        long startTime = System.currentTimeMillis();
        this.ready = ready;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdPosName(String adPosName) {
        long startTime = System.currentTimeMillis();
        this.adPosName = adPosName;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520401L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSortOrder(int sortOrder) {
        long startTime = System.currentTimeMillis();
        this.sortOrder = sortOrder;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = this.enabled;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTitle6() {
        long startTime = System.currentTimeMillis();
        String result = this.title;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setSubtitle(String subtitle) {
        long startTime = System.currentTimeMillis();
        this.subtitle = subtitle;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520401L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public String getLegacyCode() {
        long startTime = System.currentTimeMillis();
        String result = this.legacyCode;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdPosName() {
        long startTime = System.currentTimeMillis();
        String result = this.adPosName;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520401L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public double getRatio() {
        long startTime = System.currentTimeMillis();
        double result = this.ratio;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setEnabledFlag(Boolean enabledFlag) {
        long startTime = System.currentTimeMillis();
        this.enabledFlag = enabledFlag;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWeight(double weight) {
        long startTime = System.currentTimeMillis();
        this.weight = weight;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520401L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSource() {
        long startTime = System.currentTimeMillis();
        String result = this.source;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        String result = this.sourceName;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setDescription3(String description) {
        long startTime = System.currentTimeMillis();
        this.description = description;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStgName(String stgName) {
        long startTime = System.currentTimeMillis();
        this.stgName = stgName;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShowLimit(int showLimit) {
        long startTime = System.currentTimeMillis();
        this.showLimit = showLimit;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRank() {
        long startTime = System.currentTimeMillis();
        int result = this.rank;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPlacement() {
        long startTime = System.currentTimeMillis();
        String result = this.placement;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setCrowdFlag(Boolean crowdFlag) {
        long startTime = System.currentTimeMillis();
        this.crowdFlag = crowdFlag;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        int result = this.retryCount;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setEcpmLimit(int ecpmLimit) {
        long startTime = System.currentTimeMillis();
        this.ecpmLimit = ecpmLimit;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getGroupName() {
        long startTime = System.currentTimeMillis();
        String result = this.groupName;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520401L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        long startTime = System.currentTimeMillis();
        this.autoStrategyType = autoStrategyType;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setModuleName(String moduleName) {
        long startTime = System.currentTimeMillis();
        this.moduleName = moduleName;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdUnitId9() {
        long startTime = System.currentTimeMillis();
        String result = this.adUnitName;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setStrategyIndex(int strategyIndex) {
        long startTime = System.currentTimeMillis();
        this.strategyIndex = strategyIndex;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
