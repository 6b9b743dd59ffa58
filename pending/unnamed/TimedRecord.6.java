package unnamed;

import android.os.SystemClock;

/**
 * Each accessor measures its own run time and prints it when it exceeds a fixed threshold.
 */
public class TimedRecord extends AdInfoStore {
    private String label;
    private String address;
    private String appKey2;
    private String description3;
    private String author3;
    private String alias2;
    private String adFormat;
    private String category3;
    private String url;
    private String clickUrl;
    private String adSource;
    private String brand2;
    private String author;
    private String author2;
    private String alias5;
    private String description5;
    private String createdBy;
    private String brand;
    private String channel;
    private String active5;
    private String adType2;
    private String tag;
    private String rangeText;
    private String authorName;
    private String alias6;
    private String source;

    private double altitude = -1;
    private double weight = -1;
    private double timeout = -1;
    private double angle = -1;
    private double ratio;

    private long startUptime;
    private long timestamp5;
    private long timestamp2 = -1L;
    private long deadline3;

    private int level2;
    private int status = -1;
    private int level;
    private int retryCount2 = 0;

    private Double timestamp4;
    private Double score;
    private Long deadline2;

    private boolean dirty;
    private boolean locked;
    private Boolean cached = null;
    private boolean active = AppState.isActive();

    private int column;
    private int width;
    private int count;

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

    public void setOwner2(String owner) {
        long startTime = System.currentTimeMillis();

        this.createdBy = owner;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setAngle(double angle) {
        long startTime = System.currentTimeMillis();

        this.angle = angle;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        long startTime = System.currentTimeMillis();

        if (deadline2 == null || deadline2 <= 0 || startUptime <= 0) {
            long endTime0 = System.currentTimeMillis();
            long duration0 = endTime0 - startTime;
            if (duration0 > 1709535520401L) {
                System.out.println(duration0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long elapsedTime = Math.max(0, startUptime - deadline2);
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

    public void setFlag(Boolean flag) {
        long startTime = System.currentTimeMillis();

        this.cached = flag;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFilter(String filterText) {
        long startTime = System.currentTimeMillis();

        this.clickUrl = filterText;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        long startTime = System.currentTimeMillis();

        String clickUrl = this.clickUrl;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return clickUrl;
    }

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
        long startTime = System.currentTimeMillis();

        Double score = this.score;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return score;
    }

    public void setChannel(String ignoredParam) {
        long startTime = System.currentTimeMillis();

        alias5 = ignoredParam;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        long startTime = System.currentTimeMillis();

        this.level = indicator;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        long startTime = System.currentTimeMillis();

        double altitude = this.altitude;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return altitude;
    }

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
        long startTime = System.currentTimeMillis();

        String author = this.author;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return author;
    }

    public void setRegion2(String region) {
        long startTime = System.currentTimeMillis();

        this.appKey2 = region;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDevice(String extended5) {
        long startTime = System.currentTimeMillis();

        this.adSource = extended5;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        long startTime = System.currentTimeMillis();

        int status = this.status;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return status;
    }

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
        long startTime = System.currentTimeMillis();

        double weight = this.weight;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return weight;
    }

    public void setAlias2(String alias) {
        long startTime = System.currentTimeMillis();

        this.alias2 = alias;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        long startTime = System.currentTimeMillis();

        this.category3 = category;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setSource(String source) {
        long startTime = System.currentTimeMillis();

        this.source = source;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTimestamp2(long startTime) {
        long currentTime = System.currentTimeMillis();

        this.deadline3 = startTime;

        long endTime = System.currentTimeMillis();
        long duration = endTime - currentTime;
        if (duration > 1709535520402L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public static final String KEY_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final int CODE_L = 2;

    public static final int CODE_M = 4;

    public static final int CODE_N = 3;
}
