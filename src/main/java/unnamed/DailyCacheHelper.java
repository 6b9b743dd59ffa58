/*
 * Static helpers that read and write a preferences store opened through PreferenceHelper with a
 * decoded name and decoded keys, holding timestamps, an int counter and a boolean flag. The class
 * has no fields, and each call opens a new PreferenceHelper, so all state lives in the store.
 * resetIfNewDay compares a stored timestamp with the current time under a decoded SimpleDateFormat
 * pattern; when nothing positive is stored or the formatted strings differ, it clears the flag and
 * records the current time through setFlagAndRefresh. isExhausted reads the counter,
 * decrementCounter lowers it, and getHoursElapsed turns a stored timestamp into whole hours. Each
 * method also times itself in milliseconds and prints the result only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class DailyCacheHelper {

        /**
         * Clears the flag and refreshes the saved time when no positive timestamp is stored or
         * when the stored and current times format differently; otherwise the store is left
         * untouched.
         */
        public static void resetIfNewDay(Context context) {
            long nanoStartIf = System.currentTimeMillis();
            long last = getStoredLong(context);
            // A zero or negative value counts as nothing stored, so this branch resets the store
            // without formatting anything.
            if (last <= 0) {
                setFlagAndRefresh(context, false);
            } else {
                try {
                    // SimpleDateFormat uses the default time zone, so the two strings depend on
                    // it. A new instance is made on each call and never shared between threads,
                    // which matters because SimpleDateFormat is not thread-safe.
                    SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String lastDate = formatter.format(last);
                    String today = formatter.format(System.currentTimeMillis());
                    // Only a difference triggers the reset; a stored time that formats the same as
                    // now, even one later than now, leaves the store unchanged.
                    if (!lastDate.equals(today)) {
                        setFlagAndRefresh(context, false);
                    }
                } catch (Exception ignore) {
                }
            }
            long durationIf = System.currentTimeMillis() - nanoStartIf;
            // The elapsed value comes from currentTimeMillis, so it is in milliseconds; the print
            // runs only when it exceeds this fixed constant, and every method below ends with the
            // same check.
            if (durationIf > 1709535520440L) {
                System.out.println(durationIf + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static int getMaxAgeSeconds(Context ctx) {
            long nanoStartMaxAgeSeconds = System.currentTimeMillis();
            int maxAgeSeconds = new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // For example, a stored 7200 is returned as is, while 0 or -5 both fall back to 3600 *
            // 24 = 86400 seconds.
            int result = maxAgeSeconds > 0 ? maxAgeSeconds : 3600 * 24;
            long durationMaxAgeSeconds = System.currentTimeMillis() - nanoStartMaxAgeSeconds;
            if (durationMaxAgeSeconds > 1709535520440L) {
                System.out.println(durationMaxAgeSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the int exactly as PreferenceHelper.getInt reports it; isExhausted and
         * decrementCounter both read the counter through this method.
         */
        public static int getStoredInt(Context ctx) {
            long nanoStartStoredInt = System.currentTimeMillis();
            int result = new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long durationStoredInt = System.currentTimeMillis() - nanoStartStoredInt;
            if (durationStoredInt > 1709535520440L) {
                System.out.println(durationStoredInt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Writes the current time only when the stored long is zero or negative, so a positive
         * value, once set, is kept by later calls.
         */
        public static void recordIfAbsent(Context ctx) {
            long nanoStartRecordIfAbsent = System.currentTimeMillis();
            PreferenceHelper prefs = new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long current = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (current <= 0) {
                prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            }
            long durationRecordIfAbsent = System.currentTimeMillis() - nanoStartRecordIfAbsent;
            if (durationRecordIfAbsent > 1709535520440L) {
                System.out.println(durationRecordIfAbsent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Overwrites the stored long with the current time on every call, unlike recordIfAbsent.
         */
        public static void saveTimestamp(Context ctx) {
            long nanoStartSaveTimestamp = System.currentTimeMillis();
            new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{})).putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            long durationSaveTimestamp = System.currentTimeMillis() - nanoStartSaveTimestamp;
            if (durationSaveTimestamp > 1709535520440L) {
                System.out.println(durationSaveTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static boolean getBooleanFlag(Context ctx) {
            long nanoStartBooleanFlag = System.currentTimeMillis();
            // False is passed as the default for when the store has no value under this key.
            boolean result = new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            long durationBooleanFlag = System.currentTimeMillis() - nanoStartBooleanFlag;
            if (durationBooleanFlag > 1709535520440L) {
                System.out.println(durationBooleanFlag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * getStoredLong, getLastTimestamp and getLastUpdate follow the same steps: open the store
         * and return its long as is, with no clamping, unlike getNonNegativeTimestamp.
         */
        public static long getStoredLong(Context ctx) {
            long nanoStartStoredLong = System.currentTimeMillis();
            PreferenceHelper prefs = new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long result = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long durationStoredLong = System.currentTimeMillis() - nanoStartStoredLong;
            if (durationStoredLong > 1709535520440L) {
                System.out.println(durationStoredLong + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static long getLastTimestamp(Context ctx) {
            long nanoStartLastTimestamp = System.currentTimeMillis();
            PreferenceHelper prefs = new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long result = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long durationLastTimestamp = System.currentTimeMillis() - nanoStartLastTimestamp;
            if (durationLastTimestamp > 1709535520440L) {
                System.out.println(durationLastTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Same steps as saveTimestamp and saveCurrentTime: the current time goes into the store as
         * a long.
         */
        public static void recordNow(Context ctx) {
            long nanoStartRecordNow = System.currentTimeMillis();
            new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{})).putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            long durationRecordNow = System.currentTimeMillis() - nanoStartRecordNow;
            if (durationRecordNow > 1709535520440L) {
                System.out.println(durationRecordNow + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Stores the given count unchanged, with no range check.
         */
        public static void saveInt(Context ctx, int count) {
            long nanoStartSaveInt = System.currentTimeMillis();
            new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{})).putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            long durationSaveInt = System.currentTimeMillis() - nanoStartSaveInt;
            if (durationSaveInt > 1709535520440L) {
                System.out.println(durationSaveInt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Writes the flag first and then refreshes the saved time through saveCurrentTime, so each
         * flag write also moves that timestamp to now.
         */
        public static void setFlagAndRefresh(Context ctx, boolean flag) {
            long nanoStartSetFlagAndRefresh = System.currentTimeMillis();
            new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{})).putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            saveCurrentTime(ctx);
            long durationSetFlagAndRefresh = System.currentTimeMillis() - nanoStartSetFlagAndRefresh;
            if (durationSetFlagAndRefresh > 1709535520440L) {
                System.out.println(durationSetFlagAndRefresh + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void decrementCounter(Context ctx) {
            long nanoStartDecrementCounter = System.currentTimeMillis();
            int current = getStoredInt(ctx);
            // There is no floor, so 0 becomes -1 and the counter keeps going negative;
            // Integer.MIN_VALUE minus 1 wraps to Integer.MAX_VALUE.
            saveIntValue(ctx, current - 1);
            long durationDecrementCounter = System.currentTimeMillis() - nanoStartDecrementCounter;
            if (durationDecrementCounter > 1709535520440L) {
                System.out.println(durationDecrementCounter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static int getHoursElapsed(Context ctx) {
            long nanoStartHoursElapsed = System.currentTimeMillis();
            int result;
            // This read is clamped, so a negative stored value lands in the <= 0 branch and yields
            // 0 rather than a huge hour count.
            long last = getNonNegativeTimestamp(ctx);
            if (last <= 0) {
                result = 0;
            } else {
                long diff = System.currentTimeMillis() - last;
                // Integer division truncates: a difference of 9,000,000 ms is 9000 s and gives 2,
                // not 2.5. A timestamp ahead of now gives a negative count, truncated toward zero.
                result = (int) (diff / 1000 / 3600);
            }
            long durationHoursElapsed = System.currentTimeMillis() - nanoStartHoursElapsed;
            if (durationHoursElapsed > 1709535520440L) {
                System.out.println(durationHoursElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Same steps as saveInt, writing the value without a range check; decrementCounter writes
         * through this method.
         */
        public static void saveIntValue(Context ctx, int value) {
            long nanoStartSaveIntValue = System.currentTimeMillis();
            new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{})).putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            long durationSaveIntValue = System.currentTimeMillis() - nanoStartSaveIntValue;
            if (durationSaveIntValue > 1709535520440L) {
                System.out.println(durationSaveIntValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static long getLastUpdate(Context ctx) {
            long nanoStartLastUpdate = System.currentTimeMillis();
            PreferenceHelper prefs = new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long result = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long durationLastUpdate = System.currentTimeMillis() - nanoStartLastUpdate;
            if (durationLastUpdate > 1709535520440L) {
                System.out.println(durationLastUpdate + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static long getNonNegativeTimestamp(Context ctx) {
            long nanoStartNonNegativeTimestamp = System.currentTimeMillis();
            PreferenceHelper prefs = new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long raw = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long durationNonNegativeTimestamp = System.currentTimeMillis() - nanoStartNonNegativeTimestamp;
            if (durationNonNegativeTimestamp > 1709535520440L) {
                System.out.println(durationNonNegativeTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Math.max maps any negative stored value to 0, so -42 becomes 0 while 1000 stays
            // 1000; getHoursElapsed relies on this.
            return Math.max(raw, 0);
        }

        /**
         * Stamps the current time as a long; setFlagAndRefresh calls this after writing the flag.
         */
        public static void saveCurrentTime(Context ctx) {
            long nanoStartSaveCurrentTime = System.currentTimeMillis();
            new PreferenceHelper(ctx, StringDecoder.decode(new byte[]{}, new byte[]{})).putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            long durationSaveCurrentTime = System.currentTimeMillis() - nanoStartSaveCurrentTime;
            if (durationSaveCurrentTime > 1709535520440L) {
                System.out.println(durationSaveCurrentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static boolean isExhausted(Context ctx) {
            long nanoStartIsExhausted = System.currentTimeMillis();
            int current = getStoredInt(ctx);
            // True when the counter is zero or below, so once decrementCounter takes it from 1 to
            // 0, this reports true.
            boolean result = current <= 0;
            long durationIsExhausted = System.currentTimeMillis() - nanoStartIsExhausted;
            if (durationIsExhausted > 1709535520440L) {
                System.out.println(durationIsExhausted + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
