/*
 * Pairs a string value and int code with an expiry time.
 */
package unnamed;

public class ValueData {
    public String value;
    public int code;
    public long expiresAt;

    public ValueData(String str, int i) {
        this.value = str; this.code = i;
        // 86,400,000 ms is 24 hours after construction.
        this.expiresAt = System.currentTimeMillis() + 86400000L;
    }
    @Override
    public String toString() {
        return "ValueData{value='" + value + "', code=" + code + ", expired=" + expiresAt + "}";
    }
}
