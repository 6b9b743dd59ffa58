/*
 * Fans statistics calls out to a fixed list of two reporters, a ReportThrottler and then a
 * DailyQuotaFilter, both added in the constructor. dispatchEvent and dispatchPayload call each
 * reporter in list order. tryHandle stops at the first reporter that returns a positive number.
 * dispatchSession sends each reporter its own configuration values according to its concrete type.
 * The list is built once and not changed afterwards in this class, and report only writes a log
 * line.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventDispatcher {

    /**
     * List order matters: the throttler is always asked before the quota filter, so it gets the
     * first chance to answer tryHandle.
     */
    private ArrayList<StatsReporter2> handlers = new ArrayList<StatsReporter2>();

    private static volatile EventDispatcher instance = null;
    /**
     * The constructor is public, so an instance can be built outside getInstance; it gets its own
     * two new reporters and its own configuration, separate from the singleton's.
     */
    public EventDispatcher() {
        handlers.add(new ReportThrottler());
        handlers.add(new DailyQuotaFilter());

    }
    /**
     * Double-checked locking on the class object; the volatile instance field keeps the second
     * check from seeing a partly built dispatcher.
     */
    public static EventDispatcher getInstance() {
        long methodStart = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709535520334L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return instance;
    }
    /**
     * Logs the message under a tag made of a fixed decoded prefix followed by value; the reporters
     * are not involved.
     */
    public void report(String value, String message) {
        long methodStart = System.currentTimeMillis();
        String tag = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + value;
        LogUtil.logInfoQuiet(tag, message);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709535520334L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
    /**
     * Every reporter receives the same five arguments. There is no early exit, but an exception
     * thrown by the first reporter stops the second one from being called.
     */
    public void dispatchEvent(String eventType, String A, String B, int C, String D) {
        long methodStart = System.currentTimeMillis();
        Iterator<StatsReporter2> iterator = this.handlers.iterator();
        while(iterator.hasNext()) {
            StatsReporter2 handler = iterator.next();
            handler.reportEvent(eventType, A, B, C, D);
        }
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709535520334L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
    /**
     * Passes the three strings to each reporter's reportError, in list order, with no result
     * collected.
     */
    public void dispatchPayload(String A, String B, String C) {
        long methodStart = System.currentTimeMillis();
        Iterator<StatsReporter2> iterator = this.handlers.iterator();
        while(iterator.hasNext()) {
            StatsReporter2 handler = iterator.next();
            handler.reportError(A, B, C);
        }
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709535520334L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
    /**
     * Returns the first positive result in list order, or 0 when every reporter returns zero or
     * less. Example: if the throttler returns 0 and the filter returns 2, the result is 2; if the
     * throttler returns 3, the filter is never asked.
     */
    public int tryHandle(String eventName, String source, String orderInfo, boolean flagA, boolean flagB) {
        long methodStart = System.currentTimeMillis();
        Iterator<StatsReporter2> iterator = this.handlers.iterator();
        while(iterator.hasNext()) {
            StatsReporter2 handler = iterator.next();
            int result = handler.reportStatus(eventName, source, orderInfo, flagA, flagB);
            if (result > 0) {
                long elapsed = System.currentTimeMillis() - methodStart;
                if (elapsed > 1709535520334L) {
                    System.out.println(elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709535520334L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return 0;
    }

    /**
     * param1 and param2 go to the throttler, and param3 and the list go to the quota filter; a
     * reporter of any other type would be skipped.
     */
    public void dispatchSession(int param1, int param2, int param3, List<String> param4) {
        long methodStart = System.currentTimeMillis();
        Iterator<StatsReporter2> iterator = this.handlers.iterator();
        while (iterator.hasNext()) {
            StatsReporter2 handler = iterator.next();
            if (handler instanceof ReportThrottler) {
                ReportThrottler throttler = (ReportThrottler) handler;
                throttler.configure(param1, param2);
            } else if (handler instanceof DailyQuotaFilter) {
                DailyQuotaFilter filter = (DailyQuotaFilter) handler;
                filter.configure(param3, param4);
            }
        }
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709535520334L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

}
