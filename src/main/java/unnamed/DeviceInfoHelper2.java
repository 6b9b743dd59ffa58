/*
 * Builds JSON payloads of device and app attributes, and request-parameter strings, from decoded
 * keys and literals. buildDeviceInfo is the central builder. It fills a fresh JSONObject on each
 * call, or, once setCacheEnabled(true) has been called, hands off to buildCachedInfo, which keeps
 * one static object and refreshes only the fields that change. getDeviceJson, getInfo, wrapInfo
 * and getInfoWrapped are entry points into it, and encryptDeviceJson post-processes its output.
 * Prefix and suffix selectors read a value from CacheValueStore for ad requests and otherwise fall
 * back to AdConstants5 fields; buildParam and buildParamWithSuffix use them and end each string
 * with the current time in milliseconds.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHelper2 {

    /**
     * Holds the converted id that buildCachedInfo computes once and then reuses; resetOaid empties
     * it so the next cached build converts again.
     */
    private static String cachedOaid;
    private static StringBuilder logBuilder;

    /**
     * Goes through getInfo(context, false), which calls buildDeviceInfo(context, false, true).
     * Because isProcess is true, the device-id fields are filled; because isLocal is false, the
     * field guarded by both flags is left out.
     */
    public static JSONObject getDeviceJson(Context context){
        return getInfo(context,false);
    }

    /**
     * Returns empty when the SettingsManager flag is false, before any mock or component lookup.
     * In debug builds, a non-empty value read from MediaStoreSettings overrides the real OAID.
     * Otherwise the OAID comes from the component's MdidInfo.
     */
    public static String getOaid2(Context context){
        if (!SettingsManager.getInstance().readFlagDefaultFalse()) return "";

        if (FeatureFlags.isDebugEnabled()){
            String oaidMockData = MediaStoreSettings.getInstance().getProperty(
                    StringDecoder.decode(new byte[]{},new byte[]{}),
                    null);
            if (!TextUtils.isEmpty(oaidMockData)){
                return oaidMockData;
            }
        }
        return ComponentManager.Companion.getInstance().getSyhComponent().getMdidInfo().getOaid();
    }

    /**
     * Joins the debug-dependent prefix, the device id, the app id and the current millisecond
     * time, separated by decoded literals, so the result changes from one millisecond to the next.
     */
    public static String buildSignString(int appId,String deviceId){
        return getPrefix(FeatureFlags.isDebugEnabled())+
                deviceId+StringDecoder.decode(new byte[]{},new byte[]{})
                +StringDecoder.decode(new byte[]{},new byte[]{})
                +appId+StringDecoder.decode(new byte[]{},new byte[]{})+
                StringDecoder.decode(new byte[]{},new byte[]{})+
                System.currentTimeMillis();
    }

    /**
     * Uses the same gating as getOaid2: empty when the flag is off, a debug mock when present,
     * otherwise DeviceUtils.getChannelId. The builders call it several times per build, and each
     * call repeats these checks.
     */
    public static String getDeviceId(Context context){
        if (!SettingsManager.getInstance().readFlagDefaultFalse()) return "";

        if (FeatureFlags.isDebugEnabled()){
            String deviceId = MediaStoreSettings.getInstance()
                    .getProperty(StringDecoder.decode(new byte[]{},new byte[]{})
                            , null);
            if (!TextUtils.isEmpty(deviceId)){
                return deviceId;
            }
        }
        return DeviceUtils.getChannelId(context);
    }

    /**
     * If the built JSON holds the decoded key, its value is encrypted with AESUtils; optString
     * yields an empty string when the value is missing or null. The encrypted value is stored
     * under the target key and the source key is then removed. Exceptions are swallowed, so the
     * object comes back with whatever steps had finished.
     */
    public static JSONObject encryptDeviceJson(Context context){
        JSONObject appInfoData = DeviceInfoHelper2.getDeviceJson(context);
        try {
            if (appInfoData.has(StringDecoder.decode(new byte[]{},new byte[]{}))){
                appInfoData.put(StringDecoder.decode(new byte[]{},new byte[]{})
                        ,AESUtils.encrypt(appInfoData.optString(StringDecoder.decode(new byte[]{},new byte[]{}),"")));
                appInfoData.remove(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } catch (Exception e1) {
        }
        return appInfoData;
    }

    /**
     * Uses getPrefix(isAd) as the leading part. buildSignedParamAlt uses getSuffix instead, and
     * buildSignedParamSuffix uses getBlankPrefix.
     */
    public static String buildSignedParam(int appId,String signedString, boolean isAd) {
        return buildParam(appId,signedString,getPrefix(isAd),isAd);
    }

    /**
     * Nests the payload under a decoded key beside two integers: a constant 0, and 0 for ad or 1
     * for non-ad requests.
     */
    public static JSONObject wrapPayload(JSONObject appInfoData, boolean isAd) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}),0);
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}),isAd?0:1);
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}),appInfoData);
        } catch (Exception e) {
            e.printStackTrace();
            // on failure the given payload is returned unwrapped
            return appInfoData;
        }
        return jsonObject;
    }


    /**
     * The debug flag chooses which branch of getPrefix is compared. In a release build
     * getPrefix(false) returns AdConstants5.bidFloor, and that value is checked against the
     * decoded literal. isCustomPrefix and isPrefixDefault make the same comparison.
     */
    public static boolean isPrefixEmpty(){
        return getPrefix(FeatureFlags.isDebugEnabled()).equals(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static String prependPrefix(String signedString,boolean isAd){
        return getPrefix(isAd)+signedString;
    }

    /** 接口地址加上非广告接口的前缀 */
    public static String withPrefix(String path){
        return prependPrefix(path,false);
    }

    /**
     * For ad requests, a non-empty value from CacheValueStore wins; otherwise a decoded default is
     * returned. Non-ad requests get AdConstants5.bidFloor. getCachedValue's result is
     * dereferenced, so it must not be null.
     */
    public static String getPrefix(boolean isAd){
        if (isAd){
            String prefix =  CacheValueStore.getInstance().getCachedValue();
            if (!prefix.isEmpty()){
                return prefix;
            }
            return StringDecoder.decode(new byte[]{},new byte[]{});
        }
        return AdConstants5.bidFloor;
    }

    /**
     * Shared object that buildCachedInfo reuses across calls. Fields written when it is first
     * created persist unless a later step rewrites the same key.
     */
    private static JSONObject cachedInfo;
    /**
     * False by default. Once true, buildDeviceInfo sends every call to buildCachedInfo.
     */
    private static boolean cacheEnabled;

    /**
     * Synchronized on the class so concurrent callers cannot interleave edits of cachedInfo. It
     * returns a copy made by serializing and reparsing, so callers who modify the result leave the
     * cache untouched. If reparsing fails, the shared object itself is returned.
     */
    public static synchronized JSONObject buildCachedInfo(Context context, boolean isLocal,boolean isProcess){
        long t0 = SystemClock.elapsedRealtime();
        if (context != null){
            try {
                // Only the first call with a non-null context fills the static part: model, app
                // version code and name, channel, SDK level, release, four -1 placeholders,
                // currency, time zone, screen resolution and manufacturer.
                if(cachedInfo==null){
                    cachedInfo = new JSONObject();
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),getSwitchValue());
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.MODEL);
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),AppUtils2.getAppVersionCode(context,context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),AppUtils2.getAppVersionName(context,context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),ApkChannelReader2.getChannel(context));
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),Build.VERSION.SDK_INT);
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),Build.VERSION.RELEASE);
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),-1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),-1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),-1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),-1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),AdConstants5.currency);
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),DeviceUtils.getTimeZoneName());
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),DeviceUtils.getTimeZoneId());
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),DeviceInfo2.getScreenResolution(context));
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),Build.MANUFACTURER);
                }

                // Removing the key before the conditional put stops a value from an earlier call
                // with isLocal && isProcess from lingering when this call passes other flags.
                cachedInfo.remove(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (isLocal && isProcess)
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),getDeviceId(context));
                // Same remove-first pattern, so this key stays absent when isProcess is false.
                cachedInfo.remove(StringDecoder.decode(new byte[]{},new byte[]{}));
                String deviceId="";
                if (isProcess) {
                    deviceId = getDeviceId(context);
                    // The component conversion runs only while cachedOaid is empty and the device
                    // id is non-empty. For example, the first call with id "abc" stores the
                    // converted value, and later calls skip the component until resetOaid.
                    if (TextUtils.isEmpty(cachedOaid) && !TextUtils.isEmpty(deviceId)){
                        cachedOaid = ComponentManager.Companion.getInstance().getSyhComponent().convertDeviceId(deviceId);
                    }
                    // If storing the converted value throws, the raw device id is stored under the
                    // same key instead.
                    try {
                        cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),cachedOaid);
                    }catch (Exception ignored){
                        cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),deviceId);
                    }
                }
                // Filled from the device component only when absent or empty, so a value from an
                // earlier call is kept. The unique-id key below follows the same rule.
                if (TextUtils.isEmpty(cachedInfo.optString(StringDecoder.decode(new byte[]{},new byte[]{}),""))){
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), ComponentManager.Companion.getInstance().getDeviceComponent().getDeviceCode());
                }
                if (TextUtils.isEmpty(cachedInfo.optString(StringDecoder.decode(new byte[]{},new byte[]{}),""))){
                    cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),getUniqueId());
                }
                // Network type and channel change at runtime, so each call removes the key and
                // writes it again.
                cachedInfo.remove(StringDecoder.decode(new byte[]{},new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),DeviceInfo2.getNetworkType(context));
                cachedInfo.remove(StringDecoder.decode(new byte[]{},new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),DeviceInfo2.getChannel(context));
                // Each MdidInfo field is added only when non-null. The OAID value goes through
                // getOaid2, so the settings flag and the debug mock still apply, and it can be
                // empty.
                MdidInfoBean mdidInfoBean = ComponentManager.Companion.getInstance().getSyhComponent().getMdidInfo();
                if (mdidInfoBean!=null){
                    if (mdidInfoBean.getOaid()!=null){
                        cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),getOaid2(context));
                    }
                    if (mdidInfoBean.getCdid()!=null){
                        cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),mdidInfoBean.getCdid());
                    }
                }
                // Font scale is read from the application resources on every call, because it can
                // change between calls.
                cachedInfo.remove(StringDecoder.decode(new byte[]{},new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),FontScaleManager.getInstance().getScaleValue(AppHelper.getApplication().getResources()));
                // The same millisecond value is stored in the JSON and fed into the digest, so the
                // signature matches the stored timestamp.
                long l1 = System.currentTimeMillis();
                cachedInfo.remove(StringDecoder.decode(new byte[]{},new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),l1);
                // Digest input is: literal, currency, literal, device id (only when isProcess),
                // literal, l1, literal. It is hashed by DigestUtils.digestHex and lowercased. With
                // isProcess false the id is omitted, so the digest depends only on the currency,
                // the literals and the time.
                StringBuilder sb2 = new StringBuilder(StringDecoder.decode(new byte[]{},new byte[]{})
                        +AdConstants5.currency
                        +StringDecoder.decode(new byte[]{},new byte[]{}));
                if (isProcess)
                    sb2.append(getDeviceId(context));

                String appInfoSign = DigestUtils.digestHex(
                        sb2.append(StringDecoder.decode(new byte[]{},new byte[]{}))
                                .append(l1)
                                .append(StringDecoder.decode(new byte[]{},new byte[]{}))
                                .toString()
                ).toLowerCase();
                cachedInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),appInfoSign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long t2 = SystemClock.elapsedRealtime();
        JSONObject result;
        try {
            result = new JSONObject(cachedInfo.toString());
        } catch (JSONException e) {
            return cachedInfo;
        }
        StringDecoder.decode(new byte[]{},new byte[]{});
        StringDecoder.decode(new byte[]{},new byte[]{});
        String str = StringDecoder.decode(new byte[]{},new byte[]{})+(t2-t0);
        return result;
    }

    /**
     * isAd is passed as the isProcess argument. Ad calls, such as getInfoWrapped, therefore
     * include the device-id fields, and non-ad calls omit them; isLocal is always false.
     */
    public static JSONObject wrapInfo(Context context, boolean isAd) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), buildDeviceInfo(context,false,isAd));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * isAd becomes isLocal with isProcess fixed to true, so getInfo(context, true) also includes
     * the field guarded by isLocal && isProcess.
     */
    public static JSONObject getInfo(Context context,boolean isAd){
       return buildDeviceInfo(context,isAd,true);
    }

    /**
     * Passes getSuffix(isAd) as buildParam's leading part in place of getPrefix.
     */
    public static String buildSignedParamAlt(int appId,String signedString, boolean isAd) {
        return buildParam(appId,signedString,getSuffix(isAd),isAd);
    }

    public static boolean isCustomPrefix(){
        return  getPrefix(FeatureFlags.isDebugEnabled()).equals(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Release builds return AdConstants5.sdkVersionCode; debug builds read an integer setting.
     * Both builders store this value as their first field.
     */
    public static int getSwitchValue(){
        if (!FeatureFlags.isDebugEnabled()) return AdConstants5.sdkVersionCode;

        return SettingsManager.getInstance().getIntSetting();
    }

    /**
     * Sets an empty string rather than null; TextUtils.isEmpty treats both as empty in
     * buildCachedInfo.
     */
    public static void resetOaid(){
        cachedOaid = "";
    }

    /**
     * Null is returned unchanged. A string that already contains the decoded marker is also
     * returned as is, so repeated calls append the timestamp only once.
     */
    public static String appendTimestamp(String signedString){
        if (signedString == null || signedString.contains(StringDecoder.decode(new byte[]{},new byte[]{}))){
            return signedString;
        }
        return signedString +StringDecoder.decode(new byte[]{},new byte[]{})+System.currentTimeMillis();
    }


    /**
     * Layout: prefix, signedString, two literals, appId, literal, ad flag, literal, "0", literal,
     * then the time in ms. For example, appId 7 with isAd false gives
     * "...7<lit>1<lit>0<lit><millis>".
     */
    public static String buildParam(int appId,String signedString, String prefix, boolean isAd) {
        return prefix
                +signedString+
                StringDecoder.decode(new byte[]{},new byte[]{})+
                StringDecoder.decode(new byte[]{},new byte[]{})
                +appId+
                StringDecoder.decode(new byte[]{},new byte[]{})
                +(isAd?0:1)+
                StringDecoder.decode(new byte[]{},new byte[]{})
                +"0"+
                StringDecoder.decode(new byte[]{},new byte[]{})
                +System.currentTimeMillis();
    }

    /**
     * The suffix sits between the prefix and the signed string, and unlike buildParam there is no
     * app id; the tail is the ad flag, "0" and the time in ms.
     */
    public static String buildParamWithSuffix( String prefix,String signedString,String suffix, boolean isAd) {
        return prefix+suffix+signedString+
                StringDecoder.decode(new byte[]{},new byte[]{})
                +(isAd?0:1)+
                StringDecoder.decode(new byte[]{},new byte[]{})
                +"0"
                +StringDecoder.decode(new byte[]{},new byte[]{})
                +System.currentTimeMillis();
    }

    /**
     * For ad requests with a non-empty cached value, three decoded substrings are checked in
     * order, and the first match picks its own result. With no match, for non-ad requests, or with
     * an empty cached value, AdConstants5.vendorName is returned. The order matters when a value
     * contains more than one substring.
     */
    public static String getSuffix(boolean isAd) {
        if (isAd){
            String prefix =  CacheValueStore.getInstance().getCachedValue();
            if (!prefix.isEmpty()){
                String res = AdConstants5.vendorName;
                if (prefix.contains(StringDecoder.decode(new byte[]{},new byte[]{}))){
                    res = StringDecoder.decode(new byte[]{},new byte[]{});
                }else if (prefix.contains(StringDecoder.decode(new byte[]{},new byte[]{}))){
                    res = StringDecoder.decode(new byte[]{},new byte[]{});
                }else if (prefix.contains(StringDecoder.decode(new byte[]{},new byte[]{}))){
                    res = StringDecoder.decode(new byte[]{},new byte[]{});
                }
                return res;
            }
        }
        return AdConstants5.vendorName;
    }

    /**
     * Because wrapInfo maps isAd to isProcess, this wrapped payload includes the device-id fields.
     */
    public static JSONObject getInfoWrapped(Context context) {
        return wrapInfo(context,true);
    }

    /**
     * Both builders use this as a fallback or regular field value.
     */
    public static String getUniqueId() {
        return  ComponentManager.Companion.getInstance().getDeviceComponent().getUniqueId();
    }

    /**
     * Turning caching off makes later builds fresh, but cachedInfo is kept and reused if caching
     * is turned on again.
     */
    public static void setCacheEnabled(boolean b){
        cacheEnabled = b;
    }
    public static boolean isPrefixDefault() {
        return getPrefix(FeatureFlags.isDebugEnabled()).equals(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Unlike getPrefix, a cached value equal to one decoded literal is first replaced by another.
     * When the resulting value is empty, ad requests fall back to AdConstants5.bidFloor instead of
     * a decoded default.
     */
    public static String getPrefixOrDefault(boolean isAd){
        if (isAd){
            String prefix =  CacheValueStore.getInstance().getCachedValue();
            if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(prefix)){
                prefix = StringDecoder.decode(new byte[]{},new byte[]{});
            }
            if (!prefix.isEmpty()){
                return prefix;
            }
        }
        return AdConstants5.bidFloor;
    }

    /**
     * isAd is ignored; the same decoded literal is always returned.
     */
    public static String getBlankPrefix(boolean isAd){
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    /**
     * Without caching, each call builds a new object; a null context yields an empty one.
     */
    public static JSONObject buildDeviceInfo(Context context, boolean isLocal, boolean isProcess){
        if (cacheEnabled) return buildCachedInfo(context,isLocal,isProcess);

        long t0 = SystemClock.elapsedRealtime();
        JSONObject appInfo = new JSONObject();
        if (context != null){
            try {
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),getSwitchValue());
                if (isLocal && isProcess)
                    appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),getDeviceId(context));
                if (isProcess){
                    try {
                        // Converts on every call, without reusing cachedOaid as the cached path
                        // does. If the conversion throws, the raw device id is stored instead.
                        appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), ComponentManager.Companion.getInstance().getSyhComponent().convertDeviceId(getDeviceId(context)));
                    }catch (Exception ignored){
                        appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),getDeviceId(context));
                    }
                }
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.MODEL);
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),AppUtils2.getAppVersionCode(context,context.getPackageName()));
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),AppUtils2.getAppVersionName(context,context.getPackageName()));
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),ApkChannelReader2.getChannel(context));
                // Device code and unique id are written on every call here, whereas the cached
                // path writes them only when empty.
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),ComponentManager.Companion.getInstance().getDeviceComponent().getDeviceCode());
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.VERSION.SDK_INT);
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), Build.VERSION.RELEASE);
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),-1);
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),-1);
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),-1);
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),-1);
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),AdConstants5.currency);
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),DeviceUtils.getTimeZoneName());
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),DeviceUtils.getTimeZoneId());
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),DeviceInfo2.getScreenResolution(context));
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),getUniqueId());
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),DeviceInfo2.getNetworkType(context));
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),Build.MANUFACTURER);
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),DeviceInfo2.getChannel(context));
                // Same MdidInfo handling as the cached path: each field only when non-null, with
                // the OAID taken through getOaid2.
                MdidInfoBean bean = ComponentManager.Companion.getInstance().getSyhComponent().getMdidInfo();
                if (bean!=null){
                    if (bean.getOaid()!=null){
                        appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),getOaid2(context));
                    }
                    if (bean.getCdid()!=null){
                        appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),bean.getCdid());
                    }
                }
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),FontScaleManager.getInstance().getScaleValue(AppHelper.getApplication().getResources()));
                long l1 = System.currentTimeMillis();
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),l1);
                // This digest input appends two literals after l1 where the cached path appends
                // one, so the two paths give different digests for the same inputs.
                StringBuilder sb2 = new StringBuilder();
                sb2.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                sb2.append(AdConstants5.currency);
                sb2.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (isProcess) sb2.append( getDeviceId(context));
                String appInfoSign = DigestUtils.digestHex(
                        sb2.append(StringDecoder.decode(new byte[]{},new byte[]{}))
                                .append(l1)
                                .append(StringDecoder.decode(new byte[]{},new byte[]{}))
                                .append(StringDecoder.decode(new byte[]{},new byte[]{}))
                                .toString()
                ).toLowerCase();
                appInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}),appInfoSign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long t2 = SystemClock.elapsedRealtime();

        StringDecoder.decode(new byte[]{},new byte[]{});
        StringDecoder.decode(new byte[]{},new byte[]{});
        String str = StringDecoder.decode(new byte[]{},new byte[]{})+(t2-t0);
        return appInfo;
    }

    /**
     * getBlankPrefix ignores isAd, so the leading part is the same decoded literal for both
     * request kinds.
     */
    public static String buildSignedParamSuffix(int appId,String signedString, boolean isAd) {
        return buildParam(appId,signedString,getBlankPrefix(isAd),isAd);
    }

    /**
     * Same layout as wrapPayload but built with JsonBuilder; on failure the given payload is
     * returned.
     */
    public static JsonBuilder wrapJson(JsonBuilder appInfoData, boolean isAd) {
        JsonBuilder dataObj = new JsonBuilder();
        try {
            dataObj.put(StringDecoder.decode(new byte[]{},new byte[]{}),0);
            dataObj.put(StringDecoder.decode(new byte[]{},new byte[]{}),isAd?0:1);
            dataObj.put(StringDecoder.decode(new byte[]{},new byte[]{}),appInfoData);
        } catch (Exception e) {
            e.printStackTrace();
            // on failure the given payload is returned unwrapped
            return appInfoData;
        }
        return dataObj;
    }

    /**
     * Puts getPrefix(isAd) ahead of the caller-supplied suffix through buildParamWithSuffix.
     */
    public static String buildCombinedParam( String signedString, String suffix, boolean isAd) {
        return buildParamWithSuffix(getPrefix(isAd),signedString,suffix,isAd);
    }
}
