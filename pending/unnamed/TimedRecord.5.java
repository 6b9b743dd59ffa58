package unnamed;
import java.util.Map;

import org.json.JSONObject;

public  class TimedRecord extends AdInfoStore {
    public static final int CHANNEL_ONE = 2;
        public static final int CODE_I = 3;
        public static final int CODE_A = 0;
        public static final int CHANNEL_TWO = 2;
        public static final int CODE_G = 1;
        public static final int CHANNEL_THREE = 2;
        public static final int CODE_K = 4;
    public static final String KEY_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});
            
            private String label;
            private long startTime;
            private String displayText;
            private String adUnitId2;
            private String caption;
            private int autoStrategyType;
            private double ratio;
            private int count2;
            private Double score;
            private String alias;
            private int index;

            private boolean active4;
            
            private Boolean flagValue;
            
            private String description2;
            private JSONObject extraConfig;
            private String adUnitName;

            private String hint;
            private String alias3;
            private String appKey2;
            private String author2;
            private String createdBy;
            private String adSource;
            private long startTime2;
            private int count3;
            private String brand2;
            private String alias4;
            
            private long startTime3;
            private String city;
            private String adType2;
            private String channel;
            private String description3;
            private Double bonus;
           
            private int amount;
            private int checkpoint;
    private String category4;
    private String addressText; 
    private boolean ready;
    private long startUptime;
    private int level3;

    private long deadline = -1;
    private double avgEcpm = -1;
     private Boolean cached = null;
        private boolean active = AdConfigManager2.isAdEnabled();

    // Every accessor measures its own run time and prints it once it passes a fixed threshold.
    public String getPayload() {
        long start = System.currentTimeMillis();
        String value = appKey2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    

    public void setLabel2(String value) {
        long start = System.currentTimeMillis();
        channel = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getOffset() {
        long start = System.currentTimeMillis();
        long value = startTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    

    public void setHost(String value) {
        long start = System.currentTimeMillis();
        city = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setToken(String value) {
        long start = System.currentTimeMillis();
        description3 = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDescription2(String value) {
        long start = System.currentTimeMillis();
        description2 = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAddress(String value) {
        long start = System.currentTimeMillis();
        adType2 = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCity() {
        long start = System.currentTimeMillis();
        String value = brand2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    public String getName() {
        long start = System.currentTimeMillis();
        String value = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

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

    public void setScore(Double value) {
        long start = System.currentTimeMillis();
        score = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEnabled(boolean value) {
        long start = System.currentTimeMillis();
        active4 = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOwner(String value) {
        long start = System.currentTimeMillis();
        adUnitId2 = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCount(int value) {
        long start = System.currentTimeMillis();
        count2 = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getStartTime() {
        long start = System.currentTimeMillis();
        long value = startTime3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    public int getLevel() {
        long start = System.currentTimeMillis();
        int value = autoStrategyType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    public double getWeight() {
        long start = System.currentTimeMillis();
        double value = ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    public void setBonus(Double value) {
        long start = System.currentTimeMillis();
        bonus = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority2(int value) {
        long start = System.currentTimeMillis();
        amount = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setLimit(int value) {
        long start = System.currentTimeMillis();
        checkpoint = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setSummary(String value) {
        long start = System.currentTimeMillis();
        adUnitName = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getNotes() {
        long start = System.currentTimeMillis();
        String value = displayText;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    public void setRegion(String value) {
        long start = System.currentTimeMillis();
        caption = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReady() {
        long start = System.currentTimeMillis();
        boolean value = ready;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    public int getLimit() {
        long start = System.currentTimeMillis();
        int value = checkpoint;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    public void setTimestamp(long value) {
        long start = System.currentTimeMillis();
        deadline = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPrefix(String value) {
        long start = System.currentTimeMillis();
        addressText = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAddress() {
        long start = System.currentTimeMillis();
        String value = adType2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    public String getText() {
        long start = System.currentTimeMillis();
        String value = alias4;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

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

    public String getKind() {
        long start = System.currentTimeMillis();
        String value = alias;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    public int getWidth() {
        long start = System.currentTimeMillis();
        int value = level3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

    public void setKey(String value) {
        long start = System.currentTimeMillis();
        category4 = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getIndex2() {
        long start = System.currentTimeMillis();
        int value = index;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;

    }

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

}
