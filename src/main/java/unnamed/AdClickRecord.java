/*
 * Holds one ad click record: the advertised app's package name, the click time and a referrer
 * string, each behind a plain getter and setter. Gson maps the package name and click time to the
 * JSON keys named in their annotations. isExpired compares the stored click time with the current
 * clock, so clickTime must hold epoch milliseconds for the three-day window to be meaningful.
 * toString gives a short text summary of the package name and click time.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickRecord {
    @SerializedName("adAppPackageName")
    private String adAppPackageName;
    @SerializedName("clickTime")
    private long clickTime;
    /**
     * This field has no SerializedName annotation, so Gson uses the field name itself as the JSON
     * key; renaming it changes the key, unlike the two annotated fields above.
     */
    private String referrer;
    public long getClickTime() {
        long methodStart = System.currentTimeMillis();
        long result = this.clickTime;
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709535520332L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }
    public String getAdAppPackageName() {
        long methodStart = System.currentTimeMillis();
        String result = this.adAppPackageName;
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709535520332L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }
    public String getReferrer() {
        long methodStart = System.currentTimeMillis();
        String result = this.referrer;
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709535520332L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }
    public void setReferrer(String value) {
        long methodStart = System.currentTimeMillis();
        this.referrer = value;
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709535520332L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
    public void setAdAppPackageName(String value) {
        long methodStart = System.currentTimeMillis();
        this.adAppPackageName = value;
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709535520332L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * The value should be epoch milliseconds from the same clock as System.currentTimeMillis,
     * because isExpired subtracts it from that clock.
     */
    public void setClickTime(long value) {
        long methodStart = System.currentTimeMillis();
        this.clickTime = value;
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709535520332L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
    public boolean isExpired() {
        long methodStart = System.currentTimeMillis();
        // 259200000 ms is 3 × 24 × 3600 × 1000, so the window is 72 hours. A click at 1,000,000
        // expires once the clock reaches 260,200,000, and the >= test counts exactly three days as
        // expired. A clickTime left at zero makes the record expired at any current time. A
        // clickTime in the future gives a negative difference, so the record stays unexpired until
        // that moment has passed by three days.
        boolean expired = System.currentTimeMillis() - this.clickTime >= 259200000;
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709535520332L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return expired;
    }
    @Override
    public String toString() {
        long methodStart = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        // The package name is followed by a closing quote and the click time by nothing before the
        // final brace; the referrer is not part of this text.
        sb.append(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
        )).append(adAppPackageName).append('\'');
        sb.append(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
        )).append(clickTime);
        sb.append('}');
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709535520332L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return sb.toString();
    }
}
