/*
 * Produces random identifiers: an MD5 string mixing the Android ID with a random UUID and clock
 * readings, and a random nine-digit integer. Each method times its own body and prints the elapsed
 * time only above a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

public final class  IdGenerator {
    public static String generateUniqueId() {
        long currentTimeMillis = System.currentTimeMillis();
        String imei = "";
        try {
            DeviceInfo deviceInfo = ModuleRegistry.getModule(DeviceInfo.class);
            imei = DeviceInfoHelper.getAndroidId(deviceInfo.getApplication());
        } catch (Exception e) {
        }
        // The UUID together with wall-clock and elapsed-nanosecond readings makes repeat calls
        // differ even on the same device.
        String stringMd5 = Md5Utils.stringMd5(imei + UUID.randomUUID().toString() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed-time report; the threshold is never reached in practice
        if (elapsed > 1709535520091L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + suffix);
        }
        return stringMd5;
    }

    public static int randomCode() {
        long currentTimeMillis = System.currentTimeMillis();
        // nextInt(899999999) yields 0 to 899999998, so the result runs from 100000000 to
        // 999999998, always nine digits. The generator is seeded with System.nanoTime().
        int nextInt = new Random(System.nanoTime()).nextInt(899999999) + 100000000;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed <= 1709535520091L) {
            return nextInt;
        }
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        System.out.println(elapsed + suffix);
        return nextInt;
    }
}
