/*
 * Wraps a TimedRecord as a session whose id is the record's getCity() value and whose creation
 * time is the wall-clock time in milliseconds. Sessions can only be built through create, which
 * returns null for a null record or an empty getCity() value, so every session has a non-empty id.
 * Each method times its own body and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;

public class AdSourceSession {
    /**
     * 创建该对象时的时间戳（毫秒）
     */
    private final long creationTime;


    /**
     * The wrapped record, exposed as is; sourceId was copied from it once at construction and is
     * not re-read later.
     */
    public final TimedRecord source;

    private final String sourceId;

    /**
     * Private so that the null and empty checks in create cannot be bypassed.
     */
    private AdSourceSession(TimedRecord source, long creationTime) {
        this.creationTime = creationTime;
        this.sourceId = source.getCity();
        this.source = source;
    }


    public static AdSourceSession create(TimedRecord source) {
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long l1 = System.currentTimeMillis() - startTime;
            if (l1 > 1709535520332L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;

        }
        // TextUtils.isEmpty treats both null and "" as empty, so either case yields a null
        // session.
        if (TextUtils.isEmpty(source.getCity())) {
            long l1 = System.currentTimeMillis() - startTime;
            if (l1 > 1709535520332L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The timestamp is taken after validation, so it can be slightly later than startTime.
        AdSourceSession session = new AdSourceSession(source, System.currentTimeMillis());
        long l3 = System.currentTimeMillis() - startTime;
        if (l3 > 1709535520332L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return session;

    }

    public long getCreationTime() {
        long startTime = System.currentTimeMillis();
        long creationTime = this.creationTime;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520332L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return creationTime;
    }

    public String getSourceId() {
        long startTime = System.currentTimeMillis();
        String sourceId = this.sourceId;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520332L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }
}
