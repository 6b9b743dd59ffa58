/*
 * Named item with a count, a value and an absolute expiry time in epoch milliseconds. It counts as
 * valid only while that time is later than the current clock.
 */
package unnamed;

public class ExpiringItem {
    public int count;
    public String name;
    public String value;
    /**
     * 过期时间
     */
    public long expireTime;


    public ExpiringItem(String name) {
        this.name = name;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public boolean isValid() {
        // A new item has expireTime 0, so it is invalid until setExpireTime is called; expire
        // returns it to that state.
        return expireTime > System.currentTimeMillis();
    }

    public void setCount(int count) {
        this.count = count;
    }


    public void setValue(String value) {
        this.value = value;
    }

    public void expire() {
        expireTime = 0;
    }
}
