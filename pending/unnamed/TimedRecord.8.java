/*
 * Holds one ad record's state as plain mutable fields, with getters and setters that each read or
 * write a single field. Every method here wraps its field access in the same timing check. It
 * reads System.currentTimeMillis before and after the access, and prints the gap plus a decoded
 * string only when the gap exceeds a large constant. getUptimeSinceStart is the one method that
 * derives a value, computing elapsed uptime from startUptime with SystemClock. Nothing here is
 * synchronized, and no call order is enforced beyond writing a field before reading it.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

public class TimedRecord extends AdInfoStore {
    public static final int CODE_T = 0;
    public static final int CHANNEL_FOUR = 2;
    /**
     * Computed once during class initialization, so an exception thrown by StringDecoder.decode
     * would surface as an ExceptionInInitializerError on first use of TimedRecord.
     */
    public static final String DECODED_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private int retryCount;
    private String category;
    private int itemCount;
    private boolean enabled2;
    private boolean active2;
    private String caption;
    private String key;
    private String categoryName;
    /**
     * Boxed Boolean, so it is null until assigned rather than false, and getActive3 passes that
     * null through to callers that may unbox it.
     */
    private Boolean active3;
    private String adNetwork;
    private String adFormat;
    private String author;
    private String hint;
    private String createdBy;
    private long startTime2;
    private int count3;
    private String brand;
    private int cacheSize;
    private String address;
    private String adPosKey;
    private String color;
    private String groupName;
    private String address2;
    private boolean ready;
    /**
     * Holds whatever reference setItems receives, so later changes to the caller's list show
     * through this record.
     */
    private List<String> items;
    /**
     * Measured on the SystemClock.uptimeMillis timeline; getUptimeSinceStart treats 0 or any
     * negative value as unset.
     */
    private long startUptime;
    private double ctr;
    private String description5;
    private String author3;
    private int level3;
    private String alias6;
    private String adText;
    private int kind2;
    private double score2;
    private String clickUrl;
    /**
     * Starts at -1.0 instead of the double default 0.0, which keeps an unassigned average distinct
     * from a real zero.
     */
    private double avgEcpm = -1.0;
    private int retryCount2 = 0;
    /**
     * Both start at -1 rather than the int default of 0.
     */
    private int lastIndex = -1;
    private int lastStatus = -1;

    /**
     * Reads retryCount2, which is separate from the retryCount field that setRetryCount writes, so
     * the two counters do not track each other.
     */
    public int getRetryCount2() {
        // Wall-clock reading taken before the field access; because currentTimeMillis follows the
        // system clock, a clock change between the two reads can make the difference negative or
        // very large.
        long startMillis = System.currentTimeMillis();
        int value = this.retryCount2;
        long elapsed = System.currentTimeMillis() - startMillis;
        // Prints only when elapsed is strictly greater than the constant; a single field read
        // normally gives an elapsed value of 0 or 1.
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Primitive flag, so it reads false until assigned, unlike the boxed active3.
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
        long startMillis = System.currentTimeMillis();
        // The unset case returns 0 before uptime is read at all, and it still runs the same timing
        // check.
        if (this.startUptime <= 0L) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709535520401L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0L;
        }
        // uptimeMillis excludes deep sleep. Math.max clamps the result to 0 when startUptime lies
        // ahead of the current uptime. For example, startUptime 5000 with uptime 8000 gives 3000,
        // while startUptime 9000 with uptime 4000 gives 0 rather than -5000.
        long sinceStart = Math.max(0L, SystemClock.uptimeMillis() - this.startUptime);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sinceStart;
    }

    /**
     * Stores the reference as given, null included; categoryName is a separate field with its own
     * setter.
     */
    public void setCategory(String category) {
        long startMillis = System.currentTimeMillis();
        this.category = category;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520401L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
     * Assigns the name parameter to groupName with no trimming or null check.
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
     * No range check, so any int, negative values included, is stored.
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

    /**
     * Any int is accepted, even a negative one, and getCacheSize returns it unchanged.
     */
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
     * Writes retryCount only; getRetryCount2 reads the other counter, so a value set here is not
     * returned there.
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

    /**
     * Returns the stored itemCount field, not items.size(), and no code here keeps the two in
     * step.
     */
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
     * Returns null when caption was never assigned.
     */
    public String getCaption() {
        long startMillis = System.currentTimeMillis();
        String value = this.caption;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes author3, which is independent of the author field set by setAuthor.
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
     * Reference assignment only; null replaces any earlier brand.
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
     * Stores the format string as given; nothing here validates it against a set of known formats.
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
     * Null or empty strings are stored as given.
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

    /**
     * May return null, so a caller that assigns the result to a primitive boolean gets a
     * NullPointerException.
     */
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
     * Stored verbatim, with no trimming or normalization of the key.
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

    /**
     * Returns 0 when setCacheSize has not run, because the field has the int default.
     */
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
     * Overwrites the previous key without comparing it to the new one, so repeated calls simply
     * keep the last value.
     */
    public void setKey(String key) {
        long startMillis = System.currentTimeMillis();
        this.key = key;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Separate from setCategory; the two fields are never synchronized with each other.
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
     * Stores startTime2 only; getUptimeSinceStart reads startUptime, so setting this has no effect
     * on that result.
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

    /**
     * Pairs with getAdText, which returns exactly this reference.
     */
    public void setAdText(String adText) {
        long startMillis = System.currentTimeMillis();
        this.adText = adText;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads address2, which is a different field from the address written by setAddress.
     */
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

    public void setAuthor(String author) {
        long startMillis = System.currentTimeMillis();
        this.author = author;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns -1.0 until the field is changed from its initializer.
     */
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

    /**
     * Null until the field is assigned.
     */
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
     * Keeps the caller's list object itself rather than a copy, so later changes to that list show
     * through this record.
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

    /**
     * The flag parameter is stored into enabled2 directly.
     */
    public void setEnabled2(boolean flag) {
        long startMillis = System.currentTimeMillis();
        this.enabled2 = flag;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes address, not address2, so getAddress2 does not see this value.
     */
    public void setAddress(String address) {
        long startMillis = System.currentTimeMillis();
        this.address = address;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709535520402L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0.0 when never assigned; no method here clamps the value to a range.
     */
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
     * Null when no network has been recorded.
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

    /**
     * Returns the int default of 0 before any assignment.
     */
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

    /**
     * Returns the reference last stored by setAdText, or null.
     */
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

    /**
     * Null until the field is assigned.
     */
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
}
