/*
 * Collects analytics events and either sends them at once or holds them until later, depending on
 * what PrivacyPolicyManager.isAgreed() reports. Public entry points pass a decoded event name, an
 * optional screen name and a payload through track into dispatch. While isAgreed() is true,
 * dispatch only queues a PendingEvent. Otherwise it builds JSON and hands it to EventSender, and
 * for one event name it first merges in device info and stored properties. flushPending(false)
 * refreshes deviceId and deviceInfo, then replays the queue, and every read or write of the stored
 * properties is synchronized on the storage object.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance is reached through getInstance; its private constructor runs once, when
 * InstanceHolder is first initialized.
 */
public class EventTracker2 {

    /**
     * Log tag used when the package version lookup in collectDeviceInfo fails.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Three constants, each produced by StringDecoder.decode when the interface is initialized.
     */
    public interface Keys{
        String keyFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyThird = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Holds the arguments of a dispatch call deferred while isAgreed() was true; the payload
     * reference is kept as passed, so later changes the caller makes to that JSONObject are seen
     * when it is replayed.
     */
    public class PendingEvent{
        public String eventName,screenName;
        public JSONObject payload;

        public PendingEvent(String eventName, String screenName, JSONObject payload) {
            this.eventName = eventName;
            this.screenName = screenName;
            this.payload = payload;
        }
    }

    /**
     * Every load and save in this class happens inside synchronized(storage), so the
     * load-modify-save steps in removeKey and updateStorage cannot interleave with each other or
     * with the read in dispatch.
     */
    private final EventStorage storage; //附加到事件的持久化属性
    /**
     * Supplies the last flush date that isSameDay compares against.
     */
    private final TimeProvider timeProvider; //时间提供者
    /**
     * Created on first use in isSameDay with a decoded pattern and the default locale.
     */
    private SimpleDateFormat dateFormat; //日期格式化
    /**
     * Set only on the paths where isAgreed() is false (constructor or flushPending(false)), and
     * always before collectDeviceInfo, which reads it.
     */
    private String deviceId=null;
    /**
     * Unmodifiable map from collectDeviceInfo; it stays null until a path with isAgreed() false
     * has run, and dispatch's merging branch builds a JSONObject from it.
     */
    private Map<String, Object> deviceInfo; //设备信息
    /**
     * Created by the first addPending call and also used as its own lock.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Class initialization creates the instance once, the first time getInstance here is called.
     */
    public static class InstanceHolder{
        private static final EventTracker2 instance = new EventTracker2();

        private InstanceHolder() {}

        public static EventTracker2 getInstance(){
            // Most methods wrap their body in this timing pattern: elapsed wall-clock milliseconds
            // are printed with a decoded suffix only when they exceed the fixed constant.
            long startTime = System.currentTimeMillis();
            EventTracker2 tracker2 = instance;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520521L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tracker2;
        }
    }

    /**
     * Delegates to the holder, so the instance is still created on first use.
     */
    public static EventTracker2 getInstance(){
        long startTime = System.currentTimeMillis();
        EventTracker2 tracker2 = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tracker2;
    }



    private EventTracker2(){
        // Device data is gathered here only when isAgreed() is false; otherwise deviceInfo remains
        // null until flushPending(false) fills it.
        if(!PrivacyPolicyManager.getInstance().isAgreed()){
            // Must come before collectDeviceInfo, which copies a non-empty deviceId into the map.
            this.deviceId = DeviceInfoHelper.getAndroidId(AppBootstrap.getApp());
            deviceInfo = collectDeviceInfo();
        }
        storage = new EventStorage();
        timeProvider = new TimeProvider();
    }
    /**
     * Central routing step: queue while isAgreed() is true; otherwise pick one of three send paths
     * by comparing eventName with decoded constants.
     */
    private void dispatch(String eventName, String screenName, JSONObject payload, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener){
        long startTime = System.currentTimeMillis();
        if(PrivacyPolicyManager.getInstance().isAgreed()){
            // Queued events keep their name, screen name and payload but lose the callbacks,
            // because replay goes through track, which passes null for both.
            addPending(eventName, screenName, payload);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520521L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }else {
            try {
                // For this name the JSON is built by copying device info, then the stored
                // properties, then the caller's payload into one object.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
                    JSONObject jsonObject = new JSONObject(deviceInfo);
                    // Lock held only for the read of stored properties, matching the writers
                    // below.
                    synchronized (storage){
                        ReportJsonUtils.copyJson(storage.load(),jsonObject);
                    }
                    ReportJsonUtils.copyJson(payload,jsonObject);
                    String networkType = NetworkTypeProvider.getNetworkName(AppBootstrap.getApp());
                    // True only when the network name equals the decoded constant; the raw name is
                    // added as well on the next lines.
                    boolean isMobile = networkType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),isMobile);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),networkType);
                    long currentTime = System.currentTimeMillis();
                    // Adds the result of isSameDay for the current time; it is true when no last
                    // flush date has been recorded.
                    boolean isToday = isSameDay(currentTime);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),isToday);
                    // When both the merged JSON and deviceInfo hold this key, put overwrites the
                    // merged value with the deviceInfo one, so a value from stored properties or
                    // the payload cannot replace it.
                    if(jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && deviceInfo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    EventSender.getInstance().sendNamed(screenName,jsonObject);
                } else {
                    // Other event names send only a copy of the payload, with no device info or
                    // stored properties.
                    JSONObject jsonObject = new JSONObject();
                    ReportJsonUtils.copyJson(payload, jsonObject);
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
                        EventSender.getInstance().sendWithCallbacks(jsonObject, successCallback, errorListener);
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
                        EventSender.getInstance().sendAsync(jsonObject, successCallback, errorListener);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520521L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
    private void addPending(String eventName, String screenName, JSONObject payload){
        long startTime = System.currentTimeMillis();
        // Lazy creation of the list on first queued event.
        if(pendingEvents == null){
            pendingEvents = new ArrayList<>();
        }
        synchronized (pendingEvents){
            pendingEvents.add(new PendingEvent(eventName, screenName, payload));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns true when the time provider has no stored date; otherwise formats timeMillis with
     * the decoded pattern and compares the two strings exactly, so a stored date equal to today's
     * formatted text yields true and any other text yields false.
     */
    private boolean isSameDay(long timeMillis){
        long startTime = System.currentTimeMillis();
        String date = timeProvider.getLastFlushDate();
        if(TextUtils.isEmpty(date)){
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520521L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        if(dateFormat == null){
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());

        }
        boolean isSame = date.equals(dateFormat.format(timeMillis));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSame;
    }

    /**
     * Passes null callbacks, so events reaching the callback-based send paths through here receive
     * none.
     */
    private void track(String eventName, String screenName, JSONObject payload){
        long startTime = System.currentTimeMillis();
        dispatch(eventName, screenName, payload, null, null);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the device description attached to merged events; each value goes under a decoded key
     * and the result is returned unmodifiable.
     */
    private Map<String, Object> collectDeviceInfo(){
        long startTime = System.currentTimeMillis();
        Map deviceInfo = new HashMap();

        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If the module lookup or either getter throws, the exception is swallowed and both keys
        // are simply absent.
        try{
            DeviceInfo provider = ModuleRegistry.getModule(DeviceInfo.class);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getDeviceToken());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), provider.getSDKVersionCode());
        }catch (Exception e){
        }
        // Falls back to a decoded default when the release string is null.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.VERSION.RELEASE);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),ReportJsonUtils.getManufacturer());
        String model = android.os.Build.MODEL;
        // An empty or null model gets a decoded default; otherwise surrounding whitespace is
        // trimmed.
        if (TextUtils.isEmpty(model)){
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else {
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),model.trim());
        }

        try {
            PackageInfo pi = AppBootstrap.getApp().getPackageManager().getPackageInfo(AppBootstrap.getApp().getPackageName(), 0);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pi.versionName);
        }catch (Exception e){
            LogUtil.logErrorQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logException(TAG,e);
        }
        // Metrics size is the starting value and is what the fallback branch below stores if the
        // window manager path throws.
        final DisplayMetrics displayMetrics = AppBootstrap.getApp().getResources().getDisplayMetrics();
        int w = displayMetrics.widthPixels;
        int h = displayMetrics.heightPixels;
        try {
            final WindowManager windowManager = (WindowManager) AppBootstrap.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();

            // On API 17 and above the real display size replaces the metrics size.
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                w = point.x;
                h = point.y;
            }

            // Both values are derived by ReportJsonUtils from the rotation together with width and
            // height.
            deviceInfo.put(StringDecoder.decode(new byte[]{9, 66, 91, 74, 87, 92, 91, 105, 70, 94, 80, 89, 89}, new byte[]{}), ReportJsonUtils.pickValue(rotation, w, h));
            deviceInfo.put(StringDecoder.decode(new byte[]{9, 66, 91, 74, 87, 92, 91, 105, 89, 82, 93, 74, 89, 76}, new byte[]{}), ReportJsonUtils.selectValue(rotation, w, h));
        }catch (Exception e){
            // Fallback stores the unrotated width and height under two other decoded keys.
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), w);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), h);
        }

        if (!TextUtils.isEmpty(deviceId)){
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }

        // Returned read-only, so dispatch can only read it; flushPending replaces the whole map
        // instead of editing it.
        Map unmodifiableMap = Collections.unmodifiableMap(deviceInfo);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unmodifiableMap;
    }

    /**
     * Sends the decoded event name with an empty payload and the given screen name.
     */
    public void reportEvent(String screenName){
        long startTime = System.currentTimeMillis();
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), screenName, new JSONObject());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only public path that passes callbacks through to dispatch; screen name is null.
     */
    public void sendEvent(JSONObject eventData, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener){
        long startTime = System.currentTimeMillis();
        dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), null, eventData,successCallback, errorListener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tracks the caller's payload under a decoded event name with no screen name.
     */
    public void trackPayload(JSONObject jsonObject){
        long startTime = System.currentTimeMillis();
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), null, jsonObject);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Load, remove and save run under one lock so a concurrent update cannot be lost between them.
     */
    public void removeKey(String key){
        long startTime = System.currentTimeMillis();
        synchronized (storage){
            JSONObject jsonObject = storage.load();
            jsonObject.remove(key);
            storage.save(jsonObject);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void updateStorage(JSONObject json){
        long startTime = System.currentTimeMillis();
        // A null argument leaves storage untouched.
        if (json == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520521L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        synchronized (storage){
            JSONObject jsonObject = storage.load();
            // Merges the new properties into the loaded object, which is then written back.
            ReportJsonUtils.mergeJson(json, jsonObject);
            storage.save(jsonObject);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void clearStorage(){
        long startTime = System.currentTimeMillis();
        synchronized (storage){
            // Replaces all stored properties with an empty object.
            storage.save(new JSONObject());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Tracks the payload with a screen name under a decoded event name.
     */
    public void trackNamed(String screenName, JSONObject payload){
        long startTime = System.currentTimeMillis();
        track(StringDecoder.decode(new byte[]{}, new byte[]{}), screenName, payload);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acts only when passed false: it reads the Android ID, rebuilds deviceInfo with it, then
     * replays queued events in insertion order and empties the queue.
     */
    public void flushPending(boolean isAgreed){
        long startTime = System.currentTimeMillis();
        if(!isAgreed){
            this.deviceId = DeviceInfoHelper.getAndroidId(AppBootstrap.getApp());
            this.deviceInfo = collectDeviceInfo();
            if (pendingEvents != null){
                // Holding the list lock during replay makes concurrent addPending calls wait until
                // the queue has been cleared.
                synchronized (pendingEvents){
                    for (PendingEvent pendingEvent : pendingEvents) {
                        track(pendingEvent.eventName, pendingEvent.screenName, pendingEvent.payload);
                    }
                    pendingEvents.clear();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the object loaded from storage, read under the same lock the writers use.
     */
    public JSONObject getStorage(){
        long startTime = System.currentTimeMillis();
        JSONObject json;
        synchronized (storage){
            json = storage.load();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }



}
