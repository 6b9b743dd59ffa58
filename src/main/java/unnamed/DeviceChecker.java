package unnamed;

/**
 * The device's A/B test variant for the ad chains' log labels (MediatedAdController, CacheAdLoader): taken from the
 * user group of CodeUtil (0..9, -1 without a device id). Variants 1..4 are groups 1..4.
 */
public final class DeviceChecker {

    private DeviceChecker() {
    }

    /** Whether the device has a user group at all. */
    public static boolean check() {
        // A value of -1 means no device id, so check fails. Groups 0 and 5 to 9 pass check but
        // match no variant.
        return CodeUtil.getCurrentDeviceDigit() >= 0;
    }

    public static boolean isFirstVariant() {
        return CodeUtil.getCurrentDeviceDigit() == 1;
    }

    public static boolean isSecondVariant() {
        return CodeUtil.getCurrentDeviceDigit() == 2;
    }

    public static boolean isThirdVariant() {
        return CodeUtil.getCurrentDeviceDigit() == 3;
    }

    public static boolean isFourthVariant() {
        return CodeUtil.getCurrentDeviceDigit() == 4;
    }
}
