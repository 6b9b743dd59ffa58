package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class TimedRecord extends AdInfoStore {
    public static final int CODE_P = 0;
    public static final int CODE_Q = 1;
    public static final int CODE_R = 1;
    public static final int CODE_T = 1;
    public static final int CODE_S = 3;
    public static final int NO_VALUE = -1;

    private boolean active = AdConfigManager2.isAdEnabled();
    private List<String> tagList;
    @Deprecated
    private String legacyCode;
    private String name;
    private String addressText;
    private String description6;
    private boolean active4;
    private String alias2;
    private Boolean flagValue;
    private String alias3;
    private String alias5;
    private String color;

    private JSONObject extraConfig;

    private String description4;
    private String category4;


    private double altitude = -1;

    private int cap = Integer.MAX_VALUE;

    private String host;

    private int count;

    private int itemCount;

    private String kind;

    private int count3;

    private long createdAt;

    private long startTime3;

    private int height;

    private int count4;

    private long startUptime;

    private String channel;

    private int kind2;

    private String source;

    private String groupName;
    private String adPosKey;

    private int amount;
    private String adPosName;

    private double floorPrice;

    private long startTime;

    private String adSource;

    private String adSlotName;

    private boolean locked;

    private Long deadline2;

    private int level2;

    private int retryCount;

    private boolean dirty;

    private int checkpoint;

    private double score2;

    private long deadline3;

    public String getTitle4() {
        long deadlineTime = System.currentTimeMillis();
        String ret = alias2;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setUrl2(String alias3) {
        long deadlineTime = System.currentTimeMillis();
        this.alias3 = alias3;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520401L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription4() {
        long deadlineTime = System.currentTimeMillis();
        String ret = description4;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520401L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Deprecated
    public void setLegacyKey(String legacyCode) {
        long deadlineTime = System.currentTimeMillis();
        this.legacyCode = legacyCode;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCaption() {
        long deadlineTime = System.currentTimeMillis();
        String ret = addressText;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public int getRetryCount2() {
        long deadlineTime = System.currentTimeMillis();
        int ret = retryCount;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public int getPageSize() {
        long deadlineTime = System.currentTimeMillis();
        int ret = height;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setMinScore(double altitude) {
        long deadlineTime = System.currentTimeMillis();
        this.altitude = altitude;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520401L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getFlagValue() {
        long deadlineTime = System.currentTimeMillis();
        Boolean ret = flagValue;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public int getLevel2() {
        long deadlineTime = System.currentTimeMillis();
        int ret = level2;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public double getRatio2() {
        long deadlineTime = System.currentTimeMillis();
        double ret = floorPrice;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setPriority4(int count3) {
        long deadlineTime = System.currentTimeMillis();
        this.count3 = count3;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520401L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSummary(int plot, int timeMills) {
        long deadlineTime = System.currentTimeMillis();
        host = plot + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeMills;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public boolean isActive() {
        long deadlineTime = System.currentTimeMillis();
        boolean ret = active4;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setPaused(boolean dirty) {
        long deadlineTime = System.currentTimeMillis();
        this.dirty = dirty;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDeadline(long createdAt) {
        long deadlineTime = System.currentTimeMillis();
        this.createdAt = createdAt;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSessionToken(String kind) {
        long deadlineTime = System.currentTimeMillis();
        this.kind = kind;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel2() {
        long deadlineTime = System.currentTimeMillis();
        String ret = adSlotName;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public int getMode() {
        long deadlineTime = System.currentTimeMillis();
        int ret = kind2;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setEnabled3(boolean active) {
        long deadlineTime = System.currentTimeMillis();
        this.active = active;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTag() {
        long deadlineTime = System.currentTimeMillis();
        String ret = description6;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520401L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getAlias2() {
        long deadlineTime = System.currentTimeMillis();
        String ret = alias5;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setItemIds(List<String> itemIds) {
        long deadlineTime = System.currentTimeMillis();
        this.tagList = itemIds;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTotalCount(int count4) {
        long deadlineTime = System.currentTimeMillis();
        this.count4 = count4;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStartUptime(long startUptime) {
        long deadlineTime = System.currentTimeMillis();
        this.startUptime = startUptime;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520401L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPageSize(int height) {
        long deadlineTime = System.currentTimeMillis();
        this.height = height;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMaxRetries(int count) {
        long deadlineTime = System.currentTimeMillis();
        this.count = count;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStartTime(long startTime3) {
        long deadlineTime = System.currentTimeMillis();
        this.startTime3 = startTime3;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520401L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        long ret = Math.max(0, createdAt - startTime);
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520401L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public int getLimit2() {
        long deadlineTime = System.currentTimeMillis();
        int ret = cap;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public boolean isReady3() {
        long deadlineTime = System.currentTimeMillis();
        boolean ret = locked;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setPayload(JSONObject extraConfig) {
        long deadlineTime = System.currentTimeMillis();
        this.extraConfig = extraConfig;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTimeoutMillis(long timeoutMillis) {
        long deadlineTime = System.currentTimeMillis();
        this.deadline2 = timeoutMillis;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520401L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getStartUptime() {
        long deadlineTime = System.currentTimeMillis();
        long ret = startUptime;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520401L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getRegion() {
        long deadlineTime = System.currentTimeMillis();
        String ret = groupName;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getHost2() {
        long deadlineTime = System.currentTimeMillis();
        String ret = adSource;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public double getWeight3() {
        long deadlineTime = System.currentTimeMillis();
        double ret = score2;
        long deadlineCost = System.currentTimeMillis() - deadlineTime;
        if (deadlineCost > 1709535520402L) {
            System.out.println(deadlineCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
