/*
 * Keeps a lazily created singleton list of three check items, each with a done flag that callers
 * set through markDone and read through isItemDone or allChecksPassed. runCheck does work only
 * when AppBootstrap.isDebug() is true. It acts only once two calls are more than 20 seconds apart,
 * and then reads a stored boolean preference. If that flag is unset, it shows a
 * CheckStandardDialog listing every item when any item is not done, then stores the flag. The
 * verified field keeps that outcome in memory so later calls return at once.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class StandardCheckManager {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed manager.
     */
    private static volatile StandardCheckManager instance;
    /**
     * Uptime in milliseconds, from SystemClock.elapsedRealtime(), of the first counted runCheck
     * call; -1 means nothing is recorded yet, which the <= 0 test treats as unset.
     */
    private long lastCheckTime = -1;
    /**
     * Once true, whether from the stored preference or from a shown report, runCheck returns at
     * once for the rest of the process.
     */
    private boolean verified = false;
    /**
     * Holds only the three items added in the constructor; every lookup below is a linear search
     * that stops at the first match.
     */
    private List<CheckItem> items = new ArrayList<>();

    /**
     * Every item starts not done, and each item's second argument names the state before it,
     * giving the chain 1 after 0, 2 after 1, and 3 after 2.
     */
    private StandardCheckManager() {
        items.add(new CheckItem(StatusCodes.STATE_FIRST, StatusCodes.STATE_NONE,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), false));
        items.add(new CheckItem(StatusCodes.STATE_SECOND, StatusCodes.STATE_FIRST,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), false));
        items.add(new CheckItem(3, StatusCodes.STATE_SECOND,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), false));
    }

    /**
     * Puts a newline between items and none at the end, so three items give text with two line
     * breaks and an empty list gives an empty string.
     */
    public static String describeAll() {
        long startAt = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer();
        int i = 0;
        for (CheckItem checkItem : getInstance().items) {
            if (i != 0) {
                sb.append("\n");
            }
            i++;
            sb.append(checkItem.toString());
        }
        String result = sb.toString();
        long duration = System.currentTimeMillis() - startAt;
        if (duration > 1709535520525L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Changes only the first item whose CheckItem.getId value equals id; if none matches, nothing
     * changes and no error is raised.
     */
    public static void markDone(int id) {
        long startAt = System.currentTimeMillis();
        for (CheckItem ci : getInstance().items) {
            if (CheckItem.getId(ci) == id) {
                ci.markDone();
                break;
            }
        }
        long duration = System.currentTimeMillis() - startAt;
        if (duration > 1709535520525L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void runCheck(Activity activity) {
        long startAt = System.currentTimeMillis();
        // Non-debug builds skip the check entirely and never read or write the stored flag.
        if (!AppBootstrap.isDebug()) {
            long duration = System.currentTimeMillis() - startAt;
            if (duration > 1709535520525L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        StandardCheckManager instance = getInstance();
        if (instance.verified) {
            long duration = System.currentTimeMillis() - startAt;
            if (duration > 1709535520525L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // The first call only records the time; the report is shown once, more than 20 seconds later.
        if (instance.lastCheckTime <= 0) {
            // elapsedRealtime counts from boot and ignores wall-clock changes, so the 20000 ms gap
            // holds even if the device time is changed. Calls inside that window fall through and
            // do nothing.
            instance.lastCheckTime = SystemClock.elapsedRealtime();
        } else if (SystemClock.elapsedRealtime() - instance.lastCheckTime > 20000L) {
            // The preference outlives the process, so a report already handled in an earlier run
            // is not shown again.
            PreferenceHelper preferenceHelper = new PreferenceHelper(activity.getApplicationContext(),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            instance.verified = preferenceHelper.getBoolean(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            if (!instance.verified) {
                // Set before the dialog and the write below, so a later runCheck in this process
                // returns early at the verified test whatever happens next.
                instance.verified = true;
                // If every item is done, no dialog appears, but the flag is still stored, so the
                // report is skipped from then on.
                if (!instance.allChecksPassed()) {
                    new CheckStandardDialog(activity).show(describeAll());
                }
                preferenceHelper.putBoolean(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}), true);
            }
        }
        long duration = System.currentTimeMillis() - startAt;
        if (duration > 1709535520525L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns the done flag of the first item whose CheckItem.getId value equals id.
     */
    public static boolean isItemDone(int id) {
        long startAt = System.currentTimeMillis();
        for (CheckItem ci : getInstance().items) {
            if (CheckItem.getId(ci) == id) {
                boolean result = CheckItem.isDone(ci);
                long duration = System.currentTimeMillis() - startAt;
                if (duration > 1709535520525L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }
        }
        long duration = System.currentTimeMillis() - startAt;
        if (duration > 1709535520525L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // An id that matches no item reports true, not false.
        return true;
    }

    /**
     * The first null test keeps later calls free of the lock. The second test, inside the lock,
     * stops two threads that both saw null from each creating a manager.
     */
    public static StandardCheckManager getInstance() {
        long startAt = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StandardCheckManager.class) {
                try {
                    if (instance == null) {
                        instance = new StandardCheckManager();
                    }
                } catch (Throwable e) {
                    long duration = System.currentTimeMillis() - startAt;
                    if (duration > 1709535520525L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    // Anything thrown while building the manager is rethrown unchanged, and
                    // instance stays null, so the next call tries again.
                    throw e;
                }
            }
        }
        StandardCheckManager result = instance;
        long duration = System.currentTimeMillis() - startAt;
        if (duration > 1709535520525L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Walks the singleton's items rather than this object's own field and stops at the first item
     * not done. With the constructor's three false flags and none marked, it returns false on the
     * first item.
     */
    public boolean allChecksPassed() {
        long startAt = System.currentTimeMillis();
        for (CheckItem ci : instance.items) {
            if (!CheckItem.isDone(ci)) {
                long duration = System.currentTimeMillis() - startAt;
                if (duration > 1709535520525L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
        }
        long duration = System.currentTimeMillis() - startAt;
        if (duration > 1709535520525L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    /**
     * State numbers used as item ids and predecessor ids; the third item uses the literal 3, which
     * has no constant here.
     */
    public interface StatusCodes {
        int STATE_NONE = 0;
        int STATE_FIRST = 1;
        int STATE_SECOND = 2;
    }

    /**
     * One checklist step: identifiers, the text shown in the report, and a completion flag that
     * moves from false to true only through markDone.
     */
    public class CheckItem {

        private int id;
        private int prevId;
        private String title;
        private String detail;
        private boolean done;

        public CheckItem(int id, int prevId, String title, String detail, boolean done) {
            this.id = id;
            this.prevId = prevId;
            this.title = title;
            this.detail = detail;
            this.done = done;
        }

        public static boolean isDone(CheckItem checkItem) {
            long startAt = System.currentTimeMillis();
            boolean result = checkItem.done;
            long duration = System.currentTimeMillis() - startAt;
            if (duration > 1709535520525L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }

        public static int getId(CheckItem checkItem) {
            long startAt = System.currentTimeMillis();
            int result = checkItem.prevId;
            long duration = System.currentTimeMillis() - startAt;
            if (duration > 1709535520525L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }

        public void markDone() {
            long startAt = System.currentTimeMillis();
            done = true;
            long duration = System.currentTimeMillis() - startAt;
            if (duration > 1709535520525L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        /**
         * Builds the item's report text: the id, a decoded separator, the title, another decoded
         * separator, then a decoded status text picked by done.
         */
        @Override
        public String toString() {
            long startAt = System.currentTimeMillis();
            StringBuffer sb = new StringBuffer();
            sb.append(id);
            sb.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            sb.append(title);
            sb.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            sb.append(done ? StringDecoder.decode(new byte[]{},
                    new byte[]{}) : StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Only unfinished items add a second line, indented by one space, that holds their
            // detail text.
            if (!done) {
                sb.append("\n ");
                sb.append(detail);
            }
            String result = sb.toString();
            long duration = System.currentTimeMillis() - startAt;
            if (duration > 1709535520525L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
    }
}
