/*
 * Collects app tracking events and routes them to their destinations. Most report methods build a
 * JSONObject under decoded keys and pass it to dispatchEvent. dispatchEvent either buffers it in
 * the in-memory pendingEvents list while the variable manager asks for deferral, or hands it to
 * the TimedStorage offlineQueue through putAsync. The ad methods skip that path and forward their
 * arguments straight to the EventReporter singleton. One instance per process is created lazily by
 * getInstance and holds the application context and the queue. flushPendingEvents replays the
 * buffered events through dispatchEvent and then flushes EventTracker, and a static pendingExtra
 * string is consumed once by reportWithPendingExtra.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily created singleton. Every instance method works on the same appContext, offlineQueue and
 * pendingEvents list.
 */
public class NotificationTracker {

    /**
     * Holds the application context rather than the caller's context, so the long-lived singleton
     * does not keep an Activity alive.
     */
    private Context appContext;
    /**
     * Receives every event that dispatchEvent does not defer, and is also the target of
     * removeAsync in reportUrlEvent.
     */
    private TimedStorage offlineQueue;
    /**
     * Assigned once, under the class lock, by getInstance, and never reset afterwards.
     */
    private static NotificationTracker instance;

    // 待上报事件列表
    private List<PendingEvent> pendingEvents;

    /**
     * Static and volatile, so a value written by setPendingExtra on one thread is visible to
     * reportWithPendingExtra on another. It is shared by all callers regardless of instance.
     */
    private static volatile String pendingExtra;

    /**
     * Compares only the DAY_OF_YEAR field of the timestamp and of now, both in the default time
     * zone. For example, 10 March 23:59 against a current time of 10 March 00:01 gives true. The
     * year is not compared, so the same day-of-year in an earlier year also gives true.
     */
    private boolean isSameDay(long timestampMillis) {
        long currentTime = System.currentTimeMillis();
        Calendar timestampCal = Calendar.getInstance();
        timestampCal.setTimeInMillis(timestampMillis);
        Calendar todayCal = Calendar.getInstance();
        boolean result = timestampCal.get(Calendar.DAY_OF_YEAR) == 
                todayCal.get(Calendar.DAY_OF_YEAR);
        long executionTime = System.currentTimeMillis() - currentTime;
        if (executionTime > 1709535520026L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Inner class that pairs an event name with its params for later replay. The params object is
     * stored by reference, so a caller that changes that JSONObject after dispatch also changes
     * what gets replayed. The params can be null, as reportEmptyEvent shows.
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject params;

        public PendingEvent(String eventName, JSONObject params) {
            this.eventName = eventName;
            this.params = params;
        }
    }
    /**
     * Only dispatchEvent calls this, while deferral is active. The list is created on first use,
     * and events are appended in arrival order with duplicates kept, which is the order
     * flushPendingEvents replays them in.
     */
    private void addPendingEvent(String eventName, JSONObject params) {
        long methodStart = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(eventName, params));
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520026L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 私有构造函数（单例模式）
     */
    private NotificationTracker(Context context) {
        // getApplicationContext is called on the argument, so the context passed to the first
        // getInstance call must not be null.
        this.appContext = context.getApplicationContext();
        // The queue is built once, together with the singleton, and every later dispatch reuses
        // it.
        this.offlineQueue = new TimedStorage(appContext);
    }

    /**
     * Double-checked locking: the unlocked null test skips the lock on the common path, and the
     * second test inside the lock stops two threads that raced past the first test from each
     * creating an instance. Only the context from the first successful call is used; the context
     * argument of later calls is ignored.
     */
    public static NotificationTracker getInstance(Context context) {
        long methodStart = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (NotificationTracker.class) {
                    if (instance == null) {
                        instance = new NotificationTracker(context);
                    }
                }
            }
            return instance;
        } finally {
            long executionTime = System.currentTimeMillis() - methodStart;
            if (executionTime > 1709535520025L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 设置待发送的额外参数 (extra)。
     * 该值在下一次 reportWithPendingExtra 时写入并清空。
     *
     * @param extraString 要设置的 extra 字符串。
     */
    public static void setPendingExtra(String extraString) {
        long methodStart = System.currentTimeMillis();
        // Overwrites any earlier value that was never consumed. Passing null or an empty string
        // means the next reportWithPendingExtra writes no extra field.
        pendingExtra = extraString;
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520025L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 向给定的JSON字符串的子对象中添加两个字段，子对象不存在时先创建。
     * 如果JSON字符串无效或无法解析，则返回原始字符串。
     *
     * @param jsonString 原始的JSON字符串。
     * @return 添加字段后的新JSON字符串，或原始的JSON字符串。
     */
    public static String addParamsToJson(String jsonString, String channelName, String extra) {
        // Parses the text, gets or creates one child object under a decoded key, writes
        // channelName and extra into that child, and serialises the whole object again. Any
        // exception, such as unparseable or null input, is printed and the input string is
        // returned unchanged. For example, "{}" comes back with a single child object that holds
        // the two fields. A null channelName or extra leaves that field out, because
        // JSONObject.put with a null value removes the key.
        long methodStart = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // optJSONObject also returns null when the key exists but holds a non-object value, so
            // that value is replaced by the new empty child rather than causing a failure.
            JSONObject paramsObject = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (paramsObject == null) {
                paramsObject = new JSONObject();
                // The new child is attached before it is filled, which works because the fields
                // are then written into the same referenced object.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramsObject);
            }
            paramsObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelName);
            paramsObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return jsonString;
        } finally {
            long executionTime = System.currentTimeMillis() - methodStart;
            if (executionTime > 1709535520026L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Matches sdkConf against three decoded strings in a fixed order, and the first equal string
     * decides the result. Because equals is called on the decoded string, a null sdkConf matches
     * nothing and falls through to ADN.other, as does any unrecognised value.
     */
    private UROIAdEnum.ADN parseAdNetwork(String sdkConf) {
        long methodStart = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkConf)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.bytedance_pangle;
            long executionTime = System.currentTimeMillis() - methodStart;
            if (executionTime > 1709535520026L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkConf)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.gdt;
            long executionTime = System.currentTimeMillis() - methodStart;
            if (executionTime > 1709535520026L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sdkConf)) {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.baidu;
            long executionTime = System.currentTimeMillis() - methodStart;
            if (executionTime > 1709535520026L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            UROIAdEnum.ADN result = UROIAdEnum.ADN.other;
            long executionTime = System.currentTimeMillis() - methodStart;
            if (executionTime > 1709535520026L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 上报广告事件
     */
    public void reportAdEvent(String adnType, String placementId, String sdkType, int eventMessageType, @Nullable Map<String, Object> attrs) {
        long methodStart = System.currentTimeMillis();
        // Forwards the call unchanged; no JSON is built here and no deferral check is made.
        // Buffering or sending is left entirely to EventReporter.
        EventReporter.getInstance(appContext).reportEventTypeThree(
                adnType,
                placementId,
                sdkType,
                eventMessageType,
                attrs
        );
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520025L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告详情事件。
     */
    public void reportAdDetail(int eventName, ValueHolder value, String error, String dotStatus, long stageDurationMs, Map<String, Object> attributes) {
        // value must not be null. getStoredValue would then throw a NullPointerException, which
        // escapes the method because only JSONException is caught. The four fixed fields are
        // written first, then the city and duration, and the caller's attributes last.
        long methodStart = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value.getStoredValue());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dotStatus);

            // 自动添加当前城市信息
            UserService userService = ModuleRegistry.getModule(UserService.class);
            // getUserInfo may return null, and the ternary then yields a null city. Putting null
            // removes the key, so the event simply has no city field.
            UserInfo userInfo = userService.getUserInfo();
            String currentCity = userInfo != null ? userInfo.getCurrentCity() : null;
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);

            // 时长大于0时才添加到JSON中
            if (stageDurationMs > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stageDurationMs);
            }

            // The attributes are copied last, so an attribute key equal to one of the fixed keys
            // above overwrites that field. An attribute whose value is null removes the key.
            if (attributes != null) {
                for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520025L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报状态事件，最后一个参数非空时才写入。
     */
    public void reportStatus(int status, String enterPageTime, String key, String com1) {
        // The status is always written. enterPageTime and key are written only when they are not
        // null, because put with null removes the key. com1 is written only when TextUtils.isEmpty
        // is false, so both null and "" are skipped.
        long methodStart = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enterPageTime);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            if (!TextUtils.isEmpty(com1)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com1);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520025L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报一个字符串和一个时长（long）组成的JSON对象。
     */
    public void reportDuration(String key, long value) {
        // Packs key and value into a new object and dispatches it under a decoded event name. A
        // null key leaves only the long value in the object.
        long methodStart = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520025L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When extra is supplied, the caller's own JSONObject is changed in place, and that same
     * object is what gets dispatched or buffered. A null extra starts from a new empty object.
     */
    public void addFieldAndSend(String key, JSONObject extra) {
        long methodStart = System.currentTimeMillis();
        try {
            JSONObject json = (extra == null) ? new JSONObject() : extra;
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520025L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分发事件：需要暂缓上报时先缓存到待上报列表，否则交给 offlineQueue。
     * @param eventName 事件名称
     * @param extra 传递的 JSONObject
     */
    public void dispatchEvent(String eventName, JSONObject extra) {
        // Looks up the variable manager on every call, so the deferral decision is made per event,
        // at dispatch time. Deferred events stay in memory only, inside this singleton, until
        // flushPendingEvents replays them.
        long methodStart = System.currentTimeMillis();
        
        UrQuEnVariableMgr deviceInfoManager = ModuleRegistry.getModule(UrQuEnVariableMgr.class);
        // When deferral is on, the event is buffered and the method returns, so it does not also
        // go to offlineQueue.
        if (deviceInfoManager.shouldDeferEvents()) {
            // 缓存事件到待上报列表
            addPendingEvent(eventName, extra);
            long executionTime = System.currentTimeMillis() - methodStart;
            if (executionTime > 1709535520025L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // putAsync receives the JSONObject reference itself, and it may be null when the caller
        // passed null.
        offlineQueue.putAsync(eventName, extra);
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520025L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过 EventReporter 上报广告信息。
     * @param adnType           广告网络类型
     * @param adSceneSlotId     广告位ID（或广告场景ID）
     * @param adStage           广告请求阶段描述
     * @param eventMessageType  事件类型
     * @param attributes        可选扩展参数
     */
    public void reportAdInfo(ValueHolder adnType, String adSceneSlotId, String adStage, int eventMessageType, @Nullable Map<String, Object> attributes) {
        long methodStart = System.currentTimeMillis();
        // Passes straight through to EventReporter, with no JSON building or deferral check of its
        // own.
        EventReporter.getInstance(appContext).reportEventWithPage(
                adnType,
                adSceneSlotId,
                adStage,
                eventMessageType,
                attributes
        );
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520025L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
/**
 * 通过 EventReporter 单例的 reportEventTypeOneSimple 上报广告展示事件。
 *
 * @param adnType          广告网络类型
 * @param adSceneSlotId    广告位ID或广告场景ID
 * @param eventType        事件类型
 * @param stageDurationMs  整数参数
 * @param attributes       可选的扩展属性，允许为空
 */
public void reportAdShow(ValueHolder adnType, String adSceneSlotId, String eventType, int stageDurationMs, @Nullable Map<String, Object> attributes) {
    long methodStart = System.currentTimeMillis();
    // Passes straight through to EventReporter; the int argument is forwarded as-is.
    EventReporter.getInstance(appContext).reportEventTypeOneSimple(
            adnType,
            adSceneSlotId,
            eventType,
            stageDurationMs,
            attributes
    );
    long executionTime = System.currentTimeMillis() - methodStart;
    if (executionTime > 1709535520025L) {
        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

    /**
     * 向变量管理器写入两个固定的字段。
     */
    public void reportStartup() {
        // Builds two fixed key/value pairs and stores the object through putVariable on the
        // variable manager, not through dispatchEvent. No deferral applies, and nothing reaches
        // offlineQueue.
        long methodStart = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The store runs even if a put above threw, in which case the object holds only the pairs
        // written before the failure.
        ModuleRegistry.getModule(UrQuEnVariableMgr.class).putVariable(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520025L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报一个带有可选字段的JSON对象，并同时转发给 SingletonLoader。
     */
    public void reportWithOptionalExtra(String eventName, String extra) {
        // The same JSONObject instance goes both to dispatchEvent and to SingletonLoader.track. If
        // dispatch buffers it, the buffered copy and the tracked copy are one object. extra is
        // written only when it is not empty.
        long methodStart = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            if (!TextUtils.isEmpty(extra)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            String eventKetContent = StringDecoder.decode(new byte[]{}, new byte[]{});
            // This runs only if no JSONException happened above, so a failed put sends the event
            // to neither destination.
            SingletonLoader.getInstance().track(appContext, eventKetContent, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520025L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 上报一个简单的空事件。
     */
    public void reportEmptyEvent() {
        // Dispatches a decoded event name with null params. The null is either buffered as-is or
        // handed to putAsync.
        long methodStart = System.currentTimeMillis();
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520026L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报一个带有指定名称的JSON对象事件。
     */
    public void reportNamedEvent(String eventName) {
        // Wraps the name in a single-field object and dispatches it under a fixed decoded event
        // name, not under eventName itself.
        long methodStart = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520025L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用新构建的会话信息更新 EventTracker。
     */
    public void flushToDatabase() {
        long methodStart = System.currentTimeMillis();
        // Builds a new session object with SessionInfoBuilder and passes it to attachFilter on the
        // EventTracker singleton. No pending events are touched here.
        EventTracker.getInstance(appContext).attachFilter(new SessionInfoBuilder().createSession());
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520025L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 使用Map数据和传入的eventName上报埋点。
     */
    public void reportMapEvent(String eventName, Map<?, ?> attributes) {
        long methodStart = System.currentTimeMillis();
        try {
            // A null map dispatches null params. Otherwise the map is converted with the
            // JSONObject(Map) constructor; if that conversion throws, the exception is printed and
            // nothing is dispatched.
            dispatchEvent(eventName, attributes == null ? null : new JSONObject(attributes));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520025L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报一个键值对形式的JSON对象事件。
     */
    public void reportPair(String key, String value) {
        long methodStart = System.currentTimeMillis();
        // Unlike most methods here, dispatch sits outside the try block, so the event is sent even
        // when a put fails, carrying whichever fields were written before the failure.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520026L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过 EventReporter 发送包含多个字段的请求。
     */
    public void reportFullEvent(int type, String eventName, String enterPageTime, String userType, String com1) {
        long methodStart = System.currentTimeMillis();
        // Forwards the five values to EventReporter.sendRequest without any local processing.
        EventReporter.getInstance(appContext).sendRequest(type, eventName, enterPageTime, userType, com1);
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520025L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报带有 eventName 的JSON对象，`pendingExtra` 非空时一并写入并清空。
     */
    public void reportWithPendingExtra(String eventName) {
        // Reads the shared pendingExtra and, when it is not empty, writes it into the event and
        // clears it. Each value set through setPendingExtra is therefore attached to at most one
        // event. The same object is then both dispatched and passed to SingletonLoader.track.
        long methodStart = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            if (!TextUtils.isEmpty(pendingExtra)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingExtra);
                // Clearing happens before dispatch, so a value that has been consumed is not
                // reused even if a later step fails.
                pendingExtra = null; // Clear pending extra after use
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            String eventKetContent = StringDecoder.decode(new byte[]{}, new byte[]{});
            SingletonLoader.getInstance().track(appContext, eventKetContent, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520025L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 重新分发缓存的埋点事件，并刷新 EventTracker。
     * 
     * @param expectNull 为 false 时才执行
     */
    public void flushPendingEvents(boolean expectNull) {
        // With true the method does nothing. With false it replays every buffered event in
        // insertion order through dispatchEvent, so each one passes the deferral check again. It
        // then flushes EventTracker, whether or not there was anything to replay.
        long methodStart = System.currentTimeMillis();
        
        // 处理缓存的埋点事件
        if (!expectNull) {
            if (pendingEvents != null) {
              for (PendingEvent event : pendingEvents) {
                  dispatchEvent(event.eventName, event.params);
              }
              // The list is emptied after the loop, so events that were replayed are not replayed
              // again by the next flush.
              pendingEvents.clear();
            }
            EventTracker.getInstance(appContext).flush();
        }
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520026L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has no effect apart from measuring its own running time.
     */
    public void doNothing() {
        long methodStart = System.currentTimeMillis();
    
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520026L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
    * 根据提供的URL和时间戳上报URL事件。
    *
    * @param rawUrl 提供的原始URL字符串。
    * @param timestamp 与URL关联的时间戳（毫秒）。
    */
    public void reportUrlEvent(String rawUrl, long timestamp) {
        // Returns early with a warning when the URL is empty or the timestamp is zero or negative.
        // It also returns early when the timestamp is not the same day-of-year as now. Otherwise
        // it appends two query parameters to the URL and passes the result to
        // offlineQueue.removeAsync.
        long methodStart = System.currentTimeMillis();
        if (TextUtils.isEmpty(rawUrl) || timestamp <= 0) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executionTime = System.currentTimeMillis() - methodStart;
            if (executionTime > 1709535520026L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!isSameDay(timestamp)) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executionTime = System.currentTimeMillis() - methodStart;
            if (executionTime > 1709535520026L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Uri.parse does not validate its input, so a malformed string still yields a Uri and goes
        // on to be built upon.
        Uri originalUri = Uri.parse(rawUrl);
        Uri.Builder newUriBuilder = originalUri.buildUpon();
        // appendQueryParameter adds to any existing query rather than replacing it, so repeated
        // names in the raw URL are kept.
        newUriBuilder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The value written is the current time, not the timestamp argument, so two calls with the
        // same rawUrl produce different strings.
        newUriBuilder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));

        String newUrl = newUriBuilder.build().toString();

        LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + newUrl);
        offlineQueue.removeAsync(newUrl);
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520026L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

/**
 * 通过 EventReporter 上报带两组扩展参数的广告事件。
 *
 * @param adnType         广告网络类型
 * @param placementId     广告位ID
 * @param errorMessage    错误信息/事件报文
 * @param eventMessageType 事件类型代码
 * @param eventInfoMap    事件详情扩展信息
 * @param adMapFilter     第二组扩展参数
 */
public void reportAdDetailed(ValueHolder adnType, String placementId, String errorMessage, int eventMessageType,
                             @Nullable Map<String, Object> eventInfoMap, Map<String, Object> adMapFilter) {
    long methodStart = System.currentTimeMillis();

    // Forwards both maps unchanged to EventReporter.reportEventWithParams.
    EventReporter.getInstance(appContext).reportEventWithParams(
            adnType,
            placementId,
            errorMessage,
            eventMessageType,
            eventInfoMap,
            adMapFilter
    );
    long executionTime = System.currentTimeMillis() - methodStart;
    if (executionTime > 1709535520025L) {
        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

    /**
     * Follows the same steps as addFieldAndSend: a supplied extra object is changed in place and
     * then dispatched, so callers should not reuse it expecting it unchanged.
     */
    public void attachValueAndSend(String key, JSONObject extra) {
        long methodStart = System.currentTimeMillis();
        try {
            JSONObject json = (extra == null) ? new JSONObject() : extra;
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520025L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * value 为空时不上报；tag 和 detail 非空时才写入。
     */
    public void reportOptionalFields(String tag, String value, String detail) {
        // An empty or null value ends the method with no event sent. Otherwise value is written
        // first, then detail and then tag, each only when it is not empty. For example, ("", "v",
        // null) produces an object with just the value field.
        long methodStart = System.currentTimeMillis();
        if (TextUtils.isEmpty(value)) {
            long executionTime = System.currentTimeMillis() - methodStart;
            if (executionTime > 1709535520025L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            if (!TextUtils.isEmpty(detail)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
            }
            if (!TextUtils.isEmpty(tag)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520025L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportSingleValue(String value) {
        // A null value removes the only key, so an empty object is dispatched under the decoded
        // event name.
        long methodStart = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520025L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdEventWithExtras(ValueHolder adnType, String placementId, String errorMessage, int eventMessageType,
                                        @Nullable Map<String, Object> eventInfoMap, Map<String, Object> extraMap) {
        long methodStart = System.currentTimeMillis();
        // Forwards all six arguments to EventReporter.reportEventTypeOne; the two maps go through
        // as given, and no deferral check is made here.
        EventReporter.getInstance(appContext).reportEventTypeOne(
                adnType,
                placementId,
                errorMessage,
                eventMessageType,
                eventInfoMap,
                extraMap
        );
        long executionTime = System.currentTimeMillis() - methodStart;
        if (executionTime > 1709535520025L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
