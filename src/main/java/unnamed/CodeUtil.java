package unnamed;

import android.text.TextUtils;

/**
 * The device's user group for A/B tests and per-group settings: the last character of the device id, read as a
 * base-36 digit, taken modulo 10, gives a group 0..9. A group list ("1,3,5", "135") contains the device when it
 * holds the device's group digit.
 */
public final class CodeUtil {

    public static final int GROUP_COUNT = 10;

    private CodeUtil() {
    }

    /** The value of one device-id character: 0-9 for digits, 10-35 for letters, the char code otherwise. */
    public static int charToDigit(char c) {
        int digit = Character.digit(c, 36);
        return digit >= 0 ? digit : c;
    }

    /** The user group (0..9) of a device id; -1 when there is no id. */
    public static int computeSlot(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return -1;
        }
        char last = Character.toLowerCase(deviceId.charAt(deviceId.length() - 1));
        return charToDigit(last) % GROUP_COUNT;
    }

    /** The user group of this device. */
    public static int getCurrentDeviceDigit() {
        return computeSlot(AppBootstrap.getDeviceId());
    }

    public static int currentDeviceDigit() {
        return getCurrentDeviceDigit();
    }

    /** Whether the group list holds this device's group. */
    public static boolean containsCode(String codes) {
        int digit = getCurrentDeviceDigit();
        return digit >= 0 && !TextUtils.isEmpty(codes) && codes.contains(String.valueOf(digit));
    }
}
