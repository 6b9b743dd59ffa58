/*
 * Loads a template-rendered banner ad through the ByteDance open ad SDK, renders it off-screen and
 * attaches its view to the layout container on request. onFinish builds an AdSlot, starts the
 * load, keeps the first ad returned, installs an interaction listener and calls render(); the
 * caller only hears onAdLoaded once rendering succeeds. showAd later wires the download,
 * interaction and dislike callbacks and adds the view, and destroy tears the ad down. The static
 * helpers read or write the inherited listener, tag, exposed and clicked fields for the anonymous
 * callbacks, and getBidToken builds the same AdSlot to get a bidding token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲 - 模板渲染横幅广告
 */
public class ExpressBannerAd extends CsjBiddingLoader {

    /**
     * The loaded SDK ad. It stays null until onNativeExpressAdLoad receives a non-empty list and
     * is reset to null by destroy, and showAd and destroy both check it for null first.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Created in the load callback right after expressAd is assigned, then applied both before
     * render() and again in showAd, so clicks, exposures and render results reach the same
     * handlers.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;

    /**
     * Passed as the accepted express-view height in buildAdSlot; nothing in this class changes it
     * from 0.
     */
    public int expressHeight = 0;

    /**
     * All arguments go unchanged to CsjBiddingLoader, which owns the listener, tag, layoutState,
     * codeId and adMarkup fields this class reads.
     */
    public ExpressBannerAd(Context context, PausableTask task, PositionConfigBean.PositionConfigItem config,
                           AdListener2 listener, LayoutState layoutState, String posId) {
        super(context, task, config, listener, layoutState, posId);
    }

    /**
     * Called from onRenderFail; it only delegates to the inherited release(), the same work
     * releaseAdOnError does for load errors.
     */
    public static void releaseAdOnRenderFail(ExpressBannerAd ExpressBannerAd) {
        long va = System.currentTimeMillis();
        ExpressBannerAd.release();
        long vb = System.currentTimeMillis();
        if (vb-va > 1709535520663L) {
            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the inherited exposed flag and returns the value it was given, so a caller can use it
     * inline.
     */
    public static boolean setExposed(ExpressBannerAd ExpressBannerAd, boolean vistime) {
        long va = System.currentTimeMillis();
        ExpressBannerAd.exposed = vistime;
        long vb = System.currentTimeMillis();
        if (vb-va > 1709535520663L) {
            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vistime;
    }

    /**
     * This getter and the other listener getters below all return the same inherited listener
     * field. A null check through one getter followed by a call through another is therefore a
     * check on the very object being called.
     */
    public static AdListener2 getClickListener(ExpressBannerAd ExpressBannerAd) {
        long va = System.currentTimeMillis();
        AdListener2 adListener2 = ExpressBannerAd.listener;
        long vb = System.currentTimeMillis();
        if (vb-va > 1709535520663L) {
            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getLoadListener(ExpressBannerAd ExpressBannerAd) {
        long va = System.currentTimeMillis();
        AdListener2 adListener2 = ExpressBannerAd.listener;
        long vb = System.currentTimeMillis();
        if (vb-va > 1709535520663L) {
            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Hands the composed "code + separator + message" text from the load error callback to the
     * inherited reportError.
     */
    public static void setLoadError(ExpressBannerAd ExpressBannerAd, String message) {
        long va = System.currentTimeMillis();
        ExpressBannerAd.reportError(message);
        long vb = System.currentTimeMillis();
        if (vb-va > 1709535520663L) {
            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getDislikeListener(ExpressBannerAd ExpressBannerAd) {
        long va = System.currentTimeMillis();
        AdListener2 adListener2 = ExpressBannerAd.listener;
        long vb = System.currentTimeMillis();
        if (vb-va > 1709535520663L) {
            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Writes the inherited clicked flag and returns the value given; onAdShow uses it to clear the
     * flag on each new exposure.
     */
    public static boolean setClicked(ExpressBannerAd ExpressBannerAd, boolean bl) {
        long va = System.currentTimeMillis();
        ExpressBannerAd.clicked = bl;
        long vb = System.currentTimeMillis();
        if (vb-va > 1709535520663L) {
            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    public static AdListener2 getShowListener(ExpressBannerAd ExpressBannerAd) {
        long va = System.currentTimeMillis();
        AdListener2 adListener2 = ExpressBannerAd.listener;
        long vb = System.currentTimeMillis();
        if (vb-va > 1709535520663L) {
            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getAdClickListener(ExpressBannerAd ExpressBannerAd) {
        long va = System.currentTimeMillis();
        AdListener2 adListener2 = ExpressBannerAd.listener;
        long vb = System.currentTimeMillis();
        if (vb-va > 1709535520663L) {
            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * This getter and the other tag getters all return the same inherited tag field, used as the
     * log tag for the render, click and show log lines.
     */
    public static String getRenderFailTag(ExpressBannerAd ExpressBannerAd) {
        long va = System.currentTimeMillis();
        String string = ExpressBannerAd.tag;
        long vb = System.currentTimeMillis();
        if (vb-va > 1709535520663L) {
            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static String getRenderSuccessTag(ExpressBannerAd ExpressBannerAd) {
        long va = System.currentTimeMillis();
        String string = ExpressBannerAd.tag;
        long vb = System.currentTimeMillis();
        if (vb-va > 1709535520663L) {
            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static String getClickTag(ExpressBannerAd ExpressBannerAd) {
        long va = System.currentTimeMillis();
        String string = ExpressBannerAd.tag;
        long vb = System.currentTimeMillis();
        if (vb-va > 1709535520663L) {
            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static AdListener2 getRenderListener(ExpressBannerAd ExpressBannerAd) {
        long va = System.currentTimeMillis();
        AdListener2 adListener2 = ExpressBannerAd.listener;
        long vb = System.currentTimeMillis();
        if (vb-va > 1709535520663L) {
            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getShowTag(ExpressBannerAd ExpressBannerAd) {
        long va = System.currentTimeMillis();
        String string = ExpressBannerAd.tag;
        long vb = System.currentTimeMillis();
        if (vb-va > 1709535520663L) {
            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Called from the load onError callback after the error is reported, so the failure is
     * reported before the inherited state is released.
     */
    public static void releaseAdOnError(ExpressBannerAd ExpressBannerAd) {
        long va = System.currentTimeMillis();
        ExpressBannerAd.release();
        long vb = System.currentTimeMillis();
        if (vb-va > 1709535520663L) {
            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getCloseListener(ExpressBannerAd ExpressBannerAd) {
        long va = System.currentTimeMillis();
        AdListener2 adListener2 = ExpressBannerAd.listener;
        long vb = System.currentTimeMillis();
        if (vb-va > 1709535520663L) {
            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getExposeListener(ExpressBannerAd ExpressBannerAd) {
        long va = System.currentTimeMillis();
        AdListener2 adListener2 = ExpressBannerAd.listener;
        long vb = System.currentTimeMillis();
        if (vb-va > 1709535520663L) {
            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Lets the base class clean up first, then destroys the SDK ad and clears the reference so a
     * later showAd finds null and does nothing. A second destroy call skips the SDK part because
     * of the null check.
     */
    @Override
    public void destroy() {
        long va = System.currentTimeMillis();
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        long vb = System.currentTimeMillis();
        if (vb-va > 1709535520663L) {
            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request used both for loading and for the bidding token, so both see the same
     * size and bid markup.
     */
    public final AdSlot buildAdSlot() {
        long va = System.currentTimeMillis();
        // Fallback width when there is no layout state, no container, or a container with no
        // positive inner width. getWidth() is 0 before the container has been laid out, so an
        // early load also gets 320.
        int width = 320;
        if (this.layoutState != null) {
            if (this.layoutState.getContainer() != null) {
                ViewGroup container = this.layoutState.getContainer();
                // Inner width is the container width minus start and end padding. A 1080-wide
                // container with 24 padding on each side gives 1032, which goes through
                // FloatConverter.toIntBits before it is used as the accepted width.
                int localWidth = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
                if (localWidth > 0) {
                    width = FloatConverter.toIntBits(localWidth);
                }
            }
        }
        // Requests exactly one ad with deep links allowed; the code uses only the first element of
        // the returned list. Image size is fixed at 640 by 320 no matter what the container
        // measures.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, this.expressHeight)
                .setImageAcceptedSize(640, 320);
        // TextUtils.isEmpty is true for both null and "", so bid markup is attached only when the
        // base class holds a non-empty value; otherwise the slot is a plain request by code id.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }
        // Runs after the markup is set and before build(), so whatever the base class adds lands
        // in the same slot.
        this.applyBidParams(builder);
        AdSlot adSlot = builder.build();
        long vb = System.currentTimeMillis();
        if (vb-va > 1709535520663L) {
            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public Object createTarget() throws Throwable {
        long va = System.currentTimeMillis();
        // 通过反射逐层读取广告对象内部的扩展 JSON
        ReflectUtils reflectUtils = ReflectUtils.reflect(this.expressAd);
        Object fieldValue = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        ReflectUtils reflectUtils2 = ReflectUtils.reflect(fieldValue);
        Object fieldValue2 = reflectUtils2.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        ReflectUtils reflectUtils3 = ReflectUtils.reflect(fieldValue2);
        JSONObject jSONObject = (JSONObject) reflectUtils3.method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long vb = System.currentTimeMillis();
        if (vb-va > 1709535520663L) {
            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public void showAd(Activity activity) {
        long va = System.currentTimeMillis();
        if (this.expressAd != null) {
            if (this.expressAd.getExpressAdView().getParent() == null) {
                if (this.layoutState != null) {
                    if (this.layoutState.getContainer() != null) {
                        // The dislike callback needs the showing Activity, so the callbacks are
                        // wired here at show time rather than at load time. The download and
                        // interaction listeners are set again so they are in place before the view
                        // appears.
                        this.expressAd.setDownloadListener(new AdDownloadListener());
                        this.expressAd.setExpressInteractionListener(this.expressInteractionListener);
                        this.expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback(){
                            // When the user picks a dislike reason, the ad view is taken out of
                            // its parent and the listener is told the ad closed. expressAd is
                            // checked for null because destroy may already have run.
                            public void onSelected(int position, String value, boolean enforce) {
                                long va = System.currentTimeMillis();
                                if (ExpressBannerAd.this.expressAd != null) {
                                    ViewRemover.removeView(ExpressBannerAd.this.expressAd.getExpressAdView());
                                }
                                if (ExpressBannerAd.getDislikeListener(ExpressBannerAd.this) != null) {
                                    ExpressBannerAd.getCloseListener(ExpressBannerAd.this).onAdClosed();
                                }
                                long vb = System.currentTimeMillis();
                                if (vb-va > 1709535520692L) {
                                    System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                            // Cancelling the dislike dialog leaves the ad in place and reports
                            // nothing.
                            public void onCancel() {
                                long va = System.currentTimeMillis();
                                long vb = System.currentTimeMillis();
                                if (vb-va > 1709535520692L) {
                                    System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                            // The dialog being shown needs no action here.
                            public void onShow() {
                                long va = System.currentTimeMillis();
                                long vb = System.currentTimeMillis();
                                if (vb-va > 1709535520692L) {
                                    System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                        // The view is added only after all callbacks are set, so no exposure or
                        // click can happen before the handlers are in place.
                        this.layoutState.getContainer().addView(this.expressAd.getExpressAdView());
                    }
                }
            }
        }
        long vb = System.currentTimeMillis();
        if (vb-va > 1709535520663L) {
            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFinish() {
        long va = System.currentTimeMillis();
        AdSlot adSlot = this.buildAdSlot();
        TTAdNative adNative = this.createTTAdNative();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener(){
            // The SDK error code and message are joined into one string for reportError, and only
            // then is the ad state released.
            public void onError(int code, String message) {
                long va = System.currentTimeMillis();
                ExpressBannerAd.setLoadError(ExpressBannerAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                ExpressBannerAd.releaseAdOnError(ExpressBannerAd.this);
                long vb = System.currentTimeMillis();
                if (vb-va > 1709535520674L) {
                    System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // A null or empty list falls through to the end without assigning expressAd. In that
            // case no listener callback is made and no error is reported here.
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long va = System.currentTimeMillis();
                if (ads != null) {
                    if (ads.size() != 0) {
                        // Only the first ad is kept, matching setAdCount(1) in buildAdSlot.
                        ExpressBannerAd.this.expressAd = ads.get(0);
                        // The ad's media extra info is passed to the base class before rendering
                        // starts.
                        ExpressBannerAd.this.trackAdParams(ExpressBannerAd.this.expressAd.getMediaExtraInfo());
                        ExpressBannerAd.this.expressAd.setDownloadListener(new AdDownloadListener());
                        ExpressBannerAd.this.expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener(){

                            // A click is forwarded to the shared listener if one is set, then
                            // logged under the tag.
                            public void onAdClicked(View view, int type) {
                                long va = System.currentTimeMillis();
                                if (ExpressBannerAd.getAdClickListener(ExpressBannerAd.this) != null) {
                                    ExpressBannerAd.getClickListener(ExpressBannerAd.this).onAdClicked();
                                }
                                LogUtil.logInfoQuiet(ExpressBannerAd.getClickTag(ExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                long vb = System.currentTimeMillis();
                                if (vb-va > 1709535520672L) {
                                    System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                            // Each exposure marks the ad as exposed and clears the clicked flag,
                            // so clicked only ever covers the current exposure. The listener is
                            // then sent onAdPreloaded, not a shown callback.
                            public void onAdShow(View view, int type) {
                                long va = System.currentTimeMillis();
                                ExpressBannerAd.setExposed(ExpressBannerAd.this, true);
                                ExpressBannerAd.setClicked(ExpressBannerAd.this, false);
                                if (ExpressBannerAd.getExposeListener(ExpressBannerAd.this) != null) {
                                    ExpressBannerAd.getShowListener(ExpressBannerAd.this).onAdPreloaded();
                                }
                                LogUtil.logInfoQuiet(ExpressBannerAd.getShowTag(ExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                long vb = System.currentTimeMillis();
                                if (vb-va > 1709535520672L) {
                                    System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                            // A render failure releases the ad and logs an error, but sends no
                            // callback to the listener, so a caller waiting for onAdLoaded gets
                            // none.
                            public void onRenderFail(View view, String msg, int code) {
                                long va = System.currentTimeMillis();
                                ExpressBannerAd.releaseAdOnRenderFail(ExpressBannerAd.this);
                                LogUtil.logErrorQuiet(ExpressBannerAd.getRenderFailTag(ExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                long vb = System.currentTimeMillis();
                                if (vb-va > 1709535520672L) {
                                    System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                            // onAdLoaded is sent only here, so to the caller "loaded" means the
                            // template has rendered. The reported width and height are not used.
                            public void onRenderSuccess(View view, float width, float height) {
                                long va = System.currentTimeMillis();
                                if (ExpressBannerAd.getRenderListener(ExpressBannerAd.this) != null) {
                                    ExpressBannerAd.getLoadListener(ExpressBannerAd.this).onAdLoaded();
                                }
                                LogUtil.logInfoQuiet(ExpressBannerAd.getRenderSuccessTag(ExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                long vb = System.currentTimeMillis();
                                if (vb-va > 1709535520672L) {
                                    System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        };
                        // The interaction listener must be in place before render(), because
                        // render success and failure come back through it.
                        ExpressBannerAd.this.expressAd.setExpressInteractionListener(ExpressBannerAd.this.expressInteractionListener);
                        // Rendering is asynchronous. Its outcome arrives in onRenderSuccess or
                        // onRenderFail above, and the view is not put on screen until showAd runs.
                        ExpressBannerAd.this.expressAd.render();
                        long vb = System.currentTimeMillis();
                        if (vb-va > 1709535520674L) {
                            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                long vb = System.currentTimeMillis();
                if (vb-va > 1709535520674L) {
                    System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long vb = System.currentTimeMillis();
        if (vb-va > 1709535520663L) {
            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long va = System.currentTimeMillis();
        AdSlot adSlot = this.buildAdSlot();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 1);
        long vb = System.currentTimeMillis();
        if (vb-va > 1709535520663L) {
            System.out.println(vb-va+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
