package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class TimedRecord extends EncodedRecord {

    public static final int TYPE_PRIMARY = 1;

    public static final int TYPE_SECONDARY = 4;

    public static final String RECORD_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});

    @Deprecated
    private String legacyCode;

    private long startTime;

    private long createdAt;

    private String color;

    private String editor;

    private String adNetwork;

    private String alias3;

    private double floorPrice;

    private String alias2;

    private double ratio;

    private double rate = -1.0;

    private double altitude = -1.0;

    private double angle = -1.0;

    private String caption;

    private String adPosKey;

    private String description3;

    private String description5;

    private String alias4;

    private String description4;

    private String host;

    private String adUnitId2;

    private String authorName;

    private String categoryName;

    private String description6;

    private String city;

    private String hint;

    private boolean enabled2;

    private String adSlotName;

    private boolean active2;

    private boolean locked;

    private String kind;

    private String category2;

    private int count;

    private int amount;

    private String key;

    private int level;

    private int index;

    private int height;

    private int column;

    private boolean ready;

    private long startTime2;

    private long expiryTime;

    // Uptime at start, based on SystemClock.uptimeMillis(); 0 or less means not started
    private long startUptime;

    private List<String> items;

    private int position = -1;

    private int autoStrategyType;

    private Boolean enabled;

    private Boolean active3;

    private int count2;

    private String address2;

    private String alias;

    private Double score;

    private Double rating;

    private int count4;

    private long deadline = -1;

    private JSONObject extraConfig;

    private int kind2;

    public long getCreatedAt() {
        long startMillis = System.currentTimeMillis();
        long result = createdAt;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getCount() {
        long startMillis = System.currentTimeMillis();
        long result = startTime2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getFileName() {
        long startMillis = System.currentTimeMillis();
        String result = color;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getDuration() {
        long startMillis = System.currentTimeMillis();
        long result = expiryTime;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getPriority() {
        long startMillis = System.currentTimeMillis();
        int result = kind2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setKind(int kind) {
        long startMillis = System.currentTimeMillis();
        this.autoStrategyType = kind;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription5() {
        long startMillis = System.currentTimeMillis();
        String result = description3;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isSameType(Object target) {
        long startMillis = System.currentTimeMillis();
        boolean returnValue = (target instanceof TimedRecord);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }

    public String getPath() {
        long startMillis = System.currentTimeMillis();
        String result = editor;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTitle2() {
        long startMillis = System.currentTimeMillis();
        String result = category2;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setCategory(String authorName) {
        long startMillis = System.currentTimeMillis();
        this.authorName = authorName;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public long getElapsed() {
        long startMillis = System.currentTimeMillis();
        if (startUptime <= 0) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709535520401L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long result = Math.max(0, SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setOpen(boolean ready) {
        long startMillis = System.currentTimeMillis();
        this.ready = ready;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getScore() {
        long startMillis = System.currentTimeMillis();
        Double result = score;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAlias(String alias4) {
        long startMillis = System.currentTimeMillis();
        this.alias4 = alias4;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPayload(String nestedPayload) {
        long startMillis = System.currentTimeMillis();
        this.alias2 = nestedPayload;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getLastUpdate() {
        long startMillis = System.currentTimeMillis();
        long result = deadline;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public JSONObject getJson() {
        long startMillis = System.currentTimeMillis();
        JSONObject result = extraConfig;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getAmount() {
        long startMillis = System.currentTimeMillis();
        int result = amount;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setTag(String label) {
        long startMillis = System.currentTimeMillis();
        this.address2 = label;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setScale(double floorPrice) {
        long startMillis = System.currentTimeMillis();
        this.floorPrice = floorPrice;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getIndex() {
        long startMillis = System.currentTimeMillis();
        int result = position;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setNote(String description5) {
        long startMillis = System.currentTimeMillis();
        this.description5 = description5;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRate(double rate) {
        long startMillis = System.currentTimeMillis();
        this.rate = rate;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<String> getItems() {
        long startMillis = System.currentTimeMillis();
        List<String> result = items;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Boolean getOptionalFlag() {
        long startMillis = System.currentTimeMillis();
        Boolean result = enabled;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean getEnabled() {
        long startMillis = System.currentTimeMillis();
        boolean result = locked;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getCount2() {
        long startMillis = System.currentTimeMillis();
        int result = count;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setDuration(long duration) {
        long startMillis = System.currentTimeMillis();
        this.expiryTime = duration;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getMessage() {
        long startMillis = System.currentTimeMillis();
        String result = adPosKey;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getKey() {
        long startMillis = System.currentTimeMillis();
        String result = key;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setMemo(String remark) {
        long startMillis = System.currentTimeMillis();
        this.hint = remark;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSource2() {
        long startMillis = System.currentTimeMillis();
        String result = kind;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setEventTime(long startTime) {
        long startMillis = System.currentTimeMillis();
        this.startTime = startTime;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSize() {
        long startMillis = System.currentTimeMillis();
        int result = index;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getContent() {
        long startMillis = System.currentTimeMillis();
        String result = city;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setUrl(String label) {
        long startMillis = System.currentTimeMillis();
        this.adNetwork = label;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDisplayName() {
        long startMillis = System.currentTimeMillis();
        String value = alias3;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getLabel() {
        long startMillis = System.currentTimeMillis();
        String result = alias;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
