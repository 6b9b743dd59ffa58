/*
 * Mutable holder for one ad source's identifiers, source type, price, priority and flags, read and
 * written only through paired getters and setters. These store and return values unchanged, with
 * no validation or derived state. Defaults come from the field initializers: cacheable starts
 * true, the numbers start at zero, and the object references, including the boxed enabled flag,
 * start null. Each accessor wraps its one statement in an elapsed-time check that can only print.
 * Nothing is synchronized, so an instance shared across threads needs outside coordination.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdSourceInfo {

    /**
     * Stored as given; null and empty codes are accepted.
     */
    public void setAdCode(String adCode) {
        long startTime = System.currentTimeMillis();
        this.adCode = adCode;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // The print fires only when the elapsed milliseconds exceed this constant, so the
        // accessor's effect never depends on it.
        if (duration > 1709535520234L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns null until setLandingUrl has been called.
     */
    public String getLandingUrl() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520234L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return landingUrl;
    }

    /**
     * Returns exactly what setExtraInfo stored, and null by default.
     */
    public String getExtraInfo() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520234L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return extraInfo;
    }

    /**
     * Boxed Boolean, so the flag has three states: TRUE, FALSE, and null, which is the default
     * before this setter runs.
     */
    public void setEnabled(Boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520234L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Any double is kept, including negative values and NaN; no rounding happens here.
     */
    public void setPrice(double price) {
        long startTime = System.currentTimeMillis();
        this.price = price;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520234L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * True until setCacheable(false) is called, because of the field initializer.
     */
    public boolean getCacheable() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520234L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return cacheable;
    }

    /**
     * Null until setUnitId runs; there is no fallback to appId or adCode here.
     */
    public String getUnitId() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520234L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return unitId;
    }

    /**
     * Null until setSource runs, and a switch on a null enum throws NullPointerException, so
     * callers must handle that case.
     */
    public AdSourceType getSource() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520234L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return source;
    }

    /**
     * Accepts null, which returns the source to its default state.
     */
    public void setSource(AdSourceType source) {
        long startTime = System.currentTimeMillis();
        this.source = source;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520234L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setAppId(String appId) {
        long startTime = System.currentTimeMillis();
        this.appId = appId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520234L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setUnitId(String unitId) {
        long startTime = System.currentTimeMillis();
        this.unitId = unitId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520234L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns the stored code unchanged, and null until it is set.
     */
    public String getAdCode() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520234L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return adCode;
    }

    public String getAppId() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520234L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return appId;
    }

    /**
     * Passing false is the only way to turn off the default of true.
     */
    public void setCacheable(boolean cacheable) {
        long startTime = System.currentTimeMillis();
        this.cacheable = cacheable;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520234L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Zero when never set; this class gives the number no range or ordering meaning.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520234L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return priority;
    }

    public double getPrice() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520234L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return price;
    }

    /**
     * Free-form text stored verbatim; any structure inside it is up to the reader.
     */
    public void setExtraInfo(String extraInfo) {
        long startTime = System.currentTimeMillis();
        this.extraInfo = extraInfo;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520234L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Any int is accepted, including negative values; whether a larger value means earlier is left
     * to readers.
     */
    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520234L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * No URL parsing or scheme check is done; the string is kept as passed.
     */
    public void setLandingUrl(String landingUrl) {
        long startTime = System.currentTimeMillis();
        this.landingUrl = landingUrl;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520234L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * May return null when setEnabled was never called or was passed null; unboxing that into a
     * boolean throws NullPointerException.
     */
    public Boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520234L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return enabled;
    }

    /**
     * Plain int constants for a load state: -1 means error, 0 initial and 1 ready. Nothing in this
     * class stores or checks one of them.
     */
    public interface AdState {
        int STATE_INIT = 0;

        int STATE_ERROR = -1;

        int STATE_READY = 1;
    }

    /**
     * The identifier strings below start null and are never trimmed or checked.
     */
    private String unitId;
    private AdSourceType source;

    private String appId;
    private String adCode;
    /**
     * Wrapper type, so null is a possible value distinct from false.
     */
    private Boolean enabled;
    private String extraInfo;
    /**
     * Defaults to true, unlike the enabled flag, which defaults to null.
     */
    private boolean cacheable = true;

    private int priority;
    private int retryCount = 0;
    private String landingUrl;
    /**
     * Defaults to 0.0 until setPrice runs.
     */
    private double price;

}
