/*
 * Keeps a per-day set of task keys and uses it to decide what reportStatus returns. reportEvent
 * adds a key when an event carries the target code and expected action, and removes it for any
 * other code or action. reportStatus then returns 5 for a sampled share of status reports whose
 * key is in the set, and 0 otherwise. configure must run with a non-empty code list before either
 * method does anything. checkDayRollover empties the set when the day of month changes. Every
 * notable step is sent through the EventDispatcher singleton.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class DailyQuotaFilter implements StatsReporter2 {
    /**
     * An event must match both targetType and expectedKey for reportEvent to add its key; any
     * other pair removes it.
     */
    private final int targetType = 20001; private final String expectedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A currentDay of -1 means no day has been recorded yet; seenKeys only holds keys added since
     * currentDay began.
     */
    private int currentDay = -1; private Set<String> seenKeys = new HashSet<>();
    /**
     * samplePercent is compared with a roll from 0 to 99, so 0 or less never returns 5 and 100 or
     * more always does.
     */
    private int samplePercent; private List<String> allowedCodes;
    /**
     * Stays false until configure gets a non-null, non-empty list, so both report methods return
     * early before that.
     */
    private boolean enabled = false;

    /**
     * Only the day of month is compared, so two dates with the same day number and no calls in
     * between do not clear the set. The first call just records today without clearing.
     */
    private void checkDayRollover() {
        long startTime = System.currentTimeMillis();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (currentDay == -1) currentDay = today;
        else if (currentDay != today) { seenKeys.clear(); currentDay = today; }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns its input unchanged; storing in reportEvent and lookup in reportStatus both pass
     * through it, so the two forms match.
     */
    private String keyOf(String val) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    @Override
    public int reportStatus(String taskKey, String tag, String moduleType, boolean cancelled, boolean skipped) {
        long startTime = System.currentTimeMillis();
        if (!enabled) { long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1709535520335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));return 0; }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) { long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1709535520335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));return 0; }
        if (cancelled || skipped) { long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1709535520335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));return 0; }
        if (TextUtils.isEmpty(moduleType) || allowedCodes == null || !allowedCodes.contains(moduleType)) { long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1709535520335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));return 0; }

        // Rolling over before the lookup keeps keys added on an earlier day from counting.
        checkDayRollover();

        if (seenKeys.contains(keyOf(taskKey))) {
            // With samplePercent 25, rolls 0–24 report and return 5, while rolls 25–99 report and
            // fall through to 0.
            int roll = new Random().nextInt(100);
            if (roll < samplePercent) {
                EventDispatcher.getInstance().report(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + taskKey);
                long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1709535520335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));return 5;
            } else {
                EventDispatcher.getInstance().report(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + taskKey);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1709535520335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));return 0;
    }

    @Override
    public void reportError(String context, String type, String level) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportEvent(String category, String subCategory, String app, int code, String action) {
        long startTime = System.currentTimeMillis();
        if (!enabled) { long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1709535520335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));return; }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(app)) { long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1709535520335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));return; }

        // The rollover happens before the add or remove, so a new day starts from an empty set.
        checkDayRollover();

        if (code == targetType && expectedKey.equals(action)) {
            // add is true only for a key not yet present, so a repeated matching event is reported
            // once per day.
            if (seenKeys.add(keyOf(subCategory)))
                EventDispatcher.getInstance().report(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + subCategory + "   " + category);
        } else {
            // remove is true only if the key was present, so non-matching events for unknown keys
            // are not reported.
            if (seenKeys.remove(keyOf(subCategory)))
                EventDispatcher.getInstance().report(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + subCategory + "   " + category + code + "  " + action);
        }
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1709535520335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it change what
     * reportStatus accepts. A null list disables the filter, and a fixed string is logged in place
     * of the list.
     */
    public void configure(int percentage, List<String> codes) {
        long startTime = System.currentTimeMillis();
        samplePercent = percentage;
        allowedCodes = codes;
        enabled = codes != null && !codes.isEmpty();
        String list = (codes == null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : codes.toString();
        EventDispatcher.getInstance().report(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + percentage + StringDecoder.decode(new byte[]{}, new byte[]{}) + list + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((enabled) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;if (elapsed > 1709535520335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
