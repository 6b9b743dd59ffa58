/*
 * Carries one ad position's configuration and load timing as a mutable record on top of
 * AdInfoStore. createFromBean copies a PositionConfigBean into it, other code reads and writes it
 * through accessors, and equals, hashCode and toString fold dozens of those accessors into
 * comparisons, hashes and text. Accessor names often differ from the field they touch, so a value
 * written under one name comes back under another: setColor fills the field getFileName returns,
 * and setMode fills the one both getMode and getPriority return. Most methods time their own body
 * on the wall clock and print the span only past a fixed constant. Several methods compute a span
 * from SystemClock.uptimeMillis() or from two stored values, clamp it at zero and return 0 while
 * the start value is 0 or less.
 */
package unnamed;

import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * Extends AdInfoStore, whose setters (setPlacementId, setAdUnitId, setAdType, setPackageName,
 * setErrorCode, setRequestId) take part of a bean's values in createFromBean and in the alias
 * setters near the end. equals and hashCode call the parent's versions first, so parent state
 * counts toward both. The class has no locking, so an instance shared between threads needs
 * outside synchronization for its many writes.
 */
public class TimedRecord extends AdInfoStore {
    /**
     * Several int constants here and further down share values across families. LOAD_MODE_4,
     * SHOW_MODE_4, CACHE_MODE_4 and PRIORITY_LEVEL_4 are all 4, so a stored 4 cannot show which
     * family it came from, and code switching on them must not expect distinct cases.
     */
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
    /**
     * Has the same -1 that status, position, sortOrder, strategyPriority and several other fields
     * start with. Comparing one of those fields with NO_VALUE therefore detects that no setter has
     * written it yet.
     */
    public static final int NO_VALUE = -1;
    public static final int CACHE_MODE_0 = 0;
    public static final int SOURCE_KIND_2 = 2;
    /**
     * Each KEY_ string is produced once, during class initialization, by StringDecoder.decode from
     * two byte arrays. An unchecked exception thrown inside decode would surface as
     * ExceptionInInitializerError the first time TimedRecord is used, and the class would then
     * fail to load on later uses.
     */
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
    /**
     * adStyle and the plain fields that follow start at Java defaults (0, false, null) unless they
     * have an initializer. Many of them are reached only through accessors whose names differ from
     * the field's name.
     */
    private int adStyle;
    /**
     * Written by setDevice, which createFromBean calls with the bean's predict id, and returned by
     * getHost2.
     */
    private String adSource;
    private long createTime;
    /**
     * Nullable Boolean written by setCrowdFlag; null and false are distinct states here.
     */
    private Boolean crowdFlag;
    private String adPlatform;
    private String subtitle;
    private String groupName;
    private String stgName;
    /**
     * Written by setItems and returned by getItems as the same reference, so the caller and this
     * record share one list.
     */
    private List<String> items;
    private int loadCount;
    private String adId;
    private String channel;
    private boolean loaded;
    private int showCount;
    @Deprecated
    private String legacyCode;
    private int clickCount;
    private boolean ready;
    /**
     * No setter in this class writes sessionId or traceId; getSessionId and getTraceId near the
     * end return them.
     */
    private String sessionId;
    private String traceId;
    private int autoStrategyType;
    /**
     * price and bidPrice start at -1.0 rather than Java's 0.0 default, which lets a reader tell
     * "not set" apart from a real zero.
     */
    private double price = -1.0;
    private int timeout;
    private long updateTime;
    private String sceneId;
    private String extra;
    private Double ecpm;
    /**
     * Tri-state flag that stays null until setFlag stores a value. getCached and getCachedFlag
     * both return it, and hashCode adds 43 for it while it is null.
     */
    private Boolean cached = null;
    private Boolean enabledFlag;
    private String moduleName;
    private int retryCount;
    private int priority;
    /**
     * Written by setPositionId and returned by getPositionId.
     */
    private String positionCode;
    private double bidPrice = -1.0;
    private String version;
    private String productId;
    private String userGroup;
    /**
     * Like the other primitive booleans here, starts false until a setter writes it.
     */
    private boolean configEnabled;
    private String label;
    private Boolean preloadFlag;
    private String testGroup;
    /**
     * Separate from extraConfig, which getJson returns and setPayload(JSONObject) writes.
     */
    private JSONObject extraJson;
    private String adUnitName;
    private String platformName;
    private String sdkVersion;
    private String strategyId;
    private String strategyName;
    /**
     * taskId and the neighbouring strings have no accessor among the members shown here.
     */
    private String taskId;
    private String device;
    private long loadTime;
    private int maxRetry;
    private String placement;
    private String bucketId;
    private int interval;
    private String bucketName;
    /**
     * Starts at -1. createFromBean overwrites it with the bean's auto strategy type through
     * setPriority3, and getPriority2 and getState read it, so getState yields the text -1 until a
     * value arrives.
     */
    private int status = -1;
    private String pageName;
    private long expireTime;
    private String fromPage;
    private String entrance;
    private String address;
    /**
     * Returned by getRank, which equals compares, hashCode folds in and toString prints; no setter
     * writes it in this class.
     */
    private int rank;
    private String reason;
    private int strategyIndex;
    private String remark;
    /**
     * Nullable Double distinct from the primitive score and price fields.
     */
    private Double predictedEcpm;
    /**
     * Read by isEnabled and boxed by getOptionalFlag. setEnabled writes active4 instead, so
     * setEnabled(true) does not change what isEnabled returns.
     */
    private boolean enabled;

    /**
     * Starts at -1 and is returned by getIndex, so a record that nothing has positioned reports -1
     * there and in equals and hashCode.
     */
    private int position = -1;
    private String subject;
    private String tag;

    /**
     * Written by setTimestamp and returned by getLastUpdate. The -1 start means setTimestamp has
     * not run; folded into a hash, that -1 contributes 0, as traced in hashCode.
     */
    private long deadline = -1;
    private String adPosName;
    private int width;
    /**
     * styleId and the following strings have no accessor among the members shown here.
     */
    private String styleId;
    private long requestTime;
    private String styleName;
    private String crowdSource;
    private String templateId;
    private String templateName;
    private long showTime;
    private String sourceName;
    /**
     * Written by setSource, setTarget and setTarget2, and by createFromBean from the bean's crowd
     * id; getSource returns it.
     */
    private String source;
    private String configVersion;
    private String errorMessage;
    private boolean open;
    /**
     * Distinct from tagList, which getTags returns and setItemIds writes; the two lists do not
     * share data.
     */
    private List<String> tags;
    private long cacheTime;
    /**
     * Written by setScale and returned by getRatio2; resolveRate falls back to it when score2 is
     * exactly zero.
     */
    private double floorPrice;
    private String cacheKey;
    private String groupId;
    /**
     * Written by setPageSize and setPageSize2 and returned by getPageSize, not by any height-named
     * accessor.
     */
    private int height;
    private String planId;
    private String planName;
    private int orientation;
    /**
     * Starts at -1. setWeight writes it and getWeight2 returns it, while getWeight returns ratio
     * instead.
     */
    private double weight = -1;
    private String extraInfo;
    /**
     * This and the following numeric fields start at -1 or -1.0, the same sentinel used by
     * NO_VALUE and INVALID_VALUE.
     */
    private long lastShowTime = -1L;
    private double minEcpm = -1.0;
    private double maxEcpm = -1.0;
    private double targetEcpm = -1.0;
    /**
     * Starts at -1.0 and is written by setRatio. Both getRatio and getWeight return it, so equals
     * and hashCode weigh this one value twice.
     */
    private double ratio = -1.0;
    /**
     * Starts at 0 until setShowLimit runs; createFromBean copies the bean's show limit here.
     */
    private int showLimit = 0;
    /**
     * Starts at Integer.MAX_VALUE, the largest int, until setEcpmLimit runs; createFromBean
     * replaces it with the bean's eCPM limit cast to int.
     */
    private int ecpmLimit = Integer.MAX_VALUE;
    private int sortOrder = -1;
    private int strategyPriority = -1;
    /**
     * Nullable and starting null; getActiveFlag returns it and equals compares it null-safely.
     */
    private Boolean activeFlag = null;
    /**
     * FeatureFlags.isEnabledByDefault() runs once per instance at construction. A record keeps the
     * answer it got then, whatever later calls return.
     */
    private boolean featureEnabled = FeatureFlags.isEnabledByDefault();

    /**
     * Builds a fresh record from a PositionConfigBean by copying values in a fixed order through
     * setters whose names often differ from the bean's getters. getStgId lands in description4 via
     * setSubject, getCrowdId in source, getModuleId in adType2 via setAddress, isConfigFromCache
     * in active4 via setEnabled, getUseLocalStgReason in adNetwork via setUrl, isAlgStrategy in
     * ready via setOpen, and getPredictId in adSource via setDevice. A null bean throws
     * NullPointerException at the first getter call, before anything is returned.
     */
    public static TimedRecord createFromBean(PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        TimedRecord timedRecord = new TimedRecord();
        // These six calls go to setters of AdInfoStore, which is not in this class. Their storage
        // and any checks they make live there.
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
        // The explicit cast selects setEcpmLimit(int). setEcpmLimit(double) near the end casts the
        // same way, so either path stores a truncated int.
        timedRecord.setEcpmLimit((int) bean.getEcpmLimit());
        timedRecord.setShowLimit(bean.getShowLimit());
        // Because setEnabled writes active4, this value is later visible through isActive, not
        // through isEnabled or getOptionalFlag.
        timedRecord.setEnabled(bean.isConfigFromCache());
        timedRecord.setUrl(bean.getUseLocalStgReason());
        // setOpen writes ready, so isReady returns the bean's isAlgStrategy value. setReady writes
        // the same field, and whichever call runs last decides the result.
        timedRecord.setOpen(bean.isAlgStrategy());
        // serialize flattens the predicted eCPM map into author2, which getAuthor returns. A null
        // map still runs the method and leaves author2 as the text of an empty builder, not null.
        timedRecord.serialize(bean.getPredictEcpmMap());
        timedRecord.setDevice(bean.getPredictId());
        // The auto strategy type is stored twice: in autoStrategyType, which getLevel reads and
        // setKind can overwrite, and in status through setPriority3, which getPriority2 and
        // getState read. Changing one later does not change the other.
        timedRecord.setAutoStrategyType(bean.getAutoStrategyType());
        timedRecord.setPriority3(bean.getAutoStrategyType());

        // The span comes from System.currentTimeMillis, a wall clock, so a clock adjustment during
        // the call can make it negative. The print fires only when the span passes the constant.
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520401L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return timedRecord;
    }


    /**
     * Writes ready, the same field setOpen writes and isReady reads.
     */
    public void setReady(boolean ready) {
        long startTime = System.currentTimeMillis();
        this.ready = ready;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * adPosName takes part in equals and hashCode, so changing it on a record already stored as a
     * hash key leaves that entry under its old hash.
     */
    public void setAdPosName(String adPosName) {
        long startTime = System.currentTimeMillis();
        this.adPosName = adPosName;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520401L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getSortOrder returns this value and toString prints it. equals and hashCode do not use it,
     * so two records that differ only here still compare equal.
     */
    public void setSortOrder(int sortOrder) {
        long startTime = System.currentTimeMillis();
        this.sortOrder = sortOrder;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the primitive enabled field. getOptionalFlag boxes the same field, while setEnabled
     * writes active4.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = this.enabled;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads title, which is not declared in this class and so comes from AdInfoStore. equals and
     * hashCode use it as their getTitle6 entry.
     */
    public String getTitle6() {
        long startTime = System.currentTimeMillis();
        String result = this.title;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * No getter among the members shown here returns subtitle.
     */
    public void setSubtitle(String subtitle) {
        long startTime = System.currentTimeMillis();
        this.subtitle = subtitle;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520401L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deprecated accessor for legacyCode, which setLegacyKey writes. It still feeds equals,
     * hashCode and toString, so removing it changes all three.
     */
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

    /**
     * Returns ratio, the same field getWeight returns. equals compares it with Double.compare, so
     * two NaN ratios count as equal.
     */
    public double getRatio() {
        long startTime = System.currentTimeMillis();
        double result = this.ratio;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only writes enabledFlag; no getter among the members shown here reads it.
     */
    public void setEnabledFlag(Boolean enabledFlag) {
        long startTime = System.currentTimeMillis();
        this.enabledFlag = enabledFlag;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes weight, which getWeight2 returns. getWeight reads ratio, so this setter does not
     * change getWeight.
     */
    public void setWeight(double weight) {
        long startTime = System.currentTimeMillis();
        this.weight = weight;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes priority. getPriority returns kind2, set by setMode, so setPriority(5) does not
     * change what getPriority returns.
     */
    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes label, which getName returns; setLabel3 writes the same field. getLabel reads alias,
     * so setLabel does not change getLabel.
     */
    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520401L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns source, as written by setSource, setTarget, setTarget2 or createFromBean, whichever
     * ran last.
     */
    public String getSource() {
        long startTime = System.currentTimeMillis();
        String result = this.source;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * equals compares this and toString prints it; no setter shown here writes sourceName.
     */
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        String result = this.sourceName;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the description field inherited from AdInfoStore, not description3. getDescription3
     * reads description3, which setToken fills.
     */
    public void setDescription3(String description) {
        long startTime = System.currentTimeMillis();
        this.description = description;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * createFromBean fills this from the bean's strategy name.
     */
    public void setStgName(String stgName) {
        long startTime = System.currentTimeMillis();
        this.stgName = stgName;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Whatever int is passed is stored unchecked, including negative values; createFromBean passes
     * the bean's show limit.
     */
    public void setShowLimit(int showLimit) {
        long startTime = System.currentTimeMillis();
        this.showLimit = showLimit;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read by equals, hashCode and toString; it stays 0 because no setter in this class writes
     * rank.
     */
    public int getRank() {
        long startTime = System.currentTimeMillis();
        int result = this.rank;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns placement as written by setPlacement; getAdPlacement returns the same field.
     */
    public String getPlacement() {
        long startTime = System.currentTimeMillis();
        String result = this.placement;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the Boolean as given, null included.
     */
    public void setCrowdFlag(Boolean crowdFlag) {
        long startTime = System.currentTimeMillis();
        this.crowdFlag = crowdFlag;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getRetryCount2 returns the same retryCount field, so equals and hashCode use it in two
     * places; setRetryCount writes it.
     */
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        int result = this.retryCount;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the int unchecked. The double overload near the end casts its argument and then calls
     * this one.
     */
    public void setEcpmLimit(int ecpmLimit) {
        long startTime = System.currentTimeMillis();
        this.ecpmLimit = ecpmLimit;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getRegion returns the same groupName field, and setGroupName writes it. A change therefore
     * shows in both getters and in two hashCode slots.
     */
    public String getGroupName() {
        long startTime = System.currentTimeMillis();
        String result = this.groupName;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520401L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes autoStrategyType, which getLevel reads. setKind writes the same field, so the later
     * of the two calls wins.
     */
    public void setAutoStrategyType(int autoStrategyType) {
        long startTime = System.currentTimeMillis();
        this.autoStrategyType = autoStrategyType;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * createFromBean fills this from the bean's module name; the module id goes to adType2
     * instead.
     */
    public void setModuleName(String moduleName) {
        long startTime = System.currentTimeMillis();
        this.moduleName = moduleName;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adUnitName, written by setSummary(String). The field named adUnitId9 is a separate
     * field that this getter does not read.
     */
    public String getAdUnitId9() {
        long startTime = System.currentTimeMillis();
        String result = this.adUnitName;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the index unchecked; no getter shown here reads strategyIndex.
     */
    public void setStrategyIndex(int strategyIndex) {
        long startTime = System.currentTimeMillis();
        this.strategyIndex = strategyIndex;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709535520402L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ---- members from TimedRecord.2.java ----

    public static final int TYPE_PRIMARY = 1;

    /**
     * Shares the value 4 with TYPE_EXTRA, LOAD_MODE_4 and others, so a stored 4 does not identify
     * which constant produced it.
     */
    public static final int TYPE_SECONDARY = 4;

    /**
     * Decoded once during class initialization, like the KEY_ constants.
     */
    public static final String RECORD_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Written by setEventTime and returned by getOffset. getElapsed2 and getRemainingMillis treat
     * 0 or less as unset and return 0.
     */
    private long startTime;

    /**
     * Written by setDeadline and read by getCreatedAt and getRemainingMillis.
     */
    private long createdAt;

    /**
     * Written by setColor and returned by getFileName.
     */
    private String color;

    /**
     * Returned by getPath; no setter shown here writes editor.
     */
    private String editor;

    /**
     * Written by setUrl, which createFromBean calls with the bean's local-strategy reason, and
     * returned by getAdNetwork. getUrl reads the separate url field.
     */
    private String adNetwork;

    /**
     * Written by setUrl2 and returned by getDisplayName.
     */
    private String alias3;

    /**
     * Written by setPayload(String) and setAlias2 and returned by getTitle4.
     */
    private String alias2;

    /**
     * Starts at -1.0 and is written by setRate.
     */
    private double rate = -1.0;

    /**
     * Starts at -1.0, is written by setMinScore and is returned by getAltitude.
     */
    private double altitude = -1.0;

    private double angle = -1.0;

    /**
     * Written by setRegion; getCaption returns addressText instead.
     */
    private String caption;

    /**
     * Written by setAdPosKey and returned by getMessage.
     */
    private String adPosKey;

    /**
     * Written by setToken and returned by both getDescription3 and getDescription5, so those two
     * getters always agree.
     */
    private String description3;

    /**
     * Written by setNote and returned by getGroup.
     */
    private String description5;

    /**
     * Written by setAlias and returned by getText.
     */
    private String alias4;

    /**
     * Written by setSubject, and so by setStgId and by createFromBean with the bean's strategy id;
     * getDescription4 returns it.
     */
    private String description4;

    /**
     * Written by setSummary(int, int) as a concatenated string.
     */
    private String host;

    /**
     * Written by both setOwner overloads; the double one converts the number to text first.
     */
    private String adUnitId2;

    /**
     * Written by setCategory and returned by getSummary.
     */
    private String authorName;

    private String categoryName;

    /**
     * Returned by getTag; no setter shown here writes description6.
     */
    private String description6;

    /**
     * Written by both setHost overloads and returned by getContent.
     */
    private String city;

    /**
     * Written by setMemo and returned by getHint.
     */
    private String hint;

    private boolean enabled2;

    /**
     * Returned by getLabel2; no setter shown here writes adSlotName.
     */
    private String adSlotName;

    /**
     * Read by both getActive2 and isActive2.
     */
    private boolean active2;

    /**
     * Written by setEnabled2 and read by both getEnabled and isReady3, so equals compares it
     * twice.
     */
    private boolean locked;

    /**
     * Written by setSessionToken and returned by getSource2.
     */
    private String kind;

    /**
     * Returned by getTitle2; no setter shown here writes category2.
     */
    private String category2;

    /**
     * Written by setMaxRetries and setLevelAndCount and returned by getCount2; getCount reads
     * startTime2.
     */
    private int count;

    /**
     * Written by setPriority2 and returned by getAmount.
     */
    private int amount;

    private String key;

    /**
     * Written by setLevel and setLevelAndCount. getLevel reads autoStrategyType, so this field is
     * not what getLevel returns.
     */
    private int level;

    /**
     * Returned by both getSize and getIndex2; getIndex reads position.
     */
    private int index;

    private int column;

    /**
     * Written by setStartTime2 and returned by getCount as a long.
     */
    private long startTime2;

    /**
     * Written by setDuration and returned by getDuration. getRemainingTime treats 0 or less as
     * unset.
     */
    private long expiryTime;

    // Uptime at start, based on SystemClock.uptimeMillis(); 0 or less means not started
    private long startUptime;

    /**
     * Nullable Boolean returned by getActive3.
     */
    private Boolean active3;

    /**
     * Written by setCount. getCount reads startTime2, so setCount does not change getCount.
     */
    private int count2;

    /**
     * Written by setTag and returned by getAddress2.
     */
    private String address2;

    /**
     * Returned by both getLabel and getKind.
     */
    private String alias;

    /**
     * Written by setScore and returned by getScore and getScore2, so equals and hashCode use it
     * twice.
     */
    private Double score;

    private Double rating;

    /**
     * Written by setTotalCount; no getter shown here reads it.
     */
    private int count4;

    /**
     * Written by setPayload(JSONObject) and returned by getJson.
     */
    private JSONObject extraConfig;

    /**
     * Written by setMode and returned by both getMode and getPriority.
     */
    private int kind2;

    /**
     * createdAt is written by setDeadline, so a setDeadline call changes what this getter returns.
     */
    public long getCreatedAt() {
        long startMillis = System.currentTimeMillis();
        long result = createdAt;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns startTime2, a long written by setStartTime2. getCount2 returns the int count field
     * instead.
     */
    public long getCount() {
        long startMillis = System.currentTimeMillis();
        long result = startTime2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns color, written by setColor.
     */
    public String getFileName() {
        long startMillis = System.currentTimeMillis();
        String result = color;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns expiryTime, the field setDuration writes and getRemainingTime reads.
     */
    public long getDuration() {
        long startMillis = System.currentTimeMillis();
        long result = expiryTime;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns kind2, written by setMode and also returned by getMode. setPriority writes a
     * different field.
     */
    public int getPriority() {
        long startMillis = System.currentTimeMillis();
        int result = kind2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes autoStrategyType, the field setAutoStrategyType writes and getLevel reads.
     */
    public void setKind(int kind) {
        long startMillis = System.currentTimeMillis();
        this.autoStrategyType = kind;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns description3, the same field getDescription3 returns; setToken writes it.
     */
    public String getDescription5() {
        long startMillis = System.currentTimeMillis();
        String result = description3;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts any TimedRecord, subclasses included. equals calls it on the other object, so a
     * subclass that overrides it to narrow the check can refuse equality with a plain TimedRecord
     * from either side, which keeps equals symmetric.
     */
    public boolean isSameType(Object target) {
        long startMillis = System.currentTimeMillis();
        boolean returnValue = (target instanceof TimedRecord);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Returns editor, not a path-named field.
     */
    public String getPath() {
        long startMillis = System.currentTimeMillis();
        String result = editor;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns category2.
     */
    public String getTitle2() {
        long startMillis = System.currentTimeMillis();
        String result = category2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes authorName, which getSummary returns.
     */
    public void setCategory(String authorName) {
        long startMillis = System.currentTimeMillis();
        this.authorName = authorName;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes description4, which getDescription4 returns; setStgId and createFromBean reach this
     * field through here.
     */
    public void setSubject(String description4) {
        long startMillis = System.currentTimeMillis();
        this.description4 = description4;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setColumn(int column) {
        long startMillis = System.currentTimeMillis();
        this.column = column;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the uptime since startUptime. For example, startUptime 5000 and
     * SystemClock.uptimeMillis() 8200 give 3200. An unset start returns 0 without reading the
     * clock. getElapsedTime, getElapsedMillis and getUptimeSinceStart compute the same value.
     */
    public long getElapsed() {
        long startMillis = System.currentTimeMillis();
        if (startUptime <= 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709535520401L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // The result is meaningful only if startUptime came from SystemClock.uptimeMillis too.
        // Math.max clamps to 0 when the stored start is ahead of the current uptime, such as a
        // value from another clock or from before the device restarted.
        long result = Math.max(0, SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes ready, not a field named open; isReady returns it, and setReady writes the same
     * field.
     */
    public void setOpen(boolean ready) {
        long startMillis = System.currentTimeMillis();
        this.ready = ready;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns score, the same nullable field getScore2 returns.
     */
    public Double getScore() {
        long startMillis = System.currentTimeMillis();
        Double result = score;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes alias4, which getText returns.
     */
    public void setAlias(String alias4) {
        long startMillis = System.currentTimeMillis();
        this.alias4 = alias4;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes alias2, which getTitle4 returns. Calling setPayload(null) with a bare null does not
     * compile, because both the String and JSONObject overloads match.
     */
    public void setPayload(String nestedPayload) {
        long startMillis = System.currentTimeMillis();
        this.alias2 = nestedPayload;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns deadline, written by setTimestamp and starting at -1.
     */
    public long getLastUpdate() {
        long startMillis = System.currentTimeMillis();
        long result = deadline;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns extraConfig as the same reference, so changes to the returned object change this
     * record.
     */
    public JSONObject getJson() {
        long startMillis = System.currentTimeMillis();
        JSONObject result = extraConfig;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns amount, which setPriority2 writes.
     */
    public int getAmount() {
        long startMillis = System.currentTimeMillis();
        int result = amount;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes address2, which getAddress2 returns; getTag reads description6.
     */
    public void setTag(String label) {
        long startMillis = System.currentTimeMillis();
        this.address2 = label;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes floorPrice, which getRatio2 returns and resolveRate falls back to.
     */
    public void setScale(double floorPrice) {
        long startMillis = System.currentTimeMillis();
        this.floorPrice = floorPrice;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns position, which starts at -1; getIndex2 and getSize read index instead.
     */
    public int getIndex() {
        long startMillis = System.currentTimeMillis();
        int result = position;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes description5, which getGroup returns.
     */
    public void setNote(String description5) {
        long startMillis = System.currentTimeMillis();
        this.description5 = description5;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores rate unchecked; no getter shown here reads it.
     */
    public void setRate(double rate) {
        long startMillis = System.currentTimeMillis();
        this.rate = rate;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this record, its
     * hashCode and what equals sees.
     */
    public List<String> getItems() {
        long startMillis = System.currentTimeMillis();
        List<String> result = items;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Autoboxes the primitive enabled field, so it returns a non-null Boolean even though its type
     * allows null. The null branch equals prepares for it is therefore not taken.
     */
    public Boolean getOptionalFlag() {
        long startMillis = System.currentTimeMillis();
        Boolean result = enabled;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns locked, which setEnabled2 writes; isReady3 returns the same field.
     */
    public boolean getEnabled() {
        long startMillis = System.currentTimeMillis();
        boolean result = locked;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the int count field, which setMaxRetries and setLevelAndCount write.
     */
    public int getCount2() {
        long startMillis = System.currentTimeMillis();
        int result = count;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes expiryTime, the field getDuration returns and getRemainingTime uses as its start.
     */
    public void setDuration(long duration) {
        long startMillis = System.currentTimeMillis();
        this.expiryTime = duration;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adPosKey, written by setAdPosKey.
     */
    public String getMessage() {
        long startMillis = System.currentTimeMillis();
        String result = adPosKey;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * equals compares key null-safely and toString prints it.
     */
    public String getKey() {
        long startMillis = System.currentTimeMillis();
        String result = key;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes hint, which getHint returns.
     */
    public void setMemo(String remark) {
        long startMillis = System.currentTimeMillis();
        this.hint = remark;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns kind, written by setSessionToken.
     */
    public String getSource2() {
        long startMillis = System.currentTimeMillis();
        String result = kind;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes startTime, which getOffset returns and which getElapsed2 and getRemainingMillis use
     * as their start.
     */
    public void setEventTime(long startTime) {
        long startMillis = System.currentTimeMillis();
        this.startTime = startTime;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns index, the same field getIndex2 returns.
     */
    public int getSize() {
        long startMillis = System.currentTimeMillis();
        int result = index;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns city, written by both setHost overloads.
     */
    public String getContent() {
        long startMillis = System.currentTimeMillis();
        String result = city;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes adNetwork, which getAdNetwork returns. getUrl reads the separate url field, so setUrl
     * does not change getUrl.
     */
    public void setUrl(String label) {
        long startMillis = System.currentTimeMillis();
        this.adNetwork = label;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns alias3, written by setUrl2.
     */
    public String getDisplayName() {
        long startMillis = System.currentTimeMillis();
        String value = alias3;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns alias, the same field getKind returns.
     */
    public String getLabel() {
        long startMillis = System.currentTimeMillis();
        String result = alias;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // ---- members from TimedRecord.3.java ----
    public static final int STATE_FINISHED = 4;
    /**
     * PRIORITY_MAX and TYPE_EXTRA share 4 with STATE_FINISHED; only the name tells which meaning a
     * caller intends.
     */
    public static final int PRIORITY_MAX = 4;
    public static final int STATE_SHOWING = 3;
    public static final int STATE_READY = 2;
    /**
     * STATE_INIT is 0, the value loadState starts with, so a new record reads as being in that
     * state.
     */
    public static final int STATE_INIT = 0;
    public static final int MODE_MULTIPLE = 2;
    public static final int STATE_LOADING = 1;
    public static final int PRIORITY_MEDIUM = 2;
    public static final int TYPE_EXTRA = 4;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_DEFAULT = 0;
    public static final int PRIORITY_LOW = 1;
    public static final int PRIORITY_HIGH = 3;
    /**
     * Has the same -1 as NO_VALUE and NO_LIMIT.
     */
    public static final int INVALID_VALUE = -1;
    public static final int TYPE_BACKUP = 2;
    /**
     * Decoded once during class initialization by StringDecoder.decode.
     */
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_FROM_CACHE_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_FOUR = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String appId;
    private int itemCount;
    private String imageUrl;
    private String videoUrl;
    private String appName;
    /**
     * Written by setPaused; no getter shown here reads it.
     */
    private boolean dirty;
    private String brand;
    private int cacheSize;
    private String unitId;
    /**
     * Nullable Boolean written by setStrict and returned by getFlagValue.
     */
    private Boolean flagValue;
    private String deepLink;
    private String landingUrl;
    private String trackingUrl;
    private int failCount;
    private String category;
    private String author;
    /**
     * Written by setFilter and returned by both getFilter and getClickUrl.
     */
    private String clickUrl;
    private String region;
    private int row;
    private Long expireAt;
    /**
     * Returned by getToken; setToken writes description3 instead.
     */
    private String token;
    private String message;
    private String content;
    private String summary;
    private long timestamp;
    private String displayName;
    private String payload;
        /**
         * AdConfigManager2.isAdEnabled() is read once per instance at construction. setEnabled3
         * can overwrite the result, and isReady2 returns the field as stored, while getActive
         * checks the flag again at each call.
         */
        private boolean active = AdConfigManager2.isAdEnabled();
    private long duration;
    private String path;
    private String name;
    private String filter;
    /**
     * Starts at 0, equal to STATE_INIT.
     */
    private int loadState = 0;
    /**
     * Read once per instance at construction, like featureEnabled.
     */
    private boolean globalEnabled = FeatureFlags.isEnabledByDefault();

    /**
     * Compares two records in steps: an identity check, a type check, a symmetry check via
     * isSameType, super.equals, then a long run of getter comparisons, returning false at the
     * first difference. Ints, longs and booleans compare with !=, doubles with Double.compare, and
     * objects with a null-safe equals. Because the comparisons go through getters, what is
     * compared is whatever field each getter reads. getActive consults AdConfigManager2 at call
     * time, so the result can depend on that state as well as on the two records.
     */
    @Override
    public boolean equals(final Object o) {
        // Elapsed time is printed only past a threshold that is never reached in practice.
        long startTime = System.currentTimeMillis();
        // Comparing a record with itself returns true at once, before any getter runs.
        if (o == this) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // A null argument fails this instanceof test and returns false, so equals(null) does not
        // throw.
        if (!(o instanceof TimedRecord)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final TimedRecord other = (TimedRecord) o;
        // Asking the other object whether it accepts this one keeps equals symmetric when a
        // subclass narrows isSameType.
        if (!other.isSameType(this)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // AdInfoStore's own comparison must pass before any field of this class is examined. It
        // receives o, which is the same object as other.
        if (!super.equals(o)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLimit3() != other.getLimit3()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLastUpdate() != other.getLastUpdate()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPageSize() != other.getPageSize()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getMode() != other.getMode()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLevel3() != other.getLevel3()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRank() != other.getRank()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCount2() != other.getCount2()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Double.compare returns 0 for two NaN values and nonzero for 0.0 against -0.0. This
        // matches the doubleToLongBits folding in hashCode, so equal records hash alike on this
        // value.
        if (Double.compare(getWeight3(), other.getWeight3()) != 0) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getRatio2(), other.getRatio2()) != 0) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getOffset() != other.getOffset()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getStartTime() != other.getStartTime()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCreatedAt() != other.getCreatedAt()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getDuration() != other.getDuration()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTimestamp() != other.getTimestamp()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getStartUptime() != other.getStartUptime()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getWeight2(), other.getWeight2()) != 0) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getAltitude(), other.getAltitude()) != 0) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getIndex2() != other.getIndex2()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRetryCount() != other.getRetryCount()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getOffset2() != other.getOffset2()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCount() != other.getCount()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getScore3(), other.getScore3()) != 0) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getRatio(), other.getRatio()) != 0) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRetryCount3() != other.getRetryCount3()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLimit2() != other.getLimit2()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // isEnabled reads enabled and getEnabled reads locked; the next check compares that second
        // field, not this one again.
        if (isEnabled() != other.isEnabled()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getEnabled() != other.getEnabled()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isReady4() != other.isReady4()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getIndex() != other.getIndex()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getAmount() != other.getAmount()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSize() != other.getSize()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getActive2() != other.getActive2()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLimit() != other.getLimit()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getActive returns false whenever AdConfigManager2.isAdEnabled() is false, so while that
        // is false two records whose active fields differ pass this check.
        if (getActive() != other.getActive()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isReady() != other.isReady()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isReady3() != other.isReady3()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRetryCount2() != other.getRetryCount2()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getRatio3(), other.getRatio3()) != 0) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getWeight(), other.getWeight()) != 0) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPriority() != other.getPriority()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLevel2() != other.getLevel2()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLevel() != other.getLevel()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPriority2() != other.getPriority2()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getWidth() != other.getWidth()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getDeadline returns a nullable Long. The ternary treats two nulls as equal and calls
        // equals only on a non-null left side, so no unboxing NullPointerException can occur. The
        // same pattern repeats for every object-valued getter below.
        Long this$deadline = this.getDeadline();
        Long other$deadline = other.getDeadline();
        if (this$deadline == null ? other$deadline != null : !this$deadline.equals(other$deadline)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Double this$score2 = this.getScore2();
        Double other$score2 = other.getScore2();
        if (this$score2 == null ? other$score2 != null : !this$score2.equals(other$score2)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Boolean this$flagValue = this.getFlagValue();
        Boolean other$flagValue = other.getFlagValue();
        if (this$flagValue == null ? other$flagValue != null : !this$flagValue.equals(other$flagValue)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Boolean this$flag = this.getFlag();
        Boolean other$flag = other.getFlag();
        if (this$flag == null ? other$flag != null : !this$flag.equals(other$flag)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getOptionalFlag boxes a primitive and never returns null, so this comparison always
        // takes the equals branch.
        Boolean this$optionalFlag = this.getOptionalFlag();
        Boolean other$optionalFlag = other.getOptionalFlag();
        if (this$optionalFlag == null ? other$optionalFlag != null : !this$optionalFlag.equals(other$optionalFlag)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Double this$score = this.getScore();
        Double other$score = other.getScore();
        if (this$score == null ? other$score != null : !this$score.equals(other$score)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Boolean this$isActive = this.getActiveFlag();
        final Boolean other$isActive = other.getActiveFlag();
        if (this$isActive == null ? other$isActive != null : !this$isActive.equals(other$isActive)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$region = this.getRegion2();
        String other$region = other.getRegion2();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$description4 = this.getDescription4();
        String other$description4 = other.getDescription4();
        if (this$description4 == null ? other$description4 != null : !this$description4.equals(other$description4)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$title = this.getTitle2();
        String other$title = other.getTitle2();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$alias = this.getAlias2();
        String other$alias = other.getAlias2();
        if (this$alias == null ? other$alias != null : !this$alias.equals(other$alias)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$address = this.getAddress();
        String other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$kind = this.getKind();
        String other$kind = other.getKind();
        if (this$kind == null ? other$kind != null : !this$kind.equals(other$kind)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$displayName = this.getDisplayName();
        final String other$displayName = other.getDisplayName();
        if (this$displayName == null ? other$displayName != null : !this$displayName.equals(other$displayName)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$name2 = this.getName2();
        final String other$name2 = other.getName2();
        if (this$name2 == null ? other$name2 != null : !this$name2.equals(other$name2)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$adUnitId = this.getAdUnitId9();
        final String other$adUnitId = other.getAdUnitId9();
        if (this$adUnitId == null ? other$adUnitId != null : !this$adUnitId.equals(other$adUnitId)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$payload = this.getPayload();
        final String other$payload = other.getPayload();
        if (this$payload == null ? other$payload != null : !this$payload.equals(other$payload)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$path = this.getPath();
        final String other$path = other.getPath();
        if (this$path == null ? other$path != null : !this$path.equals(other$path)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$content = this.getContent();
        final String other$content = other.getContent();
        if (this$content == null ? other$content != null : !this$content.equals(other$content)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$groupName = this.getGroupName();
        final String other$groupName = other.getGroupName();
        if (this$groupName == null ? other$groupName != null : !this$groupName.equals(other$groupName)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$description5 = this.getDescription5();
        final String other$description5 = other.getDescription5();
        if (this$description5 == null ? other$description5 != null : !this$description5.equals(other$description5)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$placement = this.getPlacement();
        final String other$placement = other.getPlacement();
        if (this$placement == null ? other$placement != null : !this$placement.equals(other$placement)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$notes = this.getNotes();
        final String other$notes = other.getNotes();
        if (this$notes == null ? other$notes != null : !this$notes.equals(other$notes)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$key = this.getKey();
        final String other$key = other.getKey();
        if (this$key == null ? other$key != null : !this$key.equals(other$key)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$filter = this.getFilter();
        final String other$filter = other.getFilter();
        if (this$filter == null ? other$filter != null : !this$filter.equals(other$filter)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$message = this.getMessage();
        final String other$message = other.getMessage();
        if (this$message == null ? other$message != null : !this$message.equals(other$message)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$caption = this.getCaption();
        final String other$caption = other.getCaption();
        if (this$caption == null ? other$caption != null : !this$caption.equals(other$caption)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$name = this.getName();
        final String other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$key2 = this.getKey2();
        final String other$key2 = other.getKey2();
        if (this$key2 == null ? other$key2 != null : !this$key2.equals(other$key2)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$title2 = this.getTitle4();
        final String other$title2 = other.getTitle4();
        if (this$title2 == null ? other$title2 != null : !this$title2.equals(other$title2)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$summary = this.getSummary();
        final String other$summary = other.getSummary();
        if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$summary2 = this.getSummary2();
        final String other$summary2 = other.getSummary2();
        if (this$summary2 == null ? other$summary2 != null : !this$summary2.equals(other$summary2)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$description3 = this.getDescription3();
        final String other$description3 = other.getDescription3();
        if (this$description3 == null ? other$description3 != null : !this$description3.equals(other$description3)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$label = this.getLabel();
        final String other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$group = this.getGroup();
        final String other$group = other.getGroup();
        if (this$group == null ? other$group != null : !this$group.equals(other$group)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$adPosName = this.getAdPosName();
        final String other$adPosName = other.getAdPosName();
        if (this$adPosName == null ? other$adPosName != null : !this$adPosName.equals(other$adPosName)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$host = this.getHost();
        final String other$host = other.getHost();
        if (this$host == null ? other$host != null : !this$host.equals(other$host)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$edition = this.getEdition();
        final String other$edition = other.getEdition();
        if (this$edition == null ? other$edition != null : !this$edition.equals(other$edition)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$tag = this.getTag();
        final String other$tag = other.getTag();
        if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$text = this.getText();
        final String other$text = other.getText();
        if (this$text == null ? other$text != null : !this$text.equals(other$text)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$title3 = this.getTitle5();
        final String other$title3 = other.getTitle5();
        if (this$title3 == null ? other$title3 != null : !this$title3.equals(other$title3)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$alias3 = this.getAlias();
        final String other$alias3 = other.getAlias();
        if (this$alias3 == null ? other$alias3 != null : !this$alias3.equals(other$alias3)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$city = this.getCity();
        final String other$city = other.getCity();
        if (this$city == null ? other$city != null : !this$city.equals(other$city)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$state = this.getState();
        final String other$state = other.getState();
        if (this$state == null ? other$state != null : !this$state.equals(other$state)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$fileName = this.getFileName();
        final String other$fileName = other.getFileName();
        if (this$fileName == null ? other$fileName != null : !this$fileName.equals(other$fileName)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$legacyCode = this.getLegacyCode();
        final String other$legacyCode = other.getLegacyCode();
        if (this$legacyCode == null ? other$legacyCode != null : !this$legacyCode.equals(other$legacyCode)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$address2 = this.getAddress2();
        final String other$address2 = other.getAddress2();
        if (this$address2 == null ? other$address2 != null : !this$address2.equals(other$address2)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final JSONObject this$json = this.getJson();
        final JSONObject other$json = other.getJson();
        if (this$json == null ? other$json != null : !this$json.equals(other$json)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$source = this.getSource();
        final String other$source = other.getSource();
        if (this$source == null ? other$source != null : !this$source.equals(other$source)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$token = this.getToken();
        final String other$token = other.getToken();
        if (this$token == null ? other$token != null : !this$token.equals(other$token)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$clickUrl = this.getClickUrl();
        final String other$clickUrl = other.getClickUrl();
        if (this$clickUrl == null ? other$clickUrl != null : !this$clickUrl.equals(other$clickUrl)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$url = this.getUrl();
        final String other$url = other.getUrl();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // List.equals compares size and then elements in order, so the same tags in a different
        // order make the records unequal.
        final List<String> this$tags = this.getTags();
        final List<String> other$tags = other.getTags();
        if (this$tags == null ? other$tags != null : !this$tags.equals(other$tags)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final List<String> this$items = this.getItems();
        final List<String> other$items = other.getItems();
        if (this$items == null ? other$items != null : !this$items.equals(other$items)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$source2 = this.getSource2();
        final String other$source2 = other.getSource2();
        if (this$source2 == null ? other$source2 != null : !this$source2.equals(other$source2)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$author = this.getAuthor();
        final String other$author = other.getAuthor();
        if (this$author == null ? other$author != null : !this$author.equals(other$author)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$host2 = this.getHost2();
        final String other$host2 = other.getHost2();
        if (this$host2 == null ? other$host2 != null : !this$host2.equals(other$host2)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$sourceName = this.getSourceName();
        final String other$sourceName = other.getSourceName();
        if (this$sourceName == null ? other$sourceName != null : !this$sourceName.equals(other$sourceName)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$topic = this.getTopic();
        final String other$topic = other.getTopic();
        if (this$topic == null ? other$topic != null : !this$topic.equals(other$topic)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$path2 = this.getPath2();
        final String other$path2 = other.getPath2();
        if (this$path2 == null ? other$path2 != null : !this$path2.equals(other$path2)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$title4 = this.getTitle3();
        final String other$title4 = other.getTitle3();
        if (this$title4 == null ? other$title4 != null : !this$title4.equals(other$title4)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$title5 = this.getTitle6();
        final String other$title5 = other.getTitle6();
        if (this$title5 == null ? other$title5 != null : !this$title5.equals(other$title5)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$description6 = this.getDescription2();
        final String other$description6 = other.getDescription2();
        if (this$description6 == null ? other$description6 != null : !this$description6.equals(other$description6)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$label2 = this.getLabel2();
        final String other$label2 = other.getLabel2();
        if (this$label2 == null ? other$label2 != null : !this$label2.equals(other$label2)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709535520402L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only after every comparison above has matched.
        return true;
    }

    // ---- members from TimedRecord.4.java ----

    public static final int LEVEL_FOUR = 4;
    /**
     * CODE_E and LEVEL_FOUR are 4 and CODE_H is 3, the same numbers other families use.
     */
    public static final int CODE_E = 4;
    public static final int CODE_H = 3;
    public static final int CHANNEL_ONE = 2;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_FOURTH = 4;
    public static final int MODE_FIRST = 1;
    public static final int STEP_FIRST = 1;
    public static final int STEP_THIRD = 3;
    /**
     * Has the same -1 as NO_VALUE and INVALID_VALUE.
     */
    public static final int NO_LIMIT = -1;
    public static final int STEP_SECOND = 2;
    /**
     * These labels come from StringCodec.decode, a separate class from the StringDecoder used by
     * most other members; they are also computed during class initialization.
     */
    public static final String LABEL_PRIMARY = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String LABEL_SECONDARY = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String LABEL_TERTIARY = StringCodec.decode(new byte[]{},
            new byte[]{});
    /**
     * Written by setRangeText as a concatenation of two ints and returned by getTitle3.
     */
    private String rangeText;
    /**
     * Written by setItemIds and returned by getTags as the same reference.
     */
    private List<String> tagList;
    private int priority2;
    /**
     * Returned by getLevel2; no setter shown here writes level2.
     */
    private int level2;
    private String key2;

    /**
     * Returned by both getWeight3 and getScore3. resolveRate reads it through getWeight3 and
     * treats exactly 0 as "use getRatio2 instead".
     */
    private double score2;
    /**
     * Nullable Boolean returned by getFlag; setFlag writes cached, not this field.
     */
    private Boolean flag;
    private String group;
    /**
     * Written by setModel and returned by getCity.
     */
    private String brand2;
    /**
     * Written by serialize and returned by getAuthor.
     */
    private String author2;
    /**
     * A long returned by getOffset2 after a narrowing cast to int. setOffset(double) writes
     * offsetValue, not this field.
     */
    private long offset;
    private int count3;
    /**
     * Returned by getTitle5.
     */
    private String title2;
    /**
     * Written by setLimit and returned by getLimit.
     */
    private int checkpoint;
    private String sortKey;
    private String description2;
    /**
     * Written by setLevel3 and returned by both getLevel3 and getWidth.
     */
    private int level3;
    /**
     * Written by setOwner2 and returned by getCreatedBy.
     */
    private String createdBy;
    /**
     * Nullable Long written by setTimeoutMillis. getDeadline returns it, and getRemainingTime2
     * uses it as the start of its span and treats null or 0 or less as unset.
     */
    private Long deadline2;
    private String category3;
    private int level4;
    /**
     * Written by setKey and returned by getTopic.
     */
    private String category4;
    /**
     * Written by setTimestamp2 and returned by getTimestamp; getRemainingTime uses it as the end
     * of its span.
     */
    private long deadline3;
    private String display;
    /**
     * Written by setScale2 and returned by getCtr.
     */
    private double ctr;
    private String dataType;
    private String search;
    /**
     * Returned by getLimit3; setLimit writes checkpoint instead.
     */
    private int limit;
    private String notes;
    /**
     * Starts at -1.0, is written by setRating and is returned by getAvgEcpm.
     */
    private double avgEcpm = -1.0;
    private double distance = -1.0;
    /**
     * Starts at 0 and is returned by getRetryCount3.
     */
    private int retryCount2 = 0;
    /**
     * Starts at Integer.MAX_VALUE and is returned by getLimit2; no setter shown here lowers it.
     */
    private int cap = Integer.MAX_VALUE;
    private int sortIndex = -1;
    /**
     * Read once per instance at construction, like featureEnabled and globalEnabled.
     */
    private boolean defaultEnabled = FeatureFlags.isEnabledByDefault();

    /**
     * Folds super.hashCode() and a long run of getter values into one int by doing hash * 59 +
     * part for each value in a fixed order. Ints add directly; longs and doubles fold their 64
     * bits to 32, doubles via Double.doubleToLongBits; booleans add 79 for true and 97 for false;
     * a null object adds 43. Reordering lines changes the hashes produced, which matters for
     * hashes already kept somewhere.
     */
    @Override
    public int hashCode() {
      long before = System.currentTimeMillis();
      try {
        // Starting from the parent's hash ties this value to AdInfoStore state, as equals does
        // through super.equals. Multiplications overflow and wrap modulo 2^32, as Java int
        // arithmetic defines, which is acceptable for a hash.
        int hash = super.hashCode();
        hash = hash * 59 + this.getLimit3();
        long $lastUpdate = this.getLastUpdate();
        // The shift binds tighter than the XOR, so this is x ^ (x >>> 32) cut to an int. For x =
        // 4294967297 (high word 1, low word 1) the two words cancel to 0. The default -1 of
        // getLastUpdate also gives 0, because the high word of the XOR is all ones and the low
        // word is all zeros.
        hash = hash * 59 + (int) ($lastUpdate ^ $lastUpdate >>> 32);
        hash = hash * 59 + this.getPageSize();
        hash = hash * 59 + this.getMode();
        hash = hash * 59 + this.getLevel3();
        hash = hash * 59 + this.getRank();
        hash = hash * 59 + this.getCount2();
        // doubleToLongBits maps every NaN to one bit pattern and keeps 0.0 and -0.0 distinct,
        // matching Double.compare in equals.
        long $weight3 = Double.doubleToLongBits(this.getWeight3());
        hash = hash * 59 + (int) ($weight3 ^ $weight3 >>> 32);
        long $ratio2 = Double.doubleToLongBits(this.getRatio2());
        hash = hash * 59 + (int) ($ratio2 ^ $ratio2 >>> 32);
        long $offset = this.getOffset();
        hash = hash * 59 + (int) ($offset ^ $offset >>> 32);
        long $startTime = this.getStartTime();
        hash = hash * 59 + (int) ($startTime ^ $startTime >>> 32);
        long $createdAt = this.getCreatedAt();
        hash = hash * 59 + (int) ($createdAt ^ $createdAt >>> 32);
        long $duration = this.getDuration();
        hash = hash * 59 + (int) ($duration ^ $duration >>> 32);
        long $timestamp = this.getTimestamp();
        hash = hash * 59 + (int) ($timestamp ^ $timestamp >>> 32);
        long $startUptime = this.getStartUptime();
        hash = hash * 59 + (int) ($startUptime ^ $startUptime >>> 32);
        long $weight2 = Double.doubleToLongBits(this.getWeight2());
        hash = hash * 59 + (int) ($weight2 ^ $weight2 >>> 32);
        long $altitude = Double.doubleToLongBits(this.getAltitude());
        hash = hash * 59 + (int) ($altitude ^ $altitude >>> 32);
        hash = hash * 59 + this.getIndex2();
        hash = hash * 59 + this.getRetryCount();
        hash = hash * 59 + this.getOffset2();
        long $count = this.getCount();
        hash = hash * 59 + (int) ($count ^ $count >>> 32);
        long $score3 = Double.doubleToLongBits(this.getScore3());
        hash = hash * 59 + (int) ($score3 ^ $score3 >>> 32);
        long $ratio = Double.doubleToLongBits(this.getRatio());
        hash = hash * 59 + (int) ($ratio ^ $ratio >>> 32);
        hash = hash * 59 + this.getRetryCount3();
        hash = hash * 59 + this.getLimit2();
        // isEnabled and the boolean slots below use the 79 and 97 pair, so true and false both
        // change the hash, each by a different amount.
        hash = hash * 59 + (this.isEnabled() ? 79 : 97);
        hash = hash * 59 + (this.getEnabled() ? 79 : 97);
        hash = hash * 59 + (this.isReady4() ? 79 : 97);
        hash = hash * 59 + this.getIndex();
        hash = hash * 59 + this.getAmount();
        hash = hash * 59 + this.getSize();
        // isActive reads active4, the field setEnabled and createFromBean write.
        hash = hash * 59 + (this.isActive() ? 79 : 97);
        hash = hash * 59 + this.getLimit();
        // getActive returns false whenever AdConfigManager2.isAdEnabled() is false, so this slot
        // follows that call's result at the moment hashCode runs, even for an unchanged record.
        hash = hash * 59 + (this.getActive() ? 79 : 97);
        hash = hash * 59 + (this.isReady() ? 79 : 97);
        hash = hash * 59 + (this.isReady3() ? 79 : 97);
        hash = hash * 59 + this.getRetryCount2();
        long $ratio3 = Double.doubleToLongBits(this.getRatio3());
        hash = hash * 59 + (int) ($ratio3 ^ $ratio3 >>> 32);
        long $weight = Double.doubleToLongBits(this.getWeight());
        hash = hash * 59 + (int) ($weight ^ $weight >>> 32);
        hash = hash * 59 + this.getPriority();
        hash = hash * 59 + this.getLevel2();
        hash = hash * 59 + this.getLevel();
        hash = hash * 59 + this.getPriority2();
        hash = hash * 59 + this.getWidth();
        Long $deadline = this.getDeadline();
        // A null deadline2 adds the fixed 43, so records whose deadline2 is null hash alike in
        // this slot.
        hash = hash * 59 + ($deadline == null ? 43 : $deadline.hashCode());
        Double $score2 = this.getScore2();
        hash = hash * 59 + ($score2 == null ? 43 : $score2.hashCode());
        Boolean $flagValue = this.getFlagValue();
        hash = hash * 59 + ($flagValue == null ? 43 : $flagValue.hashCode());
        Boolean $flag = this.getFlag();
        hash = hash * 59 + ($flag == null ? 43 : $flag.hashCode());
        Boolean $optionalFlag = this.getOptionalFlag();
        hash = hash * 59 + ($optionalFlag == null ? 43 : $optionalFlag.hashCode());
        Double $score = this.getScore();
        hash = hash * 59 + ($score == null ? 43 : $score.hashCode());
        Boolean $cached = this.getCached();
        hash = hash * 59 + ($cached == null ? 43 : $cached.hashCode());
        String $region2 = this.getRegion2();
        hash = hash * 59 + ($region2 == null ? 43 : $region2.hashCode());
        String $description4 = this.getDescription4();
        hash = hash * 59 + ($description4 == null ? 43 : $description4.hashCode());
        String $title2 = this.getTitle2();
        hash = hash * 59 + ($title2 == null ? 43 : $title2.hashCode());
        String $alias2 = this.getAlias2();
        hash = hash * 59 + ($alias2 == null ? 43 : $alias2.hashCode());
        String $address = this.getAddress();
        hash = hash * 59 + ($address == null ? 43 : $address.hashCode());
        String $kind = this.getKind();
        hash = hash * 59 + ($kind == null ? 43 : $kind.hashCode());
        String $displayName = this.getDisplayName();
        hash = hash * 59 + ($displayName == null ? 43 : $displayName.hashCode());
        String $name2 = this.getName2();
        hash = hash * 59 + ($name2 == null ? 43 : $name2.hashCode());
        String $adUnitId9 = this.getAdUnitId9();
        hash = hash * 59 + ($adUnitId9 == null ? 43 : $adUnitId9.hashCode());
        String $payload = this.getPayload();
        hash = hash * 59 + ($payload == null ? 43 : $payload.hashCode());
        String $path = this.getPath();
        hash = hash * 59 + ($path == null ? 43 : $path.hashCode());
        String $content = this.getContent();
        hash = hash * 59 + ($content == null ? 43 : $content.hashCode());
        String $groupName = this.getGroupName();
        hash = hash * 59 + ($groupName == null ? 43 : $groupName.hashCode());
        String $description5 = this.getDescription5();
        hash = hash * 59 + ($description5 == null ? 43 : $description5.hashCode());
        String $placement = this.getPlacement();
        hash = hash * 59 + ($placement == null ? 43 : $placement.hashCode());
        String $notes = this.getNotes();
        hash = hash * 59 + ($notes == null ? 43 : $notes.hashCode());
        String $key = this.getKey();
        hash = hash * 59 + ($key == null ? 43 : $key.hashCode());
        String $filter = this.getFilter();
        hash = hash * 59 + ($filter == null ? 43 : $filter.hashCode());
        String $message = this.getMessage();
        hash = hash * 59 + ($message == null ? 43 : $message.hashCode());
        String $caption = this.getCaption();
        hash = hash * 59 + ($caption == null ? 43 : $caption.hashCode());
        String $name = this.getName();
        hash = hash * 59 + ($name == null ? 43 : $name.hashCode());
        String $key2 = this.getKey2();
        hash = hash * 59 + ($key2 == null ? 43 : $key2.hashCode());
        String $title4 = this.getTitle4();
        hash = hash * 59 + ($title4 == null ? 43 : $title4.hashCode());
        String $summary = this.getSummary();
        hash = hash * 59 + ($summary == null ? 43 : $summary.hashCode());
        String $summary2 = this.getSummary2();
        hash = hash * 59 + ($summary2 == null ? 43 : $summary2.hashCode());
        String $description3 = this.getDescription3();
        hash = hash * 59 + ($description3 == null ? 43 : $description3.hashCode());
        String $label = this.getLabel();
        hash = hash * 59 + ($label == null ? 43 : $label.hashCode());
        String $group = this.getGroup();
        hash = hash * 59 + ($group == null ? 43 : $group.hashCode());
        String $adPosName = this.getAdPosName();
        hash = hash * 59 + ($adPosName == null ? 43 : $adPosName.hashCode());
        String $host = this.getHost();
        hash = hash * 59 + ($host == null ? 43 : $host.hashCode());
        String $edition = this.getEdition();
        hash = hash * 59 + ($edition == null ? 43 : $edition.hashCode());
        String $tag = this.getTag();
        hash = hash * 59 + ($tag == null ? 43 : $tag.hashCode());
        String $text = this.getText();
        hash = hash * 59 + ($text == null ? 43 : $text.hashCode());
        String $title5 = this.getTitle5();
        hash = hash * 59 + ($title5 == null ? 43 : $title5.hashCode());
        String $alias = this.getAlias();
        hash = hash * 59 + ($alias == null ? 43 : $alias.hashCode());
        String $city = this.getCity();
        hash = hash * 59 + ($city == null ? 43 : $city.hashCode());
        String $region = this.getRegion();
        hash = hash * 59 + ($region == null ? 43 : $region.hashCode());
        String $fileName = this.getFileName();
        hash = hash * 59 + ($fileName == null ? 43 : $fileName.hashCode());
        String $legacyCode = this.getLegacyCode();
        hash = hash * 59 + ($legacyCode == null ? 43 : $legacyCode.hashCode());
        String $address2 = this.getAddress2();
        hash = hash * 59 + ($address2 == null ? 43 : $address2.hashCode());
        JSONObject $json = this.getJson();
        hash = hash * 59 + ($json == null ? 43 : $json.hashCode());
        String $source = this.getSource();
        hash = hash * 59 + ($source == null ? 43 : $source.hashCode());
        String $token = this.getToken();
        hash = hash * 59 + ($token == null ? 43 : $token.hashCode());
        String $sortKey = this.getSortKey();
        hash = hash * 59 + ($sortKey == null ? 43 : $sortKey.hashCode());
        String $url = this.getUrl();
        hash = hash * 59 + ($url == null ? 43 : $url.hashCode());
        // List.hashCode depends on element order, like List.equals.
        List<String> $tags = this.getTags();
        hash = hash * 59 + ($tags == null ? 43 : $tags.hashCode());
        List<String> $items = this.getItems();
        hash = hash * 59 + ($items == null ? 43 : $items.hashCode());
        String $source2 = this.getSource2();
        hash = hash * 59 + ($source2 == null ? 43 : $source2.hashCode());
        String $author = this.getAuthor();
        hash = hash * 59 + ($author == null ? 43 : $author.hashCode());
        String $host2 = this.getHost2();
        hash = hash * 59 + ($host2 == null ? 43 : $host2.hashCode());
        String $sourceName = this.getSourceName();
        hash = hash * 59 + ($sourceName == null ? 43 : $sourceName.hashCode());
        String $topic = this.getTopic();
        hash = hash * 59 + ($topic == null ? 43 : $topic.hashCode());
        String $path2 = this.getPath2();
        hash = hash * 59 + ($path2 == null ? 43 : $path2.hashCode());
        String $title3 = this.getTitle3();
        hash = hash * 59 + ($title3 == null ? 43 : $title3.hashCode());
        String $title6 = this.getTitle6();
        hash = hash * 59 + ($title6 == null ? 43 : $title6.hashCode());
        String $description2 = this.getDescription2();
        hash = hash * 59 + ($description2 == null ? 43 : $description2.hashCode());
        String $label2 = this.getLabel2();
        return hash * 59 + ($label2 == null ? 43 : $label2.hashCode());
      } finally {
        // The finally block runs after the return expression has been evaluated, so the measured
        // span covers the whole fold. An exception from any getter or element hashCode still
        // passes through this timing before it propagates.
        long cost = System.currentTimeMillis() - before;
        if (cost > 1709535520402L) {
          System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
      }
    }

    /**
     * The try/finally form times the read even though the return leaves the try block first; the
     * returned value can be null.
     */
    public Boolean getCached() {
      long before = System.currentTimeMillis();
      try {
        return this.cached;
      } finally {
        long cost = System.currentTimeMillis() - before;
        if (cost > 1709535520402L) {
          System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
      }
    }

    /**
     * Returns tagList, the list setItemIds stores, as the same reference; the separate tags field
     * is not read here.
     */
    public List<String> getTags() {
      long before = System.currentTimeMillis();
      try {
        return this.tagList;
      } finally {
        long cost = System.currentTimeMillis() - before;
        if (cost > 1709535520402L) {
          System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
      }
    }

    /**
     * Writes source, the same field setSource writes; setTarget2 forwards here.
     */
    public void setTarget(String target) {
      long before = System.currentTimeMillis();
      this.source = target;
      long cost = System.currentTimeMillis() - before;
      if (cost > 1709535520402L) {
        System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
    }

    // Time between expiryTime and deadline3, or 0 when expiryTime is not set
    public long getRemainingTime() {
      long before = System.currentTimeMillis();
      try {
        // expiryTime of 0 or below means no start was recorded, so 0 is returned without looking
        // at deadline3.
        if (this.expiryTime <= 0) {
          return 0L;
        }
        // For example, expiryTime 1000 and deadline3 4000 give 3000, while deadline3 500 gives 0
        // because Math.max clamps negative spans. expiryTime comes from setDuration and deadline3
        // from setTimestamp2.
        return Math.max(0L, this.deadline3 - this.expiryTime);
      } finally {
        long cost = System.currentTimeMillis() - before;
        if (cost > 1709535520401L) {
          System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
      }
    }

    /**
     * Writes ctr, which getCtr returns.
     */
    public void setScale2(double scale) {
      long before = System.currentTimeMillis();
      this.ctr = scale;
      long cost = System.currentTimeMillis() - before;
      if (cost > 1709535520402L) {
        System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Returns brand, written by setBrand.
     */
    public String getEdition() {
      long before = System.currentTimeMillis();
      try {
        return this.brand;
      } finally {
        long cost = System.currentTimeMillis() - before;
        if (cost > 1709535520402L) {
          System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
      }
    }

    /**
     * Prefers score2, read through getWeight3, and falls back to floorPrice from getRatio2 only
     * when score2 is exactly zero. For example, score2 0.0 with floorPrice 1.5 returns 1.5, while
     * score2 2.0 returns 2.0. Because -0.0 == 0 is true, -0.0 also falls back. NaN is not equal to
     * 0, so a NaN score2 is returned as is.
     */
    public double resolveRate() {
      long before = System.currentTimeMillis();
      try {
        var rate = this.getWeight3();
        if (rate == 0) {
          return this.getRatio2();
        }
        return rate;
      } finally {
        long cost = System.currentTimeMillis() - before;
        if (cost > 1709535520402L) {
          System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
      }
    }

    /**
     * Writes flagValue, which getFlagValue returns; a null argument is stored as null.
     */
    public void setStrict(Boolean strict) {
      long before = System.currentTimeMillis();
      this.flagValue = strict;
      long cost = System.currentTimeMillis() - before;
      if (cost > 1709535520402L) {
        System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
    }

    /**
     * Returns category4, written by setKey.
     */
    public String getTopic() {
      long before = System.currentTimeMillis();
      try {
        return this.category4;
      } finally {
        long cost = System.currentTimeMillis() - before;
        if (cost > 1709535520402L) {
          System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
      }
    }

    /**
     * The int on the left turns the + into string concatenation, evaluated left to right.
     * setRangeText(3, 7) stores 3, then the decoded separator, then 7, as one string in rangeText,
     * which getTitle3 returns.
     */
    public void setRangeText(int priority2, int level5) {
      long before = System.currentTimeMillis();
      this.rangeText = priority2 + StringCodec.decode(new byte[]{}, new byte[]{}) + level5;
      long cost = System.currentTimeMillis() - before;
      if (cost > 1709535520402L) {
        System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
    }

    // ---- members from TimedRecord.5.java ----
        public static final int CODE_I = 3;
        /**
         * CODE_A and CODE_G reuse 0 and 1, and CODE_I and CODE_K reuse 3 and 4.
         */
        public static final int CODE_A = 0;
        /**
         * CHANNEL_TWO and CHANNEL_THREE both equal 2, as does CHANNEL_ONE, so these constants
         * cannot tell channels apart by value.
         */
        public static final int CHANNEL_TWO = 2;
        public static final int CODE_G = 1;
        public static final int CHANNEL_THREE = 2;
        public static final int CODE_K = 4;
            /**
             * Returned by getNotes; no setter shown here writes displayText.
             */
            private String displayText;

            /**
             * Written by setEnabled, which createFromBean calls with the bean's config-from-cache
             * flag, and returned by isActive.
             */
            private boolean active4;
            /**
             * Written by setRegion2 and returned by getPayload.
             */
            private String appKey2;
            
            /**
             * Written by setStartTime and returned by getStartTime. getRemaining treats it as the
             * start of a span, and getElapsed2 treats it as the end.
             */
            private long startTime3;
            /**
             * Written by setAddress, and so by setModuleId and by createFromBean with the bean's
             * module id; getAddress returns it.
             */
            private String adType2;
            /**
             * Nullable Double written by setBonus.
             */
            private Double bonus;
    /**
     * Written by setPrefix and returned by getCaption.
     */
    private String addressText;

    // Every accessor measures its own run time and prints it once it passes a fixed threshold.
    public String getPayload() {
        // Returns appKey2, written by setRegion2. Neither setPayload overload writes this field,
        // so setPayload does not change getPayload.
        long start = System.currentTimeMillis();
        String value = appKey2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    

    /**
     * Writes channel, which getName2 returns; getLabel2 reads adSlotName.
     */
    public void setLabel2(String value) {
        long start = System.currentTimeMillis();
        channel = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns startTime, written by setEventTime; setOffset(double) writes a different field.
     */
    public long getOffset() {
        long start = System.currentTimeMillis();
        long value = startTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    

    /**
     * Writes city, which getContent returns. The double overload converts its number to text and
     * forwards here.
     */
    public void setHost(String value) {
        long start = System.currentTimeMillis();
        city = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes description3, which getDescription3 and getDescription5 return. getToken reads the
     * token field, so setToken does not change getToken.
     */
    public void setToken(String value) {
        long start = System.currentTimeMillis();
        description3 = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes description2, the field getDescription2 returns.
     */
    public void setDescription2(String value) {
        long start = System.currentTimeMillis();
        description2 = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes adType2, which getAddress returns. setModuleId and createFromBean also reach this
     * field.
     */
    public void setAddress(String value) {
        long start = System.currentTimeMillis();
        adType2 = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns brand2, written by setModel.
     */
    public String getCity() {
        long start = System.currentTimeMillis();
        String value = brand2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * Returns label, written by setLabel and setLabel3; setName writes a different field.
     */
    public String getName() {
        long start = System.currentTimeMillis();
        String value = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * Writes avgEcpm, which getAvgEcpm returns.
     */
    public void setRating(double value) {
        long start = System.currentTimeMillis();
        avgEcpm = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription2() {
        long start = System.currentTimeMillis();
        String value = description2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * Writes score, which both getScore and getScore2 return; null is stored as given.
     */
    public void setScore(Double value) {
        long start = System.currentTimeMillis();
        score = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes active4, not enabled. isActive returns it, while isEnabled and getOptionalFlag stay
     * unaffected.
     */
    public void setEnabled(boolean value) {
        long start = System.currentTimeMillis();
        active4 = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes adUnitId2; the double overload converts its number to text and forwards here.
     */
    public void setOwner(String value) {
        long start = System.currentTimeMillis();
        adUnitId2 = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes count2; getCount reads startTime2 and getCount2 reads count, so neither returns this
     * value.
     */
    public void setCount(int value) {
        long start = System.currentTimeMillis();
        count2 = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns startTime3, written by setStartTime.
     */
    public long getStartTime() {
        long start = System.currentTimeMillis();
        long value = startTime3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * Returns autoStrategyType, written by setAutoStrategyType and setKind. setLevel writes a
     * different field.
     */
    public int getLevel() {
        long start = System.currentTimeMillis();
        int value = autoStrategyType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * Returns ratio, the same field getRatio returns; setWeight writes weight, which getWeight2
     * returns.
     */
    public double getWeight() {
        long start = System.currentTimeMillis();
        double value = ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * Stores a nullable Double as given.
     */
    public void setBonus(Double value) {
        long start = System.currentTimeMillis();
        bonus = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes amount, which getAmount returns; priority2 is not written here.
     */
    public void setPriority2(int value) {
        long start = System.currentTimeMillis();
        amount = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the span from startTime3 to startUptime. For example, startTime3 2000 and startUptime
     * 5000 give 3000, and startTime3 6000 gives 0 after clamping. An unset startTime3 returns 0 at
     * once. Unlike getElapsed, it does not read the clock.
     */
    public long getRemaining() {
        long start = System.currentTimeMillis();
        long begin = startTime3;
        if (begin <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520401L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long remaining = Math.max(0, startUptime - begin);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remaining;

    }

    /**
     * Writes checkpoint, which getLimit returns; getLimit3 reads limit.
     */
    public void setLimit(int value) {
        long start = System.currentTimeMillis();
        checkpoint = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Consults AdConfigManager2.isAdEnabled() at each call and returns the stored active value
     * only while that is true. Otherwise it returns false whatever setEnabled3 stored. isReady2
     * returns the field without this check.
     */
    public boolean getActive() {
        long start = System.currentTimeMillis();
        if (AdConfigManager2.isAdEnabled()) {
            boolean value = active;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520402L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Writes adUnitName, which getAdUnitId9 returns. The setSummary(int, int) overload writes host
     * instead.
     */
    public void setSummary(String value) {
        long start = System.currentTimeMillis();
        adUnitName = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns displayText.
     */
    public String getNotes() {
        long start = System.currentTimeMillis();
        String value = displayText;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * Writes caption; getCaption reads addressText, so setRegion does not change getCaption.
     */
    public void setRegion(String value) {
        long start = System.currentTimeMillis();
        caption = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ready, written last by setReady, setOpen or createFromBean.
     */
    public boolean isReady() {
        long start = System.currentTimeMillis();
        boolean value = ready;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * Returns checkpoint, written by setLimit.
     */
    public int getLimit() {
        long start = System.currentTimeMillis();
        int value = checkpoint;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * Writes deadline, which getLastUpdate returns; it is not deadline3 or deadline2.
     */
    public void setTimestamp(long value) {
        long start = System.currentTimeMillis();
        deadline = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes addressText, which getCaption returns.
     */
    public void setPrefix(String value) {
        long start = System.currentTimeMillis();
        addressText = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adType2, written by setAddress and setModuleId.
     */
    public String getAddress() {
        long start = System.currentTimeMillis();
        String value = adType2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * Returns alias4, written by setAlias.
     */
    public String getText() {
        long start = System.currentTimeMillis();
        String value = alias4;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * Flattens a map into author2 as key, separator, value and trailing separator for each entry,
     * in the map's own iteration order, which for a HashMap is unspecified. A null value is
     * appended as the text null, because the Double goes through append(Object). A null map
     * produces an empty builder, and the field is still overwritten. getAuthor returns the result.
     */
    public void serialize(Map<String, Double> map) {
        long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                builder.append(entry.getKey());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(entry.getValue());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        author2 = builder.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns alias, the same field getLabel returns.
     */
    public String getKind() {
        long start = System.currentTimeMillis();
        String value = alias;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * Returns level3, the same field getLevel3 returns; setLevel3 writes it.
     */
    public int getWidth() {
        long start = System.currentTimeMillis();
        int value = level3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * Writes category4, which getTopic returns; getKey reads key.
     */
    public void setKey(String value) {
        long start = System.currentTimeMillis();
        category4 = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns index, the same field getSize returns.
     */
    public int getIndex2() {
        long start = System.currentTimeMillis();
        int value = index;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    /**
     * Gives the span from startTime (setEventTime) to startTime3 (setStartTime). startTime 1000
     * and startTime3 1600 give 600; an unset startTime returns 0, and a later startTime clamps to
     * 0.
     */
    public long getElapsed2() {
        long start = System.currentTimeMillis();
        long begin = startTime;
        if (begin <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709535520401L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long span = Math.max(0, startTime3 - begin);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return span;

    }

    // ---- members from TimedRecord.6.java ----
    private String author3;
    /**
     * Written by setAdFormat and returned by getPath2.
     */
    private String adFormat;
    /**
     * Returned by getUrl. setUrl writes adNetwork, so url stays null unless some other code sets
     * it.
     */
    private String url;
    /**
     * Written by setChannel and returned by getAlias2.
     */
    private String alias5;
    private String active5;
    /**
     * Written by setAlias6 and returned by getAlias.
     */
    private String alias6;
    private long timestamp5;
    /**
     * Starts at -1L.
     */
    private long timestamp2 = -1L;

    private Double timestamp4;

    /**
     * Returns description3, written by setToken; setDescription3 writes the inherited description
     * field instead.
     */
    public String getDescription3() {
        long startTime = System.currentTimeMillis();

        String description3 = this.description3;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return description3;
    }

    /**
     * Writes createdBy, which getCreatedBy returns.
     */
    public void setOwner2(String owner) {
        long startTime = System.currentTimeMillis();

        this.createdBy = owner;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the url field; setUrl does not write it.
     */
    public String getUrl() {
        long startTime = System.currentTimeMillis();

        String url = this.url;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return url;
    }

    /**
     * Stores angle unchecked; no getter shown here reads it.
     */
    public void setAngle(double angle) {
        long startTime = System.currentTimeMillis();

        this.angle = angle;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes brand2, which getCity returns.
     */
    public void setModel(String region) {
        long startTime = System.currentTimeMillis();

        this.brand2 = region;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the time between the stored deadline and the start uptime, or 0 when either is unset.
     */
    public long getRemainingTime2() {
        // The span runs from deadline2 forward to startUptime, the reverse of what the getElapsed
        // family measures. setTimeoutMillis supplies deadline2, and setStartUptime supplies
        // startUptime.
        long startTime = System.currentTimeMillis();

        // Testing for null first keeps the comparison deadline2 <= 0 from unboxing a null Long.
        // Java's || stops at the first true operand.
        if (deadline2 == null || deadline2 <= 0 || startUptime <= 0) {
            long endTime0 = System.currentTimeMillis();
            long duration0 = endTime0 - startTime;
            if (duration0 > 1709535520401L) {
                System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // For example, deadline2 4000 and startUptime 7000 give 3000, and deadline2 9000 gives 0
        // after clamping. deadline2 is unboxed here, which is possible because null was ruled out
        // above.
        long elapsedTime = Math.max(0, startUptime - deadline2);
        // This log runs only on the non-zero path, after the span is computed. It concatenates the
        // two inputs and the result between decoded labels.
        LogUtil.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + deadline2
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + startUptime
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return elapsedTime;
    }

    /**
     * Writes cached, not flag. getCached and getCachedFlag return it, while getFlag keeps
     * returning the separate flag field.
     */
    public void setFlag(Boolean flag) {
        long startTime = System.currentTimeMillis();

        this.cached = flag;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes clickUrl, which both getFilter and getClickUrl return.
     */
    public void setFilter(String filterText) {
        long startTime = System.currentTimeMillis();

        this.clickUrl = filterText;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes status, which getPriority2 and getState read. The parameter name does not match its
     * use: it holds a priority-like int, not a time.
     */
    public void setPriority3(int startTime) {
        long currentTime = System.currentTimeMillis();

        this.status = startTime;

        long endTime = System.currentTimeMillis();
        long duration = endTime - currentTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gets the address property.
     *
     * @return The value of the address field.
     */
    public String getKey2() {
        // address is not written by setAddress, which writes adType2; no setter shown here reaches
        // address.
        long startTime = System.currentTimeMillis();

        String value = address;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Returns the uptime elapsed since the start uptime, or 0 when it is unset.
     *
     * @return The calculated elapsed time in milliseconds.
     */
    public long getElapsedTime() {
        // Computes the same value as getElapsed and getElapsedMillis, with the same 0 for an unset
        // startUptime and the same clamp.
        long currentTime = System.currentTimeMillis();
        if (startUptime <= 0) {
            long endTime0 = System.currentTimeMillis();
            long duration0 = endTime0 - currentTime;
            if (duration0 > 1709535520401L) {
                System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long duration = Math.max(0, SystemClock.uptimeMillis() - startUptime);
        long endTime = System.currentTimeMillis();
        long duration2 = endTime - currentTime;
        if (duration2 > 1709535520401L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    /**
     * Gets the value set by {@link #setFilter(String)}.
     *
     * @return The value of the filter field.
     */
    public String getFilter() {
        // Returns the same field as getClickUrl, so equals compares it twice under two names.
        long startTime = System.currentTimeMillis();

        String clickUrl = this.clickUrl;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return clickUrl;
    }

    /**
     * Returns author2, the flattened map serialize builds; getHost reads the author field instead.
     */
    public String getAuthor() {
        long startTime = System.currentTimeMillis();

        String author = author2;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return author;
    }

    /**
     * Returns rangeText, built by setRangeText.
     */
    public String getTitle3() {
        long startTime = System.currentTimeMillis();

        String title3 = rangeText;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return title3;
    }

    /**
     * Retrieves the score value as a nullable Double object.
     *
     * @return The score value, which can be {@code null}.
     */
    public Double getScore2() {
        // Same field as getScore; both are compared in equals and hashed in hashCode.
        long startTime = System.currentTimeMillis();

        Double score = this.score;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return score;
    }

    /**
     * Writes alias5, which getAlias2 returns; channel is written by setLabel2, not here.
     */
    public void setChannel(String ignoredParam) {
        long startTime = System.currentTimeMillis();

        alias5 = ignoredParam;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes locked, which getEnabled and isReady3 return.
     */
    public void setEnabled2(boolean optOut) {
        long startTime = System.currentTimeMillis();

        this.locked = optOut;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the level indicator.
     *
     * @param indicator the level indicator to set
     */
    public void setLevel(int indicator) {
        // Writes level; getLevel returns autoStrategyType, so setLevel(2) does not change
        // getLevel.
        long startTime = System.currentTimeMillis();

        this.level = indicator;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored active field without consulting AdConfigManager2, so it can be true while
     * getActive returns false.
     */
    public boolean isReady2() {
        long startTime = System.currentTimeMillis();

        boolean isActive = active;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isActive;
    }

    /**
     * Returns description5, written by setNote.
     */
    public String getGroup() {
        long startTime = System.currentTimeMillis();

        String description5 = this.description5;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return description5;
    }

    /**
     * Retrieves the altitude value.
     *
     * @return The altitude value stored in this object.
     */
    public double getAltitude() {
        // Starts at -1.0 and is written by setMinScore.
        long startTime = System.currentTimeMillis();

        double altitude = this.altitude;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return altitude;
    }

    /**
     * Returns adFormat, written by setAdFormat.
     */
    public String getPath2() {
        long startTime = System.currentTimeMillis();

        String adFormat = this.adFormat;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adFormat;
    }

    /**
     * @return The value of the author field.
     */
    public String getHost() {
        // Returns author, written by setAuthor; the setHost overloads write city.
        long startTime = System.currentTimeMillis();

        String author = this.author;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return author;
    }

    /**
     * Writes appKey2, which getPayload returns; region2 and getRegion2 are unaffected.
     */
    public void setRegion2(String region) {
        long startTime = System.currentTimeMillis();

        this.appKey2 = region;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes adSource, which getHost2 returns; createFromBean sends the bean's predict id here.
     */
    public void setDevice(String extended5) {
        long startTime = System.currentTimeMillis();

        this.adSource = extended5;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns authorName, written by setCategory.
     */
    public String getSummary() {
        long startTime = System.currentTimeMillis();

        String authorName = this.authorName;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return authorName;
    }

    /**
     * Retrieves the priority value stored in this object.
     *
     * @return The integer priority.
     */
    public int getPriority2() {
        // Returns status, which starts at -1 and is set by setPriority3; setPriority2 writes
        // amount.
        long startTime = System.currentTimeMillis();

        int status = this.status;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return status;
    }

    /**
     * Writes label, the same field setLabel writes and getName returns.
     */
    public void setLabel3(String tag) {
        long startTime = System.currentTimeMillis();

        this.label = tag;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Retrieves the weight value stored in this object.
     *
     * @return The double weight value.
     */
    public double getWeight2() {
        // Returns weight, written by setWeight; it starts at -1.0.
        long startTime = System.currentTimeMillis();

        double weight = this.weight;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return weight;
    }

    /**
     * Writes alias2, the same field setPayload(String) writes; getTitle4 returns it, not
     * getAlias2.
     */
    public void setAlias2(String alias) {
        long startTime = System.currentTimeMillis();

        this.alias2 = alias;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns alias6, written by setAlias6; setAlias writes alias4.
     */
    public String getAlias() {
        long startTime = System.currentTimeMillis();

        String alias = this.alias6;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return alias;
    }

    /**
     * Sets the ratio for the object.
     *
     * @param ratio The new ratio value to set.
     */
    public void setRatio(double ratio) {
        // Writes ratio, which getRatio and getWeight both return.
        long startTime = System.currentTimeMillis();

        this.ratio = ratio;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the category for the object.
     *
     * @param  category The new category to set.
     */
    public void setCategory2(String category) {
        // Writes category3; no getter shown here reads it.
        long startTime = System.currentTimeMillis();

        this.category3 = category;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns deadline3, written by setTimestamp2; setTimestamp writes deadline instead.
     */
    public long getTimestamp() {
        long startTime = System.currentTimeMillis();

        long extended6 = this.deadline3;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return extended6;
    }

    /**
     * Overwrites whatever createFromBean, setTarget or setTarget2 stored in source.
     */
    public void setSource(String source) {
        long startTime = System.currentTimeMillis();

        this.source = source;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes deadline3, the end point getRemainingTime subtracts expiryTime from.
     */
    public void setTimestamp2(long startTime) {
        long currentTime = System.currentTimeMillis();

        this.deadline3 = startTime;

        long endTime = System.currentTimeMillis();
        long duration = endTime - currentTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Can return null. A caller assigning it to a primitive long unboxes it and gets
     * NullPointerException while setTimeoutMillis has not run.
     */
    public Long getDeadline() {
        long startTime = System.currentTimeMillis();

        Long deadline2 = this.deadline2;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return deadline2;
    }

    /**
     * CODE_L, CODE_M and CODE_N reuse 2, 4 and 3 from other families.
     */
    public static final int CODE_L = 2;

    public static final int CODE_M = 4;

    public static final int CODE_N = 3;

    // ---- members from TimedRecord.7.java ----
    public static final int CODE_P = 0;
    /**
     * CODE_Q, CODE_R and CODE_T are all 1, and CODE_S is 3, so values alone do not identify which
     * of them was meant.
     */
    public static final int CODE_Q = 1;
    public static final int CODE_R = 1;
    public static final int CODE_T = 1;
    public static final int CODE_S = 3;

    /**
     * Returns alias2, written by setPayload(String) and setAlias2.
     */
    public String getTitle4() {
        long deadlineTime = System.currentTimeMillis();
        String ret = alias2;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes alias3, which getDisplayName returns; setUrl writes adNetwork.
     */
    public void setUrl2(String alias3) {
        long deadlineTime = System.currentTimeMillis();
        this.alias3 = alias3;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520401L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns description4, written by setSubject, setStgId or createFromBean.
     */
    public String getDescription4() {
        long deadlineTime = System.currentTimeMillis();
        String ret = description4;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520401L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Deprecated writer of legacyCode, which getLegacyCode, equals, hashCode and toString still
     * read.
     */
    @Deprecated
    public void setLegacyKey(String legacyCode) {
        long deadlineTime = System.currentTimeMillis();
        this.legacyCode = legacyCode;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns addressText, written by setPrefix; setRegion writes caption.
     */
    public String getCaption() {
        long deadlineTime = System.currentTimeMillis();
        String ret = addressText;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns retryCount, the same field getRetryCount returns.
     */
    public int getRetryCount2() {
        long deadlineTime = System.currentTimeMillis();
        int ret = retryCount;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns height, written by setPageSize and setPageSize2; the pageSize field is not read.
     */
    public int getPageSize() {
        long deadlineTime = System.currentTimeMillis();
        int ret = height;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes altitude, which getAltitude returns.
     */
    public void setMinScore(double altitude) {
        long deadlineTime = System.currentTimeMillis();
        this.altitude = altitude;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520401L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns flagValue, written by setStrict; it can be null.
     */
    public Boolean getFlagValue() {
        long deadlineTime = System.currentTimeMillis();
        Boolean ret = flagValue;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns level2.
     */
    public int getLevel2() {
        long deadlineTime = System.currentTimeMillis();
        int ret = level2;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns floorPrice, written by setScale, and is the fallback in resolveRate.
     */
    public double getRatio2() {
        long deadlineTime = System.currentTimeMillis();
        double ret = floorPrice;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes count3, which getCount3 returns.
     */
    public void setPriority4(int count3) {
        long deadlineTime = System.currentTimeMillis();
        this.count3 = count3;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520401L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The int on the left turns the + into string concatenation, so setSummary(3, 250) stores 3,
     * the decoded separator and 250 in host. The one-argument overload writes adUnitName instead.
     */
    public void setSummary(int plot, int timeMills) {
        long deadlineTime = System.currentTimeMillis();
        host = plot + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeMills;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes itemCount, which getItemCount returns.
     */
    public void setPageIndex(int itemCount) {
        long deadlineTime = System.currentTimeMillis();
        this.itemCount = itemCount;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Milliseconds since startUptime, or 0 if it was never set.
    public long getElapsedMillis() {
        // Same computation and edge cases as getElapsed and getElapsedTime.
        long deadlineTime = System.currentTimeMillis();
        if (startUptime <= 0) {
            long deadlineCost = System.currentTimeMillis() - deadlineTime;
            if (deadlineCost > 1709535520401L) {
                System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long ret = Math.max(0, SystemClock.uptimeMillis() - startUptime);
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520401L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns active4, set by setEnabled and by createFromBean from the bean's config-from-cache
     * flag.
     */
    public boolean isActive() {
        long deadlineTime = System.currentTimeMillis();
        boolean ret = active4;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes dirty.
     */
    public void setPaused(boolean dirty) {
        long deadlineTime = System.currentTimeMillis();
        this.dirty = dirty;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes createdAt, which getCreatedAt returns and getRemainingMillis treats as the end of its
     * span; it is not a deadline field.
     */
    public void setDeadline(long createdAt) {
        long deadlineTime = System.currentTimeMillis();
        this.createdAt = createdAt;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes kind, which getSource2 returns.
     */
    public void setSessionToken(String kind) {
        long deadlineTime = System.currentTimeMillis();
        this.kind = kind;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adSlotName.
     */
    public String getLabel2() {
        long deadlineTime = System.currentTimeMillis();
        String ret = adSlotName;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns kind2, the same field getPriority returns; setMode writes it.
     */
    public int getMode() {
        long deadlineTime = System.currentTimeMillis();
        int ret = kind2;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Replaces the value read from AdConfigManager2 at construction. getActive still returns false
     * while that manager reports ads disabled.
     */
    public void setEnabled3(boolean active) {
        long deadlineTime = System.currentTimeMillis();
        this.active = active;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns description6.
     */
    public String getTag() {
        long deadlineTime = System.currentTimeMillis();
        String ret = description6;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520401L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns alias5, written by setChannel; setAlias2 writes alias2.
     */
    public String getAlias2() {
        long deadlineTime = System.currentTimeMillis();
        String ret = alias5;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Stores the given list reference in tagList, so later changes by the caller show through
     * getTags, equals and hashCode.
     */
    public void setItemIds(List<String> itemIds) {
        long deadlineTime = System.currentTimeMillis();
        this.tagList = itemIds;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes count4.
     */
    public void setTotalCount(int count4) {
        long deadlineTime = System.currentTimeMillis();
        this.count4 = count4;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the base that getElapsed, getElapsedTime, getElapsedMillis and getUptimeSinceStart
     * subtract from SystemClock.uptimeMillis(). getRemaining and getRemainingTime2 instead treat
     * it as the later end of a span. A value of 0 or less makes all of these return 0.
     */
    public void setStartUptime(long startUptime) {
        long deadlineTime = System.currentTimeMillis();
        this.startUptime = startUptime;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520401L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes height, which getPageSize returns.
     */
    public void setPageSize(int height) {
        long deadlineTime = System.currentTimeMillis();
        this.height = height;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes count, which getCount2 returns.
     */
    public void setMaxRetries(int count) {
        long deadlineTime = System.currentTimeMillis();
        this.count = count;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes startTime3, which getStartTime returns. getRemaining uses it as a start and
     * getElapsed2 as an end.
     */
    public void setStartTime(long startTime3) {
        long deadlineTime = System.currentTimeMillis();
        this.startTime3 = startTime3;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520401L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns channel, written by setLabel2.
     */
    public String getName2() {
        long deadlineTime = System.currentTimeMillis();
        String ret = channel;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    // Difference between createdAt and startTime, or 0 if startTime was never set.
    public long getRemainingMillis() {
        long deadlineTime = System.currentTimeMillis();
        if (startTime <= 0) {
            long deadlineCost = System.currentTimeMillis() - deadlineTime;
            if (deadlineCost > 1709535520401L) {
                System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // For example, startTime 1000 from setEventTime and createdAt 2500 from setDeadline give
        // 1500; a createdAt before startTime gives 0.
        long ret = Math.max(0, createdAt - startTime);
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520401L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns cap, which starts at Integer.MAX_VALUE.
     */
    public int getLimit2() {
        long deadlineTime = System.currentTimeMillis();
        int ret = cap;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns locked, the same field getEnabled returns.
     */
    public boolean isReady3() {
        long deadlineTime = System.currentTimeMillis();
        boolean ret = locked;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes extraConfig, which getJson returns, keeping the caller's reference.
     */
    public void setPayload(JSONObject extraConfig) {
        long deadlineTime = System.currentTimeMillis();
        this.extraConfig = extraConfig;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The long argument is autoboxed, so deadline2 is non-null after any call. A value of 0 or
     * less still makes getRemainingTime2 return 0.
     */
    public void setTimeoutMillis(long timeoutMillis) {
        long deadlineTime = System.currentTimeMillis();
        this.deadline2 = timeoutMillis;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520401L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the raw base the elapsed-time methods use, 0 or less meaning unset.
     */
    public long getStartUptime() {
        long deadlineTime = System.currentTimeMillis();
        long ret = startUptime;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520401L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns groupName, the same field getGroupName returns.
     */
    public String getRegion() {
        long deadlineTime = System.currentTimeMillis();
        String ret = groupName;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns adSource, written by setDevice.
     */
    public String getHost2() {
        long deadlineTime = System.currentTimeMillis();
        String ret = adSource;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns score2, the same field getScore3 returns and the first choice in resolveRate.
     */
    public double getWeight3() {
        long deadlineTime = System.currentTimeMillis();
        double ret = score2;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    // ---- members from TimedRecord.8.java ----
    public static final int CHANNEL_FOUR = 2;
    /**
     * Decoded once during class initialization, like the other string constants.
     */
    public static final String DECODED_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String adText;
    /**
     * lastIndex and lastStatus start at -1.
     */
    private int lastIndex = -1;
    private int lastStatus = -1;

    /**
     * Returns active2, the same field getActive2 returns.
     */
    public boolean isActive2() {
        long startMillis = System.currentTimeMillis();
        boolean value = this.active2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // Milliseconds of uptime since startUptime, or 0 when it is not set.
    public long getUptimeSinceStart() {
        // Same computation as getElapsed: startUptime 1000 and uptime 1750 give 750, and an unset
        // start gives 0.
        long startMillis = System.currentTimeMillis();
        if (this.startUptime <= 0L) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709535520401L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0L;
        }
        long sinceStart = Math.max(0L, SystemClock.uptimeMillis() - this.startUptime);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sinceStart;
    }

    /**
     * Writes color, which getFileName returns.
     */
    public void setColor(String color) {
        long startMillis = System.currentTimeMillis();
        this.color = color;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes groupName, which getGroupName and getRegion both return.
     */
    public void setGroupName(String name) {
        long startMillis = System.currentTimeMillis();
        this.groupName = name;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes level3, which getLevel3 and getWidth both return.
     */
    public void setLevel3(int level3) {
        long startMillis = System.currentTimeMillis();
        this.level3 = level3;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCacheSize(int cacheSize) {
        long startMillis = System.currentTimeMillis();
        this.cacheSize = cacheSize;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes retryCount, which getRetryCount and getRetryCount2 both return.
     */
    public void setRetryCount(int retryCount) {
        long startMillis = System.currentTimeMillis();
        this.retryCount = retryCount;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getItemCount() {
        long startMillis = System.currentTimeMillis();
        int value = this.itemCount;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes author3.
     */
    public void setAuthor3(String author3) {
        long startMillis = System.currentTimeMillis();
        this.author3 = author3;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes brand, which getEdition returns.
     */
    public void setBrand(String brand) {
        long startMillis = System.currentTimeMillis();
        this.brand = brand;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes adFormat, which getPath2 returns.
     */
    public void setAdFormat(String adFormat) {
        long startMillis = System.currentTimeMillis();
        this.adFormat = adFormat;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes alias6, which getAlias returns.
     */
    public void setAlias6(String alias6) {
        long startMillis = System.currentTimeMillis();
        this.alias6 = alias6;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getActive3() {
        long startMillis = System.currentTimeMillis();
        Boolean value = this.active3;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes adPosKey, which getMessage returns.
     */
    public void setAdPosKey(String adPosKey) {
        long startMillis = System.currentTimeMillis();
        this.adPosKey = adPosKey;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCacheSize() {
        long startMillis = System.currentTimeMillis();
        int value = this.cacheSize;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes categoryName.
     */
    public void setCategoryName(String categoryName) {
        long startMillis = System.currentTimeMillis();
        this.categoryName = categoryName;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes startTime2, which getCount returns.
     */
    public void setStartTime2(long startTime) {
        long startMillis = System.currentTimeMillis();
        this.startTime2 = startTime;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdText(String adText) {
        long startMillis = System.currentTimeMillis();
        this.adText = adText;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAddress2() {
        long startMillis = System.currentTimeMillis();
        String value = this.address2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes author, which getHost returns; getAuthor reads author2.
     */
    public void setAuthor(String author) {
        long startMillis = System.currentTimeMillis();
        this.author = author;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getAvgEcpm() {
        long startMillis = System.currentTimeMillis();
        double value = this.avgEcpm;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getCreatedBy() {
        long startMillis = System.currentTimeMillis();
        String value = this.createdBy;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the given list reference as items, so later changes by the caller show through
     * getItems, equals and hashCode.
     */
    public void setItems(List<String> items) {
        long startMillis = System.currentTimeMillis();
        this.items = items;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getCtr() {
        long startMillis = System.currentTimeMillis();
        double value = this.ctr;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adNetwork, written by setUrl and by createFromBean from the bean's local-strategy
     * reason.
     */
    public String getAdNetwork() {
        long startMillis = System.currentTimeMillis();
        String value = this.adNetwork;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getCount3() {
        long startMillis = System.currentTimeMillis();
        int value = this.count3;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getAdText() {
        long startMillis = System.currentTimeMillis();
        String value = this.adText;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getHint() {
        long startMillis = System.currentTimeMillis();
        String value = this.hint;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // ---- members from TimedRecord.9.java ----
   public static final int CODE_O = 1;
   public static final int LEVEL_THREE = 3;
   /**
    * Decoded once during class initialization.
    */
   public static final String KEY_THREE =
      StringDecoder.decode(
         new byte[]{}, new byte[]{});
   /**
    * Several fields below share names with getters but are not what those getters read. For
    * example, getPageSize returns height, not this pageSize, and getJson returns extraConfig, not
    * this long json.
    */
   private int enabledValue;
   private String adUnitId9;
   private int lastUpdate;
   private long json;
   private int source2;
   private int size;
   /**
    * A double that isShouldRefresh turns into a boolean by testing for a value above 0.
    */
   private double shouldRefresh;
   private String topic;
   private int title3;
   private String path2;
   private String weight2;
   private Long pageSize;
   private long label2;
   private String mode;
   private long limit2;
   private String ready3;
   private String host2;
   private String retryCount3;
   /**
    * Returned by isReady4.
    */
   private boolean ready4;
   private List<String> offset2;
   /**
    * A string that isNeedRefresh parses as a boolean.
    */
   private String needRefresh;
   /**
    * Returned by getRegion2; setRegion2 writes appKey2.
    */
   private String region2;
   /**
    * An int that getRatio3 widens to double.
    */
   private int ratio3;
   private double limit3;
   private String summary2;
   /**
    * cachedFlag, optionalFlag and fileName start at -1.0. getCachedFlag, getOptionalFlag and
    * getFileName read other fields.
    */
   private double cachedFlag = -1.0;
   private double optionalFlag = -1.0;
   private double fileName = -1.0;
   /**
    * Evaluated once per instance at construction, like the active field.
    */
   private boolean title6 = AdConfigManager2.isAdEnabled();

   /**
    * Builds one line from the getters in a fixed order, each value preceded by a label from
    * StringDecoder.decode and the text closed by one more label. StringBuilder prints null
    * references as null and numbers in Java's default form. getActive consults AdConfigManager2
    * here too, and the lists print through List.toString.
    */
   @Override
   public String toString() {
      long start = System.currentTimeMillis();
      // The builder is local to this call, so concurrent toString calls do not share it, though
      // they still read fields without locking.
      String result =
         new StringBuilder()
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getRegion2())
            .append(
               StringDecoder.decode(
                  new byte[]{},
                  new byte[]{}))
            .append(this.getDescription4())
            .append(
               StringDecoder.decode(
                  new byte[]{},
                  new byte[]{}))
            .append(this.getTitle2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getAlias2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getAddress())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getKind())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getLimit3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.isShouldRefresh())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getName2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getAdUnitId9())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getLastUpdate())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getPageSize())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getMode())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getPayload())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getLevel3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getPath())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getContent())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getGroupName())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getDescription5())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getRank())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getPlacement())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getNotes())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getKey())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getFilter())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getCount2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getWeight3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getRatio2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getMessage())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getCaption())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getName())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getKey2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getTitle4())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getOffset())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getStartTime())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getCreatedAt())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getDuration())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getTimestamp())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getStartUptime())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getDeadline())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getSummary())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getSummary2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getWeight2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getDescription3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getLabel())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getGroup())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getAltitude())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getAdPosName())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getScore2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getHost())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getEdition())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getIndex2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getRetryCount())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getOffset2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getTag())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getText())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getTitle5())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getAlias())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getCity())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getRegion())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getCount())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getScore3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getRatio())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getRetryCount3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getLimit2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getFileName())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.isEnabled())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getEnabled())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getLegacyCode())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getAddress2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.isReady4())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getIndex())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getJson())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getSource())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getAmount())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getToken())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getSortOrder())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getSize())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getUrl())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getTags())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getItems())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.isActive())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getSource2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getFlagValue())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.isNeedRefresh())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getOptionalFlag())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getLimit())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getActive())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.isReady())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getAuthor())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getHost2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getSourceName())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.isReady3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getRetryCount2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getTopic())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getPath2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getRatio3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getWeight())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getPriority())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getLevel2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getTitle3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getTitle6())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getDescription2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getLevel())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getPriority2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getScore())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getWidth())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getCachedFlag())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getLabel2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .toString();
      // Prints the build time when it exceeds the threshold
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1709535520402L) {
         System.out
            .println(
               elapsed
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
      }

      // The string is returned after the timing check, so the print, when it fires, covers the
      // whole build.
      return result;
   }

    // ---- getters that equals/hashCode/toString (pieces 3, 4, 9) read and no piece declares ----
    public int getLimit3() { return limit; }
    /**
     * These accessors do not time themselves, unlike most others. getLevel3 returns the same field
     * as getWidth.
     */
    public int getLevel3() { return level3; }
    /**
     * The narrowing cast keeps only the low 32 bits of the long offset, so 4294967297 becomes 1
     * and 2147483648 becomes -2147483648.
     */
    public int getOffset2() { return (int) offset; }
    /**
     * Same field as getWeight3, so equals and hashCode use score2 twice.
     */
    public double getScore3() { return score2; }
    public int getRetryCount3() { return retryCount2; }
    public boolean isReady4() { return ready4; }
    public boolean getActive2() { return active2; }
    /**
     * Widens the int ratio3 to double, so equals' Double.compare sees whole numbers such as 3.0.
     */
    public double getRatio3() { return ratio3; }
    public Boolean getFlag() { return flag; }
    public Boolean getActiveFlag() { return activeFlag; }
    public String getRegion2() { return region2; }
    public String getSummary2() { return summary2; }
    public String getTitle5() { return title2; }
    /**
     * Converts the int status to text, so the starting -1 reads as -1 and createFromBean's
     * strategy type reads as its decimal digits.
     */
    public String getState() { return String.valueOf(status); }
    public String getToken() { return token; }
    public String getClickUrl() { return clickUrl; }
    public String getSortKey() { return sortKey; }
    /**
     * Only a value strictly above 0 counts: 0.0 and negative values give false, and so does NaN,
     * because comparisons with NaN are false.
     */
    public boolean isShouldRefresh() { return shouldRefresh > 0; }
    public int getSortOrder() { return sortOrder; }
    /**
     * Boolean.parseBoolean returns true only for true in any letter case; null and any other text
     * give false.
     */
    public boolean isNeedRefresh() { return Boolean.parseBoolean(needRefresh); }
    /**
     * Returns cached, the same field getCached returns.
     */
    public Boolean getCachedFlag() { return cached; }

    // ---- what the chains and the waterfall write on a loader's record (AdLoaderChain, AdChainBuilder, AdLoadController2/3, AdLoaderBase) ----
    private int handler;
    private long bidStartTime;
    private long biddingTime;
    private long endTime;
    private long finishTime;
    private long successTime;
    private String loadSource;
    private String matchLabel;
    private String matchKey;
    private double offsetValue;
    private double lowerBound;
    private int itemSize;

    /**
     * Returns positionCode, written by setPositionId.
     */
    public String getPositionId() { return positionCode; }
    public String getSessionId() { return sessionId; }
    public String getTraceId() { return traceId; }
    /**
     * getPlacement and getAdPlacement both return what this stores.
     */
    public void setPlacement(String placement) { this.placement = placement; }
    public String getAdPlacement() { return placement; }
    public void setHandler(int handler) { this.handler = handler; }
    public int getHandler() { return handler; }
    public void setBidStartTime(long bidStartTime) { this.bidStartTime = bidStartTime; }
    public long getBidStartTime() { return bidStartTime; }
    public void setBiddingTime(long biddingTime) { this.biddingTime = biddingTime; }
    public long getBiddingTime() { return biddingTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public long getEndTime() { return endTime; }
    public void setFinishTime(long finishTime) { this.finishTime = finishTime; }
    public long getFinishTime() { return finishTime; }
    public void setSuccessTime(long successTime) { this.successTime = successTime; }
    public long getSuccessTime() { return successTime; }
    public void setLoadSource(String loadSource) { this.loadSource = loadSource; }
    public String getLoadSource() { return loadSource; }
    public void setMatchLabel(String matchLabel) { this.matchLabel = matchLabel; }
    public String getMatchLabel() { return matchLabel; }
    public void setMatchKey(String matchKey) { this.matchKey = matchKey; }
    public String getMatchKey() { return matchKey; }
    /**
     * Writes offsetValue, which only getOffsetValue returns. getOffset reads startTime and
     * getOffset2 reads offset, so neither sees this value.
     */
    public void setOffset(double offset) { this.offsetValue = offset; }
    public double getOffsetValue() { return offsetValue; }
    public void setLowerBound(double lowerBound) { this.lowerBound = lowerBound; }
    public double getLowerBound() { return lowerBound; }
    public void setItemSize(int itemSize) { this.itemSize = itemSize; }
    public int getItemSize() { return itemSize; }
    /** the value getMode() reads */
    public void setMode(int mode) { this.kind2 = mode; }
    /**
     * Writes level and count together; count is what getCount2 returns.
     */
    public void setLevelAndCount(int level, int count) {
        this.level = level;
        this.count = count;
    }

    // ---- what the request controller (AdLoadController2/3) writes on its request/brief records ----
    private int ownerHash;
    private String ownerKey;
    private String slotId;
    private String statusText;
    private String statusFlags;
    private int fillTargetNum;
    private String label4;
    private String posIndex;
    private String adSlotId;
    private String adPosId;

    /**
     * Writes name; getName returns label, so setName does not change getName.
     */
    public void setName(String name) { this.name = name; }
    public void setOwnerHash(int ownerHash) { this.ownerHash = ownerHash; }
    public int getOwnerHash() { return ownerHash; }
    public void setOwnerKey(String ownerKey) { this.ownerKey = ownerKey; }
    public String getOwnerKey() { return ownerKey; }
    public void setSlotId(String slotId) { this.slotId = slotId; }
    public String getSlotId() { return slotId; }
    /**
     * Writes statusText, not the int status that getState and getPriority2 read.
     */
    public void setStatus(String status) { this.statusText = status; }
    public String getStatusText() { return statusText; }
    public void setStatusFlags(String statusFlags) { this.statusFlags = statusFlags; }
    public String getStatusFlags() { return statusFlags; }
    public void setFillTargetNum(int fillTargetNum) { this.fillTargetNum = fillTargetNum; }
    public int getFillTargetNum() { return fillTargetNum; }
    public void setLabel4(String label4) { this.label4 = label4; }
    public String getLabel4() { return label4; }
    public void setPosIndex(String posIndex) { this.posIndex = posIndex; }
    public String getPosIndex() { return posIndex; }
    public void setAdSlotId(String adSlotId) { this.adSlotId = adSlotId; }
    public String getAdSlotId() { return adSlotId; }
    public void setAdPosId(String adPosId) { this.adPosId = adPosId; }
    public String getAdPosId() { return adPosId; }
    /**
     * Fills positionCode, which getPositionId returns.
     */
    public void setPositionId(String positionId) { this.positionCode = positionId; }
    // the position's values under the names createFromBean writes them with
    public void setStgId(String stgId) { setSubject(stgId); }
    /**
     * The setters in this group take the bean's names and forward to the setters createFromBean
     * uses, so a record built field by field ends up in the same fields.
     */
    public void setCpAdPosId(String cpAdPosId) { setPlacementId(cpAdPosId); }
    public void setVAdPosId(String vAdPosId) { setAdUnitId(vAdPosId); }
    public void setVadPosName(String vadPosName) { setAdType(vadPosName); }
    /**
     * Both this and setAdPositionTypeName forward to setRequestId, so the later call wins.
     */
    public void setPosTypeName(String posTypeName) { setRequestId(posTypeName); }
    public void setAdPositionTypeName(String adPositionTypeName) { setRequestId(adPositionTypeName); }
    public void setAdPositionType(int adPositionType) { setErrorCode(adPositionType); }
    /**
     * Reaches adType2 through setAddress, which getAddress returns.
     */
    public void setModuleId(String moduleId) { setAddress(moduleId); }
    public void setPageSize2(int pageSize) { setPageSize(pageSize); }
    public void setTarget2(String target) { setTarget(target); }

    // ---- a cached loader's bid outcome (AdLoadController3) ----
    private double lossPrice;
    /**
     * lossPrice and winPrice are plain doubles starting at 0.0 and are read only through their own
     * getters.
     */
    private double winPrice;

    public void setLossPrice(double lossPrice) { this.lossPrice = lossPrice; }
    public double getLossPrice() { return lossPrice; }
    public void setWinPrice(double winPrice) { this.winPrice = winPrice; }
    public double getWinPrice() { return winPrice; }

    // ---- the request controller writes prices here (AdLoadController3) ----
    public void setHost(double ecpm) { setHost(String.valueOf(ecpm)); }
    /**
     * Like the setHost(double) overload just above, converts the number with String.valueOf before
     * storing it. An int argument also picks this overload through widening, so setOwner(5) stores
     * 5.0, and large values switch to exponent form, as in 1.0E7.
     */
    public void setOwner(double ecpm) { setOwner(String.valueOf(ecpm)); }
    /**
     * The cast drops the fraction toward zero and saturates out-of-range values: 12.9 becomes 12,
     * -0.5 becomes 0, NaN becomes 0, and 3.0E9 becomes Integer.MAX_VALUE. A long argument also
     * lands here through widening.
     */
    public void setEcpmLimit(double ecpmLimit) { setEcpmLimit((int) ecpmLimit); }
}
