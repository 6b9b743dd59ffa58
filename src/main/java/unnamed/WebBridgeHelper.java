/*
 * Static helpers serving calls from a web page through DSBridge's CompletionHandler: each reads
 * fields from a JSONObject, does a device, download, storage, routing or UI action, and often
 * replies with a JSON string. Some work leaves the caller thread: local file checks run on
 * BackgroundExecutor, downloads run on TaskDispatcher with status codes streamed back, and toasts
 * are posted to the main thread. The class keeps no state of its own. A loading dialog is handed
 * back to the caller, who passes it to showLoading again or to dismissDialog. getNetworkType
 * builds on isEthernetConnected and getNetworkInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public final class WebBridgeHelper {

    /**
     * Accepts null, so it can take whatever showLoading returned, including null when no activity
     * was found.
     */
    public static void dismissDialog(LoadingV2Dialog loadingV2Dialog){
        if (loadingV2Dialog != null) {
            loadingV2Dialog.dismiss();
        }
    }

    public static void queryLocalFiles(JSONObject params, CompletionHandler handler) {
        // Without this array nothing is scheduled and the handler is never completed.
        JSONArray jsonArray = params.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (jsonArray != null) {
            int length = jsonArray.length();
            // The length is read once on the caller thread; file listing and archive checks run on
            // BackgroundExecutor, and the handler is completed from that thread.
            BackgroundExecutor.getInstance().execute(() -> {
                try {
                    JSONArray result = new JSONArray();
                    for (int i = 0; i < length; i++) {
                        JSONObject param = jsonArray.getJSONObject(i);
                        String pkg = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        // The plugin name falls back to pkg, so an entry carrying only pkg is
                        // looked up by that name.
                        String pkgPlugin = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), pkg);
                        String pathQuery = param.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // listFiles returns null when the path is not a readable directory, and
                        // then the entry is skipped.
                        File[] pluginFiles = CacheFileProvider.getCacheFile(pathQuery).listFiles();
                        if (pluginFiles != null) {
                            for (File pluginFile : pluginFiles) {
                                // Only a plain file whose name equals the name derived from
                                // pkgPlugin counts; a directory with that name is passed over and
                                // the scan goes on.
                                if (pluginFile.getName().equals(CacheFileProvider.nameForDirectory(pkgPlugin)) && !pluginFile.isDirectory()) {
                                    if (AppUtils2.isValidApkArchive(AppHelper.getApplication(), pluginFile.getAbsolutePath())) {
                                        // The whole input entry is echoed back rather than a path,
                                        // so the page receives the subset of its own entries that
                                        // have a valid archive.
                                        result.put(param);
                                    }
                                    // The first name match ends the scan whether or not the
                                    // archive was valid, so one invalid file leaves that entry
                                    // out.
                                    break;
                                }
                            }
                        }
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
                    handler.complete(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    public static void startDownload(JSONObject params, CompletionHandler completionHandler) {
        // An empty url makes the method return without dispatching or completing the handler.
        String url = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // The file name falls back to the url itself.
        String taskName = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        String pathQuery = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(url)) {
            DownloadRequest request = new DownloadRequest();
            // Notification is off, so progress reaches the page only through the status codes
            // below.
            request.setNotify(false);
            request.setUrl(url);
            request.setFileName(taskName);

            AdContext adContext = AdContext.create();
            adContext.setFileProvider(new CacheFileProvider(pathQuery));
            adContext.setListener(new DefaultDownloadListener());
            // Status codes sent to the page: 0 started, 1 progress, 2 finished, -1 failed. onStart
            // and onProgress use setProgressData, which streams an intermediate value, while
            // onComplete and onError call complete, which ends the call.
            adContext.setListenerFactory(new ForwardingListenerFactory(new AdPresenter() {
                @Override
                public void onComplete(File file) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    completionHandler.complete(jsonObject.toString());
                }

                @Override
                public void onStart() {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    completionHandler.setProgressData(jsonObject.toString());
                }

                @Override
                public void onProgress(long progress, long total) {
                    JSONObject jsonObject = new JSONObject();
                    // Example: progress 512 of total 2048 gives 0.25, so 25.0 is passed to the
                    // format and the suffix is appended. A ratio above 1 uses a fixed string
                    // instead. With total 0 and positive progress the division gives Infinity,
                    // which also takes the fixed-string branch.
                    double percent = 1.0 * progress / total;
                    String percentTxt = (percent > 1) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), percent * 100) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), progress);
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), total);
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), percentTxt);
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    completionHandler.setProgressData(jsonObject.toString());
                }

                @Override
                public void onError(Throwable throwable) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    completionHandler.complete(jsonObject.toString());
                }
            }));
            // Returns at once; replies reach the page only through the listener above.
            TaskDispatcher.getInstance().executeWithCallback(request, adContext);
        }
    }

    public static void storeJsonParams(JSONObject jsonObject) {
        // Delegates the whole object to MmkvJsonStore.removeValue.
        MmkvJsonStore.removeValue(jsonObject);
    }

    public static void checkAppInstalled(Context context, JSONObject jsonObject, CompletionHandler completionHandler) {
        // A missing field gives an empty string, which is still passed to openUrl.
        String pkg = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = new JSONObject();
        try {
            // The reply is the boolean result of IntentUtils2.openUrl under one key. The handler
            // is completed even if the put fails, and then it receives an empty object.
            if (IntentUtils2.openUrl(context, pkg)) {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        completionHandler.complete(result.toString());
    }

    public static void vibrate(JSONObject jsonObject) {
        // The duration defaults to 500 ms when the field is absent.
        int milliSecond = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 500);
        Vibrator v = (Vibrator) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Devices without a vibrator are passed over without any reply.
        if (v.hasVibrator()) {
            v.vibrate(milliSecond);
        }
    }


    public static String serializeParams(JSONObject jsonObject) {
        // Returns MmkvJsonStore.getStoredValue for the whole object unchanged.
        return MmkvJsonStore.getStoredValue(jsonObject);
    }

    /**
     * have Ethernet
     *
     * @return true if is Ethernet
     */
    public static boolean isEthernetConnected() {
        // CONNECTING also counts, so this can return true before the link is up. A missing
        // service, info or state gives false.
        ConnectivityManager connectivity = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivity == null) {
            return false;
        }
        // Queries TYPE_ETHERNET directly, whichever network is active.
        NetworkInfo networkInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        if (networkInfo == null) {
            return false;
        }
        NetworkInfo.State state = networkInfo.getState();
        if (null == state) {
            return false;
        }
        return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
    }

    public static double getActivityMetric(Activity activity) {
        // WindowCutoutUtils gives the notch height in pixels, and it is converted to rounded dip
        // for the page.
        return ScreenAdapter.pxToDipRounded(WindowCutoutUtils.getNotchHeight(activity));
    }

    public static boolean hasJsonFlag(JSONObject jsonObject) {
        // Returns the boolean from MmkvJsonStore.saveValue.
        return MmkvJsonStore.saveValue(jsonObject);
    }

    public static boolean isFileCached(JSONObject params) {


        // Null params or an empty package name give false before AppHelper.checkRom is consulted.
        if (params == null) {
            return false;
        }
        String pkg = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }
        return AppHelper.checkRom(AppHelper.getApplication(),pkg);
    }

    /**
     * 显示toast
     */
    public static void showToast(JSONObject params){
        // Null params or an empty message show nothing.
        if (params == null) {
            return;
        }
        String msg = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // Posted to the main thread because a Toast needs a Looper thread. The application context
        // is used, so no activity is required.
        MainThreadExecutor.post(() -> ToastUtils.makeToast(AppHelper.getApplication(), msg, Toast.LENGTH_SHORT).show());

    }

    public static NetworkInfo getNetworkInfo() {
        // Null when the connectivity service is unavailable. Otherwise it returns the active
        // network's info, which can itself be null when no network is active.
        ConnectivityManager connectivity = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivity == null) {
            return null;
        }
        return connectivity.getActiveNetworkInfo();
    }

    public static String getUserInfoJson(){
        // Serialized with fastjson, so field names follow fastjson's rules for the user info
        // object.
        return JSON.toJSONString(ComponentManager.Companion.getInstance().getUserService().getUserInfo());
    }

    /**
     * 开始app更新下载
     */
    public static void startUpdateDownload(JSONObject params){
        // notify defaults to false and the file name to the current time in milliseconds, so two
        // unnamed requests in the same millisecond share a name.
        boolean notify = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String url = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String taskName = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));

        DownloadRequest request = new DownloadRequest();
        request.setNotify(notify);
        request.setUrl(url);
        request.setFileName(taskName);

        AdContext adContext = AdContext.create();
        adContext.setFileProvider(new DownloadConfig());
        // The DownloadNotifier listener factory is installed only when the request's own
        // notification is off.
        if (!notify){
            adContext.setListenerFactory(new DownloadNotifier());
        }
        // The install notification creator and default listener are set in both cases, and nothing
        // is reported back to the page.
        adContext.setNotificationCreator(new NotificationInstallCreator());
        adContext.setListener(new DefaultDownloadListener());
        TaskDispatcher.getInstance().executeWithCallback(request, adContext);

    }

    public static String encodeParams(JSONObject jsonObject) {
        try {
            byte[] data;
            // The timestamp is put into the caller's own object, so that object changes and keeps
            // the field even if encryption fails.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            // Encrypted with CipherUtils mode 3, then Base64 without line breaks, giving a
            // single-line string.
            data = CipherUtils.encrypt(jsonObject.toString().getBytes(), 3);
            data = Base64.encode(data, Base64.NO_WRAP);
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the plain JSON text is returned instead of the encoded form.
            return jsonObject.toString();
        }
    }

    /**
     * 显示loading
     */
    public static LoadingV2Dialog showLoading(Context context, LoadingV2Dialog loadingV2Dialog, JSONObject params){
        // An existing dialog is reused. Otherwise one is created for the activity behind context,
        // falling back to the top activity from ActivityStackManager.
        LoadingV2Dialog loadingDialog = loadingV2Dialog;
        if (loadingDialog == null){
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null){
                activity = ActivityStackManager.getInstance().getTopActivity();
            }
            // With no activity at all, null is returned and nothing is shown.
            if (activity != null){
                loadingDialog = new LoadingV2Dialog(activity);
            }

        }

        if (loadingDialog != null){
            // Without params the dialog keeps its earlier image and cancelable settings. With
            // params, cancelable defaults to false and the logo url to empty.
            if (params != null){
                String logoUrl = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                boolean cancelable = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),false);
                loadingDialog.setImageUrl(logoUrl);
                loadingDialog.setCancelable(cancelable);
            }
            loadingDialog.show();

        }
        // The caller keeps the returned dialog to reuse it here and to close it with
        // dismissDialog.
        return loadingDialog;
    }

    /**
     * 路由跳转
     */
    public static void navigateTo(JSONObject params, NavCallback navCallback){
        // Null params or an empty url do nothing, and navCallback is then never called.
        if (params == null){
            return;
        }
        String url = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean needResult = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(url)){
            return;
        }

        try {
            // The url string is parsed into a Uri and resolved by ARouter.
            Postcard postcard  = ARouter.getInstance().build(Uri.parse(url));
            if (needResult){
                // A null activity is passed when a result is wanted, so the outcome is reported
                // through navCallback.
                postcard.navigation((Activity) null,navCallback);
            }else {
                postcard.navigation();
            }
        }catch (Exception e){
            // Routing failures are printed and swallowed.
            e.printStackTrace();
        }
    }


    public static void openLogin(Context context, CompletionHandler handler) {
        // When the navigator reports that login is done, the page receives an empty JSON object.
        ComponentManager.Companion.getInstance().getNavigator().openLogin(context, () -> handler.complete(new JSONObject().toString()));
    }

    public static String getNetworkType() {
        JSONObject result = new JSONObject();
        // This start value is kept when the device is connected but the active network info is
        // null or unavailable.
        String networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (NetworkUtils.isConnected()) {
            // Ethernet is checked before the active network, so it wins when another link is also
            // up.
            if (isEthernetConnected()) {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                NetworkInfo networkInfo = getNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // Subtypes fall into four labels: GSM, CDMA, EDGE, iDEN, GPRS and 1xRTT
                        // share one; the EHRPD, EVDO, TD-SCDMA, HSPA and UMTS group share another;
                        // LTE and IWLAN share a third; and NR has its own.
                        switch (networkInfo.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_GSM:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                            case TelephonyManager.NETWORK_TYPE_IWLAN:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case TelephonyManager.NETWORK_TYPE_NR:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            default:
                                // For an unknown subtype, the subtype name is matched
                                // case-insensitively against three names. A match takes one label
                                // and anything else takes another.
                                String subtypeName = networkInfo.getSubtypeName();
                                if (subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                                        subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                                        subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else {
                                    networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                break;
                        }
                    } else {
                        // Any connected type other than Wi-Fi or mobile gets this label.
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        } else {
            // When not connected the result is an empty string, distinct from every other label.
            networkType = "";
        }

        try {
            // The label is wrapped in a JSON object under one key, and a failed put returns an
            // empty object.
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }



}
