/*
 * Builds JSON payload parts that describe the device, the app and the current user, and picks
 * string tags based on a run mode. buildDeviceInfo reads the DeviceInfo and UserService modules
 * from ServiceLocator, plus Build fields and the Context, and encrypts identifiers with
 * CipherUtil. wrapWithDeviceInfo puts that object into the caller's JSON, then wrapInObject nests
 * the result one more level. The six tag getters each fetch DeviceInfo through obtainDeviceInfo
 * and return one of four StringDecoder.decode results, for run mode 0, 2, 3 or anything else.
 * getDeviceId and buildSignature stand alone, and every method is static with no mutable shared
 * fields.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 设备信息工具类
public class DeviceInfoBuilder {

    /**
     * Run mode that selects the first branch in every tag getter. A getRunMode() result of 0
     * matches it, while modes 2 and 3 are compared as literals.
     */
    public static final int DEFAULT_VALUE = 0;

    @Deprecated
    public static final int LEGACY_DEFAULT_VALUE = 0;

    /**
     * 封装设备信息
     * 将设备信息添加到JSON对象中，再将其包装到一个新的JSON对象里
     *
     * @param jsonObject 需要封装的JSON对象
     * @param context    应用程序上下文，用于获取设备信息
     * @return 封装后的JSON对象
     */
    public static JSONObject wrapWithDeviceInfo(JSONObject jsonObject, Context context) {
        long lo = System.currentTimeMillis();
        // The entry is added to the caller's own object, so the caller's jsonObject changes even
        // though a new wrapper is returned. A JSONException is only printed, and wrapping still
        // goes ahead without the device entry. A null jsonObject throws NullPointerException,
        // which this catch does not handle.
        try {
            // 构建设备信息并添加到JSON对象中
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context));
        } catch (JSONException e) {
            // 打印JSON异常信息
            e.printStackTrace();
        }
        // The result has the shape {wrapKey: {caller keys..., deviceKey: {device fields}}}. If
        // wrapping fails, wrapInObject returns jsonObject itself, so the outer level is missing.
        JSONObject res = wrapInObject(jsonObject);
        long lo1 = System.currentTimeMillis();
        long dif = lo1 - lo;
        if (dif > 1709535520068L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * 封装数组对象
     * 将数组对象添加到新的JSON对象中
     *
     * @param jsonArray 需要封装的数组对象
     * @return 封装后的JSON对象
     */
    public static JSONObject wrapArray(JSONArray jsonArray) {
        long lo = System.currentTimeMillis();
        // A fresh object is returned every time. If put throws, the exception is swallowed and the
        // caller gets an empty object rather than null, so it cannot tell that the array was
        // dropped.
        JSONObject jsonObject = new JSONObject();
        try {
            // 将数组添加到JSON对象中
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
        } catch (Exception e) {

        }
        long lo1 = System.currentTimeMillis();
        long dif = lo1 - lo;
        if (dif > 1709535520068L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * 根据设备信息模块的运行模式返回相应的字符串标识
     * @return 对应运行模式的字符串
     */
    public static String getAndroidVersionTag() {
        long lo = System.currentTimeMillis();
        // getRunMode() is called again for each comparison below rather than cached. Each branch
        // therefore reads the module's current value, and DeviceInfo is assumed non-null because
        // there is no check before the call.
        DeviceInfo deviceInfo = obtainDeviceInfo();

        // 定义一个字符串变量用于存储结果
        String version;

        // 判断当前运行模式，并设置相应的字符串标识
        if (deviceInfo.getRunMode() == DEFAULT_VALUE) {
            // Run mode 0 (DEFAULT_VALUE) gives this string. Every other value except 2 and 3 falls
            // through to the string after the chain; for example, mode 1 or -1 returns the final
            // default.
            version = StringDecoder.decode(new byte[]{}, new byte[]{});
            long lo1 = System.currentTimeMillis();
            long dif = lo1 - lo;
            if (dif > 1709535520068L) {
                System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return version;
        } else if (deviceInfo.getRunMode() == 2) {
            // Run mode 2 gives this string, which is separate from the mode 0 one.
            version = StringDecoder.decode(new byte[]{}, new byte[]{});
            long lo1 = System.currentTimeMillis();
            long dif = lo1 - lo;
            if (dif > 1709535520068L) {
                System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return version;
        } else if (deviceInfo.getRunMode() == 3) {
            // Run mode 3 is the last explicit case. Adding a new mode means adding another else-if
            // before the fallback, or it will get the default string.
            version = StringDecoder.decode(new byte[]{}, new byte[]{});
            long lo1 = System.currentTimeMillis();
            long dif = lo1 - lo;
            if (dif > 1709535520068L) {
                System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return version;
        }
        // 其他运行模式使用默认值
        version = StringDecoder.decode(new byte[]{}, new byte[]{});
        long lo1 = System.currentTimeMillis();
        long dif = lo1 - lo;
        if (dif > 1709535520068L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    /**
     * 从JSONObject中获取嵌套的JSONObject
     * @param jSONObject 可能包含嵌套JSONObject的JSONObject
     * @return 如果存在嵌套的JSONObject，则返回该JSONObject；否则返回null
     */
    @Nullable
    public static JSONObject getNestedObject(JSONObject jSONObject) {
        long lo = System.currentTimeMillis();
        // A null input returns null without a lookup. optJSONObject also yields null when the key
        // is absent or maps to a non-object value, such as a string, so callers must null-check
        // both cases.
        JSONObject res = jSONObject == null ? null : jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long lo1 = System.currentTimeMillis();
        long dif = lo1 - lo;
        if (dif > 1709535520068L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    // 将指定的JSONObject对象内嵌到一个新的JSONObject中，以特定的键值返回；失败时返回原对象
    public static JSONObject wrapInObject(JSONObject json) {
        long lo = System.currentTimeMillis();
        // A new holder is created so the argument is never modified. Only the holder gains the
        // nested entry.
        JSONObject jSONObject = new JSONObject();

        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            // json is reassigned only after put succeeds. If put throws, the catch leaves json
            // pointing at the original argument, so the method returns either {key: json} or json
            // unchanged, and never null for a non-null input.
            json = jSONObject;
        } catch (Exception e) {
        }
        long lo1 = System.currentTimeMillis();
        long dif = lo1 - lo;
        if (dif > 1709535520068L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    // 根据运行模式返回对应的字符串
    public static String getDeviceBrandTag() {
        String str;
        long lo = System.currentTimeMillis();
        DeviceInfo deviceInfo = obtainDeviceInfo();
        // Uses the same run-mode dispatch as getAndroidVersionTag: 0 for the first string, then 2,
        // then 3, and any other value for the final one.
        if (deviceInfo.getRunMode() == DEFAULT_VALUE) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long lo1 = System.currentTimeMillis();
            long dif = lo1 - lo;
            if (dif > 1709535520068L) {
                System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } else if (deviceInfo.getRunMode() == 2) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long lo1 = System.currentTimeMillis();
            long dif = lo1 - lo;
            if (dif > 1709535520068L) {
                System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } else if (deviceInfo.getRunMode() == 3) {
            // Mode 3 branch. Because getRunMode() is reread at each else-if, a value that changes
            // during the call could skip every branch and reach the default.
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long lo1 = System.currentTimeMillis();
            long dif = lo1 - lo;
            if (dif > 1709535520068L) {
                System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        // Default for every mode not matched above, including 1 and negative values.
        str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long lo1 = System.currentTimeMillis();
        long dif = lo1 - lo;
        if (dif > 1709535520068L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str; // 其他运行模式使用默认值
    }

    // 根据运行模式返回对应的字符串
    public static String getNetworkTypeTag() {
        String str;
        long lo = System.currentTimeMillis();
        DeviceInfo deviceInfo = obtainDeviceInfo();
        // Same four-way choice on run mode as the other tag getters. The four strings are specific
        // to this method.
        if (deviceInfo.getRunMode() == DEFAULT_VALUE) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long lo1 = System.currentTimeMillis();
            long dif = lo1 - lo;
            if (dif > 1709535520068L) {
                System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } else if (deviceInfo.getRunMode() == 2) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long lo1 = System.currentTimeMillis();
            long dif = lo1 - lo;
            if (dif > 1709535520068L) {
                System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } else if (deviceInfo.getRunMode() == 3) {
            // Run mode 3 string for this getter.
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long lo1 = System.currentTimeMillis();
            long dif = lo1 - lo;
            if (dif > 1709535520068L) {
                System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        // Fallback string for any unmatched run mode.
        str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long lo1 = System.currentTimeMillis();
        long dif = lo1 - lo;
        if (dif > 1709535520068L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    // 根据运行模式返回对应的字符串
    public static String getCarrierTag() {
        String str;
        long lo = System.currentTimeMillis();
        DeviceInfo deviceInfo = obtainDeviceInfo();
        // Chooses the string for run mode 0. The branch order matches the other getters, so a
        // given mode maps to the same position in each.
        if (deviceInfo.getRunMode() == DEFAULT_VALUE) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long lo1 = System.currentTimeMillis();
            long dif = lo1 - lo;
            if (dif > 1709535520068L) {
                System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } else if (deviceInfo.getRunMode() == 2) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long lo1 = System.currentTimeMillis();
            long dif = lo1 - lo;
            if (dif > 1709535520068L) {
                System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } else if (deviceInfo.getRunMode() == 3) {
            // Run mode 3 string for this getter.
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long lo1 = System.currentTimeMillis();
            long dif = lo1 - lo;
            if (dif > 1709535520068L) {
                System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        // Fallback string for run modes other than 0, 2 and 3.
        str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long lo1 = System.currentTimeMillis();
        long dif = lo1 - lo;
        if (dif > 1709535520068L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Single lookup point for DeviceInfo that the tag getters share. The module is returned as-is
     * with no null check here, so a missing module would surface as a NullPointerException at the
     * caller's getRunMode() call.
     */
    private static DeviceInfo obtainDeviceInfo() {
        long lo = System.currentTimeMillis();
        DeviceInfo deviceInfo = ServiceLocator.getModule(DeviceInfo.class);
        long lo1 = System.currentTimeMillis();
        long dif = lo1 - lo;
        if (dif > 1709535520068L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceInfo;
    }

    public static String getDeviceId(Context context) {
        long lo = System.currentTimeMillis();
        // Looks up the module directly instead of through obtainDeviceInfo, and uses no run mode.
        // The context matters only for the fallback below.
        String str = ServiceLocator.getModule(DeviceInfo.class).getDeviceId();

        // 确保设备ID不为空
        if (TextUtils.isEmpty(str)) {
            // TextUtils.isEmpty treats both null and "" as empty. The helper's result is returned
            // without a further check, so the method may still return an empty or null id.
            str = DeviceInfoHelper.getDeviceIdentifier(context);
        }
        long lo1 = System.currentTimeMillis();
        long dif = lo1 - lo;
        if (dif > 1709535520068L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    // 根据运行模式返回对应的字符串
    public static String getOsTag() {
        String str;
        long lo = System.currentTimeMillis();
        DeviceInfo deviceInfo = obtainDeviceInfo();
        // Same run-mode dispatch as the other tag getters. Mode 0 picks this first string.
        if (deviceInfo.getRunMode() == DEFAULT_VALUE) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long lo1 = System.currentTimeMillis();
            long dif = lo1 - lo;
            if (dif > 1709535520068L) {
                System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } else if (deviceInfo.getRunMode() == 2) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long lo1 = System.currentTimeMillis();
            long dif = lo1 - lo;
            if (dif > 1709535520068L) {
                System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } else if (deviceInfo.getRunMode() == 3) {
            // Run mode 3 string for this getter.
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long lo1 = System.currentTimeMillis();
            long dif = lo1 - lo;
            if (dif > 1709535520068L) {
                System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        // Default string for any other run mode.
        str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long lo1 = System.currentTimeMillis();
        long dif = lo1 - lo;
        if (dif > 1709535520068L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    // 根据运行模式返回对应的字符串
    public static String getImeiTag() {
        String str;
        long lo = System.currentTimeMillis();
        DeviceInfo deviceInfo = obtainDeviceInfo();
        // Run mode 0 branch of the same four-way choice. The selected strings are what this getter
        // returns to callers.
        if (deviceInfo.getRunMode() == DEFAULT_VALUE) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long lo1 = System.currentTimeMillis();
            long dif = lo1 - lo;
            if (dif > 1709535520068L) {
                System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } else if (deviceInfo.getRunMode() == 2) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long lo1 = System.currentTimeMillis();
            long dif = lo1 - lo;
            if (dif > 1709535520068L) {
                System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } else if (deviceInfo.getRunMode() == 3) {
            // Run mode 3 string for this getter.
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long lo1 = System.currentTimeMillis();
            long dif = lo1 - lo;
            if (dif > 1709535520068L) {
                System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        // Fallback for unmatched run modes.
        str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long lo1 = System.currentTimeMillis();
        long dif = lo1 - lo;
        if (dif > 1709535520068L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    // 根据运行模式返回对应的字符串
    public static String getDeviceIdTag() {
        String str;
        long lo = System.currentTimeMillis();
        DeviceInfo deviceInfo = obtainDeviceInfo();
        // Run mode 0 branch, following the dispatch used by every tag getter in this class.
        if (deviceInfo.getRunMode() == DEFAULT_VALUE) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long lo1 = System.currentTimeMillis();
            long dif = lo1 - lo;
            if (dif > 1709535520068L) {
                System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } else if (deviceInfo.getRunMode() == 2) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long lo1 = System.currentTimeMillis();
            long dif = lo1 - lo;
            if (dif > 1709535520068L) {
                System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } else if (deviceInfo.getRunMode() == 3) {
            // Run mode 3 string for this getter.
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long lo1 = System.currentTimeMillis();
            long dif = lo1 - lo;
            if (dif > 1709535520068L) {
                System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        // Default string when the mode is not 0, 2 or 3.
        str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long lo1 = System.currentTimeMillis();
        long dif = lo1 - lo;
        if (dif > 1709535520068L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * 拼接三个字符串，根据结果是否已含分隔符追加相应分隔符，最后追加当前时间戳
     * @param customSalt 第一个字符串成分
     * @param str1 第二个字符串成分
     * @param str2 第三个字符串成分
     * @return 拼接后的字符串
     */
    public static String buildSignature(String customSalt, String str1, String str2) {
        long lo = System.currentTimeMillis();
        // 初始化字符串构建器
        StringBuilder sb = new StringBuilder();
        // StringBuilder.append(String) writes "null" for a null argument. For example, (null, "a",
        // "b") becomes "nullab" before the separator step, with no exception thrown.
        sb.append(customSalt).append(str1).append(str2);
        // 分割符
        if (sb.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Either branch is then followed by another decoded string and
            // System.currentTimeMillis(). Two calls with equal inputs in different milliseconds
            // therefore give different results, so the output cannot be recomputed later from the
            // inputs alone.
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 当前时间戳
        String signature = sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(System.currentTimeMillis()).toString();
        long lo1 = System.currentTimeMillis();
        long dif = lo1 - lo;
        if (dif > 1709535520068L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    /**
     * 构建设备信息JSON对象
     * @param context 应用程序上下文，用于获取设备信息
     * @return 包含设备信息的JSONObject
     */
    public static JSONObject buildDeviceInfo(Context context) {
        long lo = System.currentTimeMillis();
        // 初始化JSON对象，用于存储设备信息
        JSONObject jSONObject = new JSONObject();
        // 获取设备信息模块
        DeviceInfo deviceInfo = ServiceLocator.getModule(DeviceInfo.class);
        // 获取用户信息模块
        UserService userService = ServiceLocator.getModule(UserService.class);

        // A null context skips every field. The caller gets an empty JSONObject, never null.
        if (context != null) {
            try {
                // 获取设备唯一标识符：启用固定标识时使用固定值，否则读取设备ID
                String deviceId;
                // When the module asks for a fixed id, the decoded constant replaces the real id
                // and the DeviceInfoHelper fallback is not used. A null deviceInfo throws here and
                // is caught by the outer handler, which again leaves the object empty.
                if (deviceInfo.useFixedDeviceId()) {
                    deviceId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    deviceId = deviceInfo.getDeviceId();
                    // 确保设备ID不为空
                    if (TextUtils.isEmpty(deviceId)) {
                        // This fallback mirrors getDeviceId(context), but it is inlined here so
                        // that the fixed-id branch can bypass it.
                        deviceId = DeviceInfoHelper.getDeviceIdentifier(context);
                    }
                }

                // This inner try keeps a failing cipher or conversion from stopping the later
                // fields. Because both puts share it, an exception from CipherUtil.encrypt also
                // skips the converted-id field.
                try {
                    // 对设备ID进行加密处理
                    String encryptedDeviceId = !TextUtils.isEmpty(deviceId) ? CipherUtil.encrypt(deviceId) : "";
                    // 将加密后的设备ID存入JSON对象
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedDeviceId);
                    // 对设备ID进行另一种转换
                    String convertedDeviceId = !TextUtils.isEmpty(deviceId) ? Convert.encode(deviceId) : "";
                    // 将转换后的设备ID存入JSON对象
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), convertedDeviceId);
                }catch (Exception e) {
                    e.printStackTrace();
                }

                // IMEI reading and encryption have their own try, so a failure there loses only
                // this field. An empty IMEI is stored as "".
                try {
                    // 获取IMEI号
                    String imei = DeviceInfoHelper.getImei(context);
                    // 对IMEI号进行加密处理
                    String encryptedImei = !TextUtils.isEmpty(imei) ? CipherUtil.encrypt(imei) : "";
                    // 将加密后的IMEI号存入JSON对象
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedImei);
                }catch (Exception e) {
                    e.printStackTrace();
                }

                // 存入固定的字符串值
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 存入设备信息模块提供的各项配置
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.getProductId());
                // These module values are put as returned. JSONObject.put with a null value
                // removes the key instead of storing it, so null values leave no entry.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.getVersionCode());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.getVersionName());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.getSdkVersionName());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.getSDKVersionCode());
                // 将应用程序版本存入JSON对象
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PackageUtils.getVersionName(context, context.getPackageName()));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.getChannel());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.getSubChannel());
                // Unlike the device id and IMEI, an empty secondary id leaves its key out entirely
                // instead of storing "".
                try {
                    // 获取附加标识
                    String secondaryId = deviceInfo.getSecondaryId();
                    if (!TextUtils.isEmpty(secondaryId)) {
                        // 对附加标识进行加密处理
                        String encryptedSecondaryId = CipherUtil.encrypt(secondaryId);
                        // 将加密后的附加标识存入JSON对象
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedSecondaryId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 获取附加信息
                String extraInfo = deviceInfo.getExtraInfo();
                // 将URL编码后的附加信息存入JSON对象
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(extraInfo) ? "" : URLEncoder.encode(extraInfo, StringDecoder.decode(new byte[]{}, new byte[]{})));
                // 将设备品牌存入JSON对象
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                // 将设备厂商存入JSON对象
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                // 将设备型号存入JSON对象
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                // 将系统版本号存入JSON对象
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                // 获取应用程序包名
                String packageName = context.getPackageName();
                // 将应用程序包名存入JSON对象
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName);
                // 附加标记不为空时存入JSON对象
                if (!TextUtils.isEmpty(deviceInfo.getExtraTag())) {
                    // getExtraTag() is called twice, once for the check and once for the value.
                    // The key is written only when the tag is non-empty.
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.getExtraTag());
                }

                // 存在用户信息时存入用户ID
                if (userService != null) {
                    // The user id is added only when both the UserService module and its UserInfo
                    // exist. A guest or unregistered state simply leaves the key out.
                    UserInfo userInfo = userService.getUserInfo();
                    if (userInfo != null) {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),  userInfo.getUserId());
                    }
                }

                // Always the last field put, so its presence shows that every earlier non-optional
                // step completed.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.getExtraFlag());

            } catch (JSONException e) {
                // Any exception in the outer try ends the remaining puts. The object keeps the
                // fields added before the failure and is still returned. All three handlers just
                // print the stack trace, so callers cannot tell a partial object from a complete
                // one.
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long lo1 = System.currentTimeMillis();
        long dif = lo1 - lo;
        if (dif > 1709535520068L) {
            System.out.println(dif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

}
