/*
 * Builds text payloads from device data and passes each one with the context to
 * PushMessageHelper.handleMessage; one method instead opens the app's settings details page. The
 * reporting methods that read device data fetch the DeviceInfo module from ModuleRegistry. They
 * join DeviceInfoBuilder's IMEI tag with the IMEI or IDFA and either the OS or an encrypted device
 * ID, placing decoded text segments between the parts. Some variants send a single alternate or
 * preset tag instead of the joined fields when that tag is non-empty. Every method measures its
 * own wall-clock time and prints it only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class StatsReporter3 {

    public static void reportBasicInfo(Context context) {
        long invokeTime = System.currentTimeMillis();
        // This payload reads no values from DeviceInfo. It holds only decoded segments around the
        // IMEI tag.
        String payload = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        PushMessageHelper.handleMessage(context, payload + DeviceInfoBuilder.getImeiTag() + StringDecoder.decode(new byte[0], new byte[0]));
        long costTime = System.currentTimeMillis() - invokeTime;
        if (costTime > 1709535519961L) {
            System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 打开应用详情设置页
     */
    public static void openAppSettings() {
        long invokeTime = System.currentTimeMillis();
        // Delegates to AppUtils, which launches the system app-details settings screen for this
        // app. Nothing is reported.
        AppUtils.launchAppDetailsSettings();
        long costTime = System.currentTimeMillis() - invokeTime;
        if (costTime > 1709535519962L) {
            System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void reportDeviceInfo(Context context) {
        long invokeTime = System.currentTimeMillis();
        // The module returned by getModule is used without a check, so if it returned null the
        // next line would throw NullPointerException.
        DeviceInfo deviceInfo = ModuleRegistry.getModule(DeviceInfo.class);
        String imeiOrIdfa = deviceInfo.getImeiOrIdfa();
        String os = deviceInfo.getOs();
        // The payload order is: segment, IMEI tag, segment, IMEI or IDFA, segment, OS, segment.
        // Java string concatenation turns a null field into the text "null".
        PushMessageHelper.handleMessage(context,
                StringDecoder.decode(new byte[0], new byte[0]) + DeviceInfoBuilder.getImeiTag() + StringDecoder.decode(new byte[0], new byte[0]) + imeiOrIdfa + StringDecoder.decode(new byte[0], new byte[0]) + os + StringDecoder.decode(new byte[0], new byte[0])
        );
        long costTime = System.currentTimeMillis() - invokeTime;
        if (costTime > 1709535519962L) {
            System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void reportDeviceIdentity(Context context) {
        long invokeTime = System.currentTimeMillis();
        DeviceInfo deviceInfo = ModuleRegistry.getModule(DeviceInfo.class);
        String imeiOrIdfa = deviceInfo.getImeiOrIdfa();
        String os = deviceInfo.getOs();
        // Builds the same sequence as reportDeviceInfo, from the same sources and in the same
        // order.
        PushMessageHelper.handleMessage(context,
                StringDecoder.decode(new byte[0], new byte[0]) + DeviceInfoBuilder.getImeiTag() + StringDecoder.decode(new byte[0], new byte[0]) + imeiOrIdfa + StringDecoder.decode(new byte[0], new byte[0]) + os + StringDecoder.decode(new byte[0], new byte[0])
        );
        long costTime = System.currentTimeMillis() - invokeTime;
        if (costTime > 1709535519962L) {
            System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void reportDeviceInfoPlain(Context context) {
        long invokeTime = System.currentTimeMillis();
        DeviceInfo deviceInfo = ModuleRegistry.getModule(DeviceInfo.class);
        String imeiOrIdfa = deviceInfo.getImeiOrIdfa();
        String os = deviceInfo.getOs();
        // Matches the two methods above in both its sources and its order.
        PushMessageHelper.handleMessage(context,
                StringDecoder.decode(new byte[0], new byte[0]) + DeviceInfoBuilder.getImeiTag() + StringDecoder.decode(new byte[0], new byte[0]) + imeiOrIdfa + StringDecoder.decode(new byte[0], new byte[0]) + os + StringDecoder.decode(new byte[0], new byte[0])
        );
        long costTime = System.currentTimeMillis() - invokeTime;
        if (costTime > 1709535519962L) {
            System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 备用值非空时优先使用备用值
     */
    public static void reportDeviceInfoAlternate(Context context) {
        long invokeTime = System.currentTimeMillis();
        DeviceInfo deviceInfo = ModuleRegistry.getModule(DeviceInfo.class);
        String imeiOrIdfa = deviceInfo.getImeiOrIdfa();
        String os = deviceInfo.getOs();
        String androidId = deviceInfo.getAlternateTag();
        // The fallback is built even when the alternate tag is used, so getImeiTag and the
        // DeviceInfo getters run on every call.
        String fallback = DeviceInfoBuilder.getImeiTag() + StringDecoder.decode(new byte[0], new byte[0]) + imeiOrIdfa + StringDecoder.decode(new byte[0], new byte[0]) + os;

        // TextUtils.isEmpty treats both null and "" as empty, so either one selects the joined
        // fallback. A non-empty tag is sent on its own between the two outer segments.
        String payload = TextUtils.isEmpty(androidId) ? fallback : androidId;
        PushMessageHelper.handleMessage(context,
                StringDecoder.decode(new byte[0], new byte[0]) + payload + StringDecoder.decode(new byte[0], new byte[0])
        );

        long costTime = System.currentTimeMillis() - invokeTime;
        if (costTime > 1709535519961L) {
            System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 设备 ID 非空时先加密再拼接
     */
    public static void reportHashedDeviceId(Context context) {
        long invokeTime = System.currentTimeMillis();
        DeviceInfo deviceInfo = ModuleRegistry.getModule(DeviceInfo.class);
        String imeiOrIdfa = deviceInfo.getImeiOrIdfa();
        // Starts empty, so a missing device ID still yields a payload, with an empty slot where
        // the cipher text would go.
        String deviceId = "";
        if (!TextUtils.isEmpty(deviceInfo.getDeviceId())) {
            try {
                deviceId = CipherUtil.encrypt(deviceInfo.getDeviceId());
            } catch (Exception e) {
                // An encryption failure is wrapped as an unchecked exception. The elapsed time is
                // still checked, and nothing is sent before the exception propagates.
                RuntimeException ex = new RuntimeException(e);
                long costTime = System.currentTimeMillis() - invokeTime;
                if (costTime > 1709535519962L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
                }
                throw ex;
            }
        }
        PushMessageHelper.handleMessage(context,
                StringDecoder.decode(new byte[0], new byte[0]) + DeviceInfoBuilder.getImeiTag() + StringDecoder.decode(new byte[0], new byte[0]) + imeiOrIdfa + StringDecoder.decode(new byte[0], new byte[0]) + deviceId + StringDecoder.decode(new byte[0], new byte[0])
        );
        long costTime = System.currentTimeMillis() - invokeTime;
        if (costTime > 1709535519962L) {
            System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 预设值非空时优先使用预设值
     */
    public static void reportDeviceInfoFallback(Context context) {
        long invokeTime = System.currentTimeMillis();
        DeviceInfo deviceInfo = ModuleRegistry.getModule(DeviceInfo.class);
        String imeiOrIdfa = deviceInfo.getImeiOrIdfa();
        String os = deviceInfo.getOs();
        // Uses the same selection as reportDeviceInfoAlternate, except that the value which can
        // replace the joined fields comes from the preset tag.
        String androidId = deviceInfo.getPresetTag();
        String fallback = DeviceInfoBuilder.getImeiTag() + StringDecoder.decode(new byte[0], new byte[0]) + imeiOrIdfa + StringDecoder.decode(new byte[0], new byte[0]) + os;

        String payload = TextUtils.isEmpty(androidId) ? fallback : androidId;
        PushMessageHelper.handleMessage(context,
                StringDecoder.decode(new byte[0], new byte[0]) + payload + StringDecoder.decode(new byte[0], new byte[0])
        );

        long costTime = System.currentTimeMillis() - invokeTime;
        if (costTime > 1709535519962L) {
            System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void reportPrefixOnly(Context context) {
        long invokeTime = System.currentTimeMillis();
        // Sends only the IMEI tag and decoded segments, with no values read from DeviceInfo.
        String payload = DeviceInfoBuilder.getImeiTag() + StringDecoder.decode(new byte[0], new byte[0]);
        PushMessageHelper.handleMessage(context, StringDecoder.decode(new byte[0], new byte[0]) + payload + StringDecoder.decode(new byte[0], new byte[0]));
        long costTime = System.currentTimeMillis() - invokeTime;
        if (costTime > 1709535519962L) {
            System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
