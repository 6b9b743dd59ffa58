/*
 * Builds analytics events as JSON and passes them to SingletonLoader for reporting. It also
 * forwards duration tracking calls through AdRequestLoader. Each public report method fixes an
 * event type from 0 to 5 and calls buildEvent, either directly or through recordEvent. buildEvent
 * fills fixed fields from the arguments, the caller's map, the current user's city and the
 * AppStats priorities; send then picks a target for the type, flattens one nested object into the
 * top level and reports. The single shared instance is created lazily and keeps only the
 * application context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    /**
     * Volatile is needed for the double-checked locking in getInstance, so that other threads see
     * a fully constructed instance.
     */
    private static volatile EventReporter instance;
    /**
     * Passed to SingletonLoader.report and to the AppStats priority lookups.
     */
    private Context context;
    /**
     * Used only by sendRequest; the event path does not go through it.
     */
    private AdRequestLoader requestSender;

    // 私有构造方法
    private EventReporter(Context context) {
        // The application context is stored instead of the given one, so this long-lived singleton
        // does not keep an Activity or Service alive.
        this.context = context.getApplicationContext();
        this.requestSender = new AdRequestLoader(context.getApplicationContext());
    }

    // 发送简单事件的通用方法
    private void send(@NonNull JSONObject json, int eventType) {
        long startTime = System.currentTimeMillis();
        String target = "";
        // Types 0, 1, 3, 4 and 5 each get their own target. Type 2 and any value outside 0 to 5
        // keep the initial blank target, so the check below returns and nothing is reported.
        switch (eventType) {
            case 0:
                target = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                target = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                break;
            case 3:
                target = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                target = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                target = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                break;
        }
        // TextUtils.isEmpty is true for null as well as empty, so a mapped type whose target comes
        // back null or empty is also dropped here.
        if (TextUtils.isEmpty(target)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520036L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 取出嵌套的 JSON 对象，并合并到主 JSON 中
        JSONObject nestedJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (nestedJson != null) {
            // The nested object is removed before its keys are copied, so it is not sent both
            // nested and flattened.
            json.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Iterator<String> keys = nestedJson.keys();
            try {
                while (keys.hasNext()) {
                    String key = keys.next();
                    json.put(key, nestedJson.opt(key));  // 合并到主 JSON
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        SingletonLoader.getInstance().report(context, target, json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 构建并发送事件的通用方法
    private void buildEvent(String str1, String str2, String str3, int i, int eventType, ValueHolder ValueHolder, Map<String, Object> map, Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // A null or non-numeric str1 makes parseInt throw, and the value stays -1. For example,
        // "42" gives 42 and "abc" gives -1.
        int str1Int = -1;
        try {
            str1Int = Integer.parseInt(str1);
        } catch (Exception ignored) {
        }
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str1Int);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);

            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);

            // i > 0 时为 i 的字符串，否则为空字符串
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i > 0 ? String.valueOf(i) : "");

            // TextUtils.equals is null-safe, so a null str2 picks the second value and does not
            // throw.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.equals(str2, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The caller's entries are written after the fixed fields, so a key with the same name
            // replaces the fixed value.
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }

            // A non-null extra is the caller's own map, and the city entry below is written into
            // it.
            if (extra == null) {
                extra = new HashMap<>();
            }

            UserInfo user = ModuleRegistry.getModule(UserService.class).getUserInfo();
            // With no user info, the city stays null.
            String city = user != null ? user.getCurrentCity() : null;
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);

            // This snapshot is taken after the city is added, so the city goes into the nested
            // object.
            JSONObject extraJson = new JSONObject(extra);

            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraJson);

            AppStats appStats = ModuleRegistry.getModule(AppStats.class);
            int primaryStat = appStats.getPriority(context);
            // Each priority is added only when positive; zero or negative values leave the field
            // out.
            if (primaryStat > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), primaryStat);
            }
            int secondaryStat = appStats.getFallbackPriority(context);
            if (secondaryStat > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondaryStat);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // send receives the same event type, and that type decides whether the event is reported
        // and where it goes.
        send(json, eventType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 记录事件的方法
    private void recordEvent(String str1, String str2, String str3, int i, int eventType, ValueHolder ValueHolder, Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        // extra is null here, so buildEvent creates a fresh map and a caller's map is never
        // changed on this path.
        buildEvent(str1, str2, str3, i, eventType, ValueHolder, map, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取 EventReporter 单例实例
    public static EventReporter getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // Only the first call builds the instance; a context passed to any later call is ignored.
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter(context);
                }
            }
        }
        // The field is read once into a local, so the value returned is the one checked above.
        EventReporter result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void reportEventWithParams(ValueHolder ValueHolder, String str1, String str2, int i, Map<String, Object> map, Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        // The holder's value becomes the numeric field parsed in buildEvent. A null holder throws
        // NullPointerException at this call.
        buildEvent(ValueHolder.getValue(), str1, str2, i, 0, ValueHolder, map, extra);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportEventWithPage(ValueHolder ValueHolder, String str1, String str2, int i, Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        // This is type 0 without a caller extra map, so the nested extra object carries only the
        // city.
        recordEvent(ValueHolder.getValue(), str1, str2, i, 0, ValueHolder, map);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportEventTypeThree(String str1, String str2, String str3, int i, Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        // This is type 3, and the caller supplies the numeric string directly instead of a holder.
        recordEvent(str1, str2, str3, i, 3, null, map);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportEventTypeOne(ValueHolder ValueHolder, String str1, String str2, int i, Map<String, Object> map, Map<String, Object> extra) {
        long startTime = System.currentTimeMillis();
        // This is type 1 with the caller's extra map, which receives the city entry in buildEvent.
        buildEvent(ValueHolder.getValue(), str1, str2, i, 1, ValueHolder, map, extra);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendRequest(int i, String str1, String str2, String str3, String str4) {
        long startTime = System.currentTimeMillis();
        // No JSON event is built here. The first callback logs a debug message, and the second
        // logs a fixed prefix followed by the error's message.
        requestSender.trackDuration(i, str1, str2, str3, str4, response -> {
            long callbackStart = System.currentTimeMillis();
            LogUtil.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - callbackStart;
            if (elapsed > 1709535520036L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long callbackStart = System.currentTimeMillis();
            LogUtil.logErrorQuiet(
                    null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            long elapsed = System.currentTimeMillis() - callbackStart;
            if (elapsed > 1709535520036L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void reportEventTypeOneSimple(ValueHolder ValueHolder, String str1, String str2, int i, Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        // This is type 1 without an extra map, so it differs from reportEventTypeOne only in the
        // nested object's contents.
        recordEvent(ValueHolder.getValue(), str1, str2, i, 1, ValueHolder, map);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 类型 5 的事件
    public void reportEventTypeFive(String str1, String str2, int i, Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        // A fixed string is passed in place of str2, so the comparison in buildEvent always uses
        // that value. The caller's str2 is used as str3.
        recordEvent(str1, StringDecoder.decode(new byte[]{}, new byte[]{}), str2, i, 5, null, map);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 类型 4 的事件
    public void reportEventTypeFour(String str1, String str2, String str3, int i, Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        // This is type 4, and all fields come straight from the arguments with no holder.
        recordEvent(str1, str2, str3, i, 4, null, map);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 类型 2 的事件
    public void reportEventTypeTwo(String str1, String str2, String str3, int i, Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        // This is type 2; buildEvent assembles the full payload before send applies its type
        // check.
        recordEvent(str1, str2, str3, i, 2, null, map);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520036L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
