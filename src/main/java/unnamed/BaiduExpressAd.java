/*
 * Loads one Baidu express feed ad through BaiduNativeManager, renders it, and on show attaches its
 * view to a shared container, reporting each outcome to the base loader and the listener. loadAd
 * starts an asynchronous request. The SDK then calls onNativeLoad, which keeps the first response
 * in expressResponse, sets its eCPM, registers interaction callbacks and starts rendering. The
 * listener hears onAdLoaded only after rendering succeeds, and each failure path (fail, no ad,
 * empty list, render fail) stores an error message and calls notifyLoadFailed. Bidding results go
 * back to the SDK: a win when the ad is exposed, a loss through onBidLost.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed loader for one placement that holds at most one express response, replaced by each
 * successful load.
 */
public class BaiduExpressAd extends BaseAdLoader {

    /**
     * Compared with getStyleType() in show: a response of this style is laid out at three quarters
     * of the screen width instead of the full parent width.
     */
    private static final int FEED_STYLE_TYPE = 41;

    /**
     * Set only in onNativeLoad and null until then, which show, onBidLost and the exposure
     * callback check before use. createTarget reads a field from it, so that call needs a loaded
     * response.
     */
    private ExpressResponse expressResponse;

    /**
     * Built once in the constructor from the inherited placementId, so the placement is fixed for
     * the life of this loader.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduExpressAd(Context context,
                          PausableTask task,
                          PositionConfigBean.PositionConfigItem configItem,
                          AdListener2 listener,
                          LayoutState layoutState,
                          String source) {
        super(context, task, configItem, listener, layoutState, source);
        nativeManager = new BaiduNativeManager(context, placementId);
    }

    @Override
    public void loadAd() {
        // Start time for the elapsed-time check at the end of the method; the same
        // measure-and-compare pattern recurs in each method and callback below.
        long currentTimeMillis = System.currentTimeMillis();
        // Request options come entirely from the base class builder; this loader adds none of its
        // own.
        RequestParameters requestParameters = buildRequestParameters().build();
        nativeManager.setAppSid(AppBootstrap.getAppConfig().getServerTimeOffset());
        // The request is asynchronous: loadAd returns at once, and results arrive through the
        // callbacks below, which read and write this loader's fields.
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709535520654L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int reasonCode, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // The error text joins the numeric reason code and the SDK message. The same
                // string is logged and stored through setErrorMessage before the failure is
                // signalled.
                final String error = reasonCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.logErrorQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);

                setErrorMessage(error);

                notifyLoadFailed();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709535520654L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> adList) {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like onNativeFail, so the caller gets the same
                // failure signal instead of no callback at all.
                if (adList == null || adList.size() == 0) {
                    setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed();
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1709535520654L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are ignored.
                expressResponse = adList.get(0);
                // The eCPM is set only when isReady() holds; parsePrice turns the SDK's ECPM level
                // into the number passed to setEcpm.
                if (isReady()) {
                    double ecpm = parsePrice(expressResponse.getECPMLevel());
                    setEcpm(ecpm);
                }
                // Registered before render() is called, so callbacks raised by that render reach
                // this listener.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logErrorQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The listener may be null, so every forwarding callback here checks it
                        // first.
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1709535520656L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logErrorQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            // Exposure is forwarded as onAdStarted. It is also the point where the
                            // SDK is told the bid was won, with the ad's own ECPM level as the
                            // price.
                            listener.onAdStarted();
                        }
                        if (expressResponse != null) {
                            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + expressResponse.getECPMLevel());
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1709535520656L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logErrorQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1709535520656L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String s, int i) {
                        long currentTimeMillis = System.currentTimeMillis();
                        final String error = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                        LogUtil.logErrorQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                        // A render failure after a good response is still reported as a load
                        // failure. expressResponse stays set, but the listener never receives
                        // onAdLoaded for it.
                        setErrorMessage(error);
                        notifyLoadFailed();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1709535520656L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logErrorQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                        if (listener != null) {
                            // Loaded is signalled here, after rendering, rather than in
                            // onNativeLoad, so the express view exists by the time show reads it.
                            listener.onAdLoaded();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1709535520656L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Rendering finishes through onAdRenderSuccess or onAdRenderFail above.
                expressResponse.render();
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1709535520654L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reasonCode, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                final String error = reasonCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtil.logErrorQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error);

                setErrorMessage(error);
                notifyLoadFailed();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709535520654L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709535520654L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709535520654L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520650L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidLost(AdLoader winner) {
        long currentTimeMillis = System.currentTimeMillis();
        // Base class handling runs first. The loss is then reported to the SDK only if a response
        // was loaded, with the status from getPriceStatus and the map built from the winning
        // loader.
        super.onBidLost(winner);
        if (expressResponse != null) {
            final String result = getPriceStatus();
            HashMap<String, Object> map = buildReportMap(winner);
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            expressResponse.biddingFail(result, map);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520650L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always FEED, whatever style the loaded response has.
        AdSourceType type = AdSourceType.FEED;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520650L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void show(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Showing needs a loaded response that still reports isAdAvailable(), plus a non-null
        // container and view. If any of these is missing, reportError is called with code -100 and
        // nothing is added.
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View adView = expressResponse.getExpressAdView();
            if (AdContainerHolder.getContainer() != null && adView != null) {
                ViewGroup.LayoutParams params = null;
                if (expressResponse.getStyleType() == FEED_STYLE_TYPE) {
                    // Example: on a 1080-pixel-wide screen a style-41 ad gets width 1080 * 3 / 4 =
                    // 810 in integer arithmetic, while the height wraps the content.
                    params = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The activity passed to show is bound to the response before its view enters the
                // container.
                expressResponse.bindInteractionActivity(activity);
                // The view goes into whatever container AdContainerHolder holds at this moment;
                // show does not remove views added to it earlier.
                AdContainerHolder.getContainer().addView(adView, params);
            } else {
                reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520650L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only delegates to the base class; no check on expressResponse is added here.
        boolean available = super.isAvailable();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520650L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public Object createTarget() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a named field of the loaded response by reflection. It needs expressResponse to be
        // set, and any failure of the lookup propagates out of this method.
        Object target = ReflectUtils.reflect(expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520650L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }
}
