/*
 * Loads a splash ad through the TTAdNative SDK as a bidding-capable loader and shows it in a
 * container, optionally handing the shown ad to a floating small-window animation. onFinish builds
 * an AdSlot with buildAdSlot6 and requests the ad with a 5000 ms timeout. A successful render
 * stores the ad in splashAd, reports loaded to adListener and attaches show, close and click
 * listeners that forward to that same listener. showAd only acts after that render; with useIcon
 * it fills the shared SplashAdAnimator singleton with start position, screen size and target size,
 * then registers a ClickEyeListener that starts the move.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 穿山甲开屏广告
 */
public class SplashAd3 extends CsjBiddingLoader {
	
	/**
	 * Set only in onSplashRenderSuccess and null until then, so showAd, getCurrentActivity and
	 * createTarget only see an ad after a render has succeeded.
	 */
	public CSJSplashAd splashAd;
	
	/**
	 * Holds the SplashAdAnimator singleton once showAd has run in icon mode with a non-null splash
	 * view; handleCloseState reads its animating flag and skips its logging while this is still
	 * null.
	 */
	public SplashAdAnimator clickEyeManager;
	
	/**
	 * Read from the position config at construction and fixed afterwards; it selects the
	 * icon-specific slot in buildAdSlot6, enables the floating-window setup in showAd and allows
	 * the singleton release on close.
	 */
	public final boolean useIcon;
	
	/**
	 * Passes everything but the icon flag to the superclass, which supplies adListener, logTag,
	 * context, layoutState, codeId and adMarkup used below.
	 */
	public SplashAd3(Context context, PausableTask pausableTask, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, LayoutState layoutState, String logTag) {
		super(context, pausableTask, positionConfigItem, adListener, layoutState, logTag);
		this.useIcon = positionConfigItem.isUseIcon();
	}
	
	/**
	 * Returns adListener; every static accessor here that returns AdListener2 reads this same
	 * field, so a null check through one accessor and a call through another refer to one object.
	 */
	public static AdListener2 getAdCallback(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		AdListener2 listener = splashAd3.adListener;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}
	
	/**
	 * Returns logTag; every String-returning static accessor here reads this same field, so all
	 * SDK callback logs share one tag.
	 */
	public static String getLogTag(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		String tag = splashAd3.logTag;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return tag;
	}
	
	public static AdListener2 getFallbackCallback(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		AdListener2 listener = splashAd3.adListener;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}
	
	/**
	 * Forwards the built failure message to the inherited onLoadFailed; the load-fail callback
	 * uses this, and reportRenderFail does the same for render failures.
	 */
	public static void reportFail(SplashAd3 splashAd3, String message) {
		long seed = System.currentTimeMillis();
		splashAd3.onLoadFailed(message);
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	public static AdListener2 getCloseCallback(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		AdListener2 listener = splashAd3.adListener;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}
	
	public static AdListener2 getShowCallback(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		AdListener2 listener = splashAd3.adListener;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}
	
	public static String getLoadFailTag(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		String tag = splashAd3.logTag;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return tag;
	}
	
	public static String getCloseTag(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		String tag = splashAd3.logTag;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return tag;
	}
	
	/**
	 * Calls the inherited markLoadFinished; both failure callbacks call this or
	 * resetStateOnRenderFail before reporting the failure.
	 */
	public static void resetState(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		splashAd3.markLoadFinished();
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	public static AdListener2 getLoadCallback(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		AdListener2 listener = splashAd3.adListener;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}
	
	public static String getSkipTag(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		String tag = splashAd3.logTag;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return tag;
	}
	
	public static AdListener2 getImpressionCallback(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		AdListener2 listener = splashAd3.adListener;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}
	
	public static void resetStateOnRenderFail(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		splashAd3.markLoadFinished();
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	public static String getShowTag(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		String tag = splashAd3.logTag;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return tag;
	}
	
	public static AdListener2 getCloseCallbackOne(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		AdListener2 listener = splashAd3.adListener;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}
	
	public static AdListener2 hasLoadCallback(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		AdListener2 listener = splashAd3.adListener;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}
	
	public static String getRenderTag(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		String tag = splashAd3.logTag;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return tag;
	}
	
	public static void reportRenderFail(SplashAd3 splashAd3, String message) {
		long seed = System.currentTimeMillis();
		splashAd3.onLoadFailed(message);
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	public static String getClickTag(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		String tag = splashAd3.logTag;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return tag;
	}
	
	public static AdListener2 hasCloseCallbackTwo(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		AdListener2 listener = splashAd3.adListener;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}
	
	public static AdListener2 hasCloseCallbackThree(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		AdListener2 listener = splashAd3.adListener;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}
	
	public static String getCloseLogTag(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		String tag = splashAd3.logTag;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return tag;
	}
	
	public static AdListener2 hasCloseCallbackOne(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		AdListener2 listener = splashAd3.adListener;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}
	
	public static AdListener2 getCloseCallbackFour(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		AdListener2 listener = splashAd3.adListener;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}
	
	/**
	 * 关闭时记录悬浮动画状态，调试模式下提示
	 */
	public static void handleCloseState(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		boolean useIcon = splashAd3.useIcon;
		SplashAdAnimator clickEyeManager;
		// Logging only happens when icon mode is on and showAd has set clickEyeManager; with icon
		// mode on but no manager yet, neither branch runs and nothing is logged.
		if (useIcon && (clickEyeManager = splashAd3.clickEyeManager) != null) {
			boolean animating = clickEyeManager.animating;
			String toast = StringDecoder.decode(new byte[]{}, new byte[]{}) + animating;
			LogUtil.logWarn(null, toast);
			// The toast appears only in debug builds and only when the floating animation is not
			// running at close time.
			if (AppBootstrap.isDebug() && !animating) {
				// toast
				Toast.makeText(splashAd3.context, toast, Toast.LENGTH_SHORT).show();
			}
		} else if (!useIcon) {
			// Reached only when icon mode is off.
			LogUtil.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	public static AdListener2 hasClickCallback(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		AdListener2 listener = splashAd3.adListener;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}
	
	public static AdListener2 getCloseCallbackFive(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		AdListener2 listener = splashAd3.adListener;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}
	
	public static String getCloseTagTwo(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		String tag = splashAd3.logTag;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return tag;
	}
	
	public static AdListener2 getCloseCallbackSix(SplashAd3 splashAd3) {
		long seed = System.currentTimeMillis();
		AdListener2 listener = splashAd3.adListener;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return listener;
	}
	
	@Override
	public AdSourceType getAdSourceType() {
		long seed = System.currentTimeMillis();
		// Always reports the splash source type to the shared loader logic.
		AdSourceType type = AdSourceType.SPLASH;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return type;
	}
	
	@Override
	public Object createTarget() throws Throwable {
		long seed = System.currentTimeMillis();
		// Reads a field of splashAd, then a field of that result, then calls a method on it and
		// casts the return to JSONObject; member names come from StringDecoder, and any reflection
		// or cast failure leaves through the throws clause.
		Object reflect = ((JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get());
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return reflect;
	}
	
	@Override
	public Object getCurrentActivity() {
		long seed = System.currentTimeMillis();
		// Returns the loaded ad object itself, which is null before a render succeeds.
		CSJSplashAd object = splashAd;
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return object;
	}
	
	@Override
	public String getBidToken() {
		long seed = System.currentTimeMillis();
		// Requests the bidding token for the same slot that onFinish would load, so code ID,
		// accepted size and bid parameters match between token and request.
		String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), true, 3);
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return token;
	}
	
	@Override
	public void onFinish() {
		long seed = System.currentTimeMillis();
		AdSlot adSlot = buildAdSlot6();
		// The trailing 5000 is the load timeout in milliseconds; one slot is built per request,
		// and results arrive through the anonymous listener below.
		createTTAdNative().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
			@Override
			public void onSplashLoadSuccess() {
				// Material has loaded but not rendered; loaded is reported to the listener only
				// from onSplashRenderSuccess.
				long seed = System.currentTimeMillis();
				long idx = System.currentTimeMillis() - seed;
				if (idx > 1709535520695L) {
					System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
			
			@Override
			public void onSplashLoadFail(CSJAdError e) {
				long seed = System.currentTimeMillis();
				// The load state is closed first, then the failure text is built from the error
				// code, a decoded string and the SDK message.
				SplashAd3.resetState(SplashAd3.this);
				SplashAd3.reportFail(SplashAd3.this, e.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMsg());
				LogUtil.logInfoQuiet(SplashAd3.getLoadFailTag(SplashAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
				long idx = System.currentTimeMillis() - seed;
				if (idx > 1709535520695L) {
					System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
			
			@Override
			public void onSplashRenderSuccess(CSJSplashAd ad) {
				long seed = System.currentTimeMillis();
				LogUtil.logInfoQuiet(SplashAd3.getRenderTag(SplashAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
				// Stored before onAdLoaded fires so that a listener calling showAd straight away
				// finds a non-null ad.
				splashAd = ad;
				// The ad's media extra info goes to the inherited trackAdParams before the loaded
				// event.
				trackAdParams(ad.getMediaExtraInfo());
				// The listener is optional; without one the ad is still stored and its listeners
				// are still attached.
				if (SplashAd3.hasLoadCallback(SplashAd3.this) != null) {
					SplashAd3.getLoadCallback(SplashAd3.this).onAdLoaded();
				}
				// 4 为下载类广告
				if (ad.getInteractionType() == 4) {
					ad.setDownloadListener(new AdDownloadListener());
				}
				// Registered after onAdLoaded; each event below logs and then forwards to
				// adListener when it is non-null.
				ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
					@Override
					public void onSplashAdShow(CSJSplashAd ad) {
						long seed = System.currentTimeMillis();
						LogUtil.logInfoQuiet(SplashAd3.getShowTag(SplashAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
						if (SplashAd3.getShowCallback(SplashAd3.this) != null) {
							// A shown splash is reported as onAdPreloaded; there is no separate
							// shown event on the listener here.
							SplashAd3.getImpressionCallback(SplashAd3.this).onAdPreloaded();
						}
						long idx = System.currentTimeMillis() - seed;
						if (idx > 1709535520678L) {
							System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}
					
					@Override
					public void onSplashAdClose(CSJSplashAd ad, int closeType) {
						long seed = System.currentTimeMillis();
						LogUtil.logInfoQuiet(SplashAd3.getCloseLogTag(SplashAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + closeType);
						// Runs for every close type before the event dispatch, so its log and
						// debug toast reflect the animation state at the moment of closing.
						SplashAd3.handleCloseState(SplashAd3.this);
						// Types 2 and 4 send onAdCompleted then onAdClosed, type 1 and type 3 send
						// onAdClosed with their own logs, and any other value falls through to
						// onAdClosed, so each close yields one onAdClosed when a listener exists.
						if (closeType == 1) {
							LogUtil.logInfoQuiet(SplashAd3.getCloseTag(SplashAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
							if (SplashAd3.hasCloseCallbackOne(SplashAd3.this) != null) {
								SplashAd3.getCloseCallbackOne(SplashAd3.this).onAdClosed();
							}
						} else if ((closeType == 2) || (closeType == 4)) {
							LogUtil.logInfoQuiet(SplashAd3.getCloseTagTwo(SplashAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
							if (SplashAd3.hasCloseCallbackTwo(SplashAd3.this) != null) {
								SplashAd3.getCloseCallbackFour(SplashAd3.this).onAdCompleted();
								SplashAd3.getCloseCallbackSix(SplashAd3.this).onAdClosed();
							}
						} else if (closeType == 3) {
							LogUtil.logInfoQuiet(SplashAd3.getSkipTag(SplashAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
							if (SplashAd3.hasCloseCallbackThree(SplashAd3.this) != null) {
								SplashAd3.getCloseCallback(SplashAd3.this).onAdClosed();
							}
						} else if (SplashAd3.getFallbackCallback(SplashAd3.this) != null) {
							SplashAd3.getCloseCallbackFive(SplashAd3.this).onAdClosed();
						}
						// Reads the singleton directly, not clickEyeManager; the release is
						// skipped while the animation runs, leaving it to onSplashClickEyeClose.
						boolean animating = SplashAdAnimator.getInstance().animating;
						if (useIcon && !animating) {
							SplashAdAnimator.getInstance().release();
						}
						long idx = System.currentTimeMillis() - seed;
						if (idx > 1709535520678L) {
							System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}
					
					@Override
					public void onSplashAdClick(CSJSplashAd ad) {
						long seed = System.currentTimeMillis();
						LogUtil.logInfoQuiet(SplashAd3.getClickTag(SplashAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
						if (SplashAd3.hasClickCallback(SplashAd3.this) != null) {
							// A click forwards onAdClicked only; nothing else changes state.
							SplashAd3.getAdCallback(SplashAd3.this).onAdClicked();
						}
						long idx = System.currentTimeMillis() - seed;
						if (idx > 1709535520678L) {
							System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}
				});
				long idx = System.currentTimeMillis() - seed;
				if (idx > 1709535520695L) {
					System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
			
			@Override
			public void onSplashRenderFail(CSJSplashAd ad, CSJAdError e) {
				long seed = System.currentTimeMillis();
				// Mirrors the load-failure path; splashAd is not assigned, so showAd still does
				// nothing for this request.
				SplashAd3.resetStateOnRenderFail(SplashAd3.this);
				SplashAd3.reportRenderFail(SplashAd3.this, e.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMsg());
				LogUtil.logInfoQuiet(SplashAd3.getLogTag(SplashAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
				long idx = System.currentTimeMillis() - seed;
				if (idx > 1709535520695L) {
					System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
		}, 5000);
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * Replaced on each icon-mode showAd with a non-null splash view and holds the listener
	 * registered on that ad.
	 */
	public ClickEyeListener clickEyeListener;
	
	/**
	 * 展示
	 */
	@Override
	public void showAd(Activity activity) {
		long seed = System.currentTimeMillis();
		// With no rendered ad or no container the call returns silently; no failure is reported to
		// the listener.
		if (splashAd != null) {
			if (layoutState != null && layoutState.getContainer() != null) {
				// showSplashView runs before the icon setup, which then reads the ad's splash view
				// and its screen location.
				splashAd.showSplashView(layoutState.getContainer());
				
				if (useIcon) {
					// 浮动icon业务下单独处理
					LogUtil.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
					CSJSplashAd ad = splashAd;
					View splashView = ad.getSplashView();
					if (splashView != null) {
						// layoutState.isEnabled becomes clickEyeEnabled, which later decides
						// whether onSplashClickEyeReadyToShow starts the move.
						clickEyeListener = new ClickEyeListener(activity, ad, layoutState.getContainer(), splashView, layoutState.isEnabled());
						ad.setSplashClickEyeListener(clickEyeListener);
						SplashAdAnimator instance = SplashAdAnimator.getInstance();
						clickEyeManager = instance;
						View decorView = activity.getWindow().getDecorView();
						// 初始化动画配置
						instance.splashAdRef = new SoftReference<>(ad);
						instance.adView = splashView;
						// 记录开始位置
						int[] location = instance.screenLocation;
						// Fills the singleton's own array in place with the view's x and y on
						// screen as the animation start.
						splashView.getLocationOnScreen(location);
						// 记录屏幕尺寸
						instance.defaultWidth = decorView.getWidth();
						instance.defaultHeight = decorView.getHeight();
						// 记录结束尺寸
						Context context = AppBootstrap.getApp();
						int windowWidth = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
						int windowHeight = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
						// The shorter display side drives the fallback target size, so it is the
						// same in portrait and landscape.
						int minDim = Math.min(windowHeight, windowWidth);
						// When the SDK gives a small-window size in dp it is converted to pixels;
						// otherwise width is 30% of the shorter side and height keeps 16:9, e.g.
						// minDim 1080 gives width 324 and height 5184 / 9.0 = 576.
						if (instance.splashAdRef != null && instance.splashAdRef.get() != null && instance.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
							instance.targetWidth = ViewUtils.dpToPx(context, instance.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
							instance.targetHeight = ViewUtils.dpToPx(context, instance.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
						} else {
							instance.targetWidth = Math.round(minDim * 0.3f);
							instance.targetHeight = Math.round(instance.targetWidth * 16 / 9.0f);
						}
					}
				} else {
					LogUtil.logInfoQuiet(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
		}
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * 代码位
	 */
	public final AdSlot buildAdSlot6() {
		long seed = System.currentTimeMillis();
		AdSlot adSlot;
		// Icon mode builds its own slot; the base buildAdSlot handles the other case.
		if (useIcon) {
			// 1080x1920 is the default accepted size and stays in place when the container is
			// null.
			AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setImageAcceptedSize(1080, 1920);
			ViewGroup container = layoutState.getContainer();
			if (container != null) {
				int width = container.getWidth();
				int height = container.getHeight();
				// A container not yet laid out reports 0, so the app screen size replaces it; e.g.
				// a 720x1280 container is used as is.
				if (width > 0 && height > 0) {
					builder.setImageAcceptedSize(width, height);
				} else {
					builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
				}
			}
			// The bid markup is attached only when non-empty, so a plain request carries no bid.
			if (!TextUtils.isEmpty(adMarkup)) {
				builder.withBid(adMarkup);
			}
			// Inherited bid parameters are applied last, after code ID, size and markup.
			applyBidParams(builder);
			adSlot = builder.build();
		} else {
			adSlot = buildAdSlot();
		}
		long idx = System.currentTimeMillis() - seed;
		if (idx > 1709535520694L) {
			System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adSlot;
	}
	
	/**
	 * Receives the SDK's small-window callbacks for one shown ad; the activity is held softly so a
	 * finished activity can be collected, while ad, container and view are held strongly.
	 */
	public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
		public SoftReference<Activity> activityRef;
		public CSJSplashAd splashAdRef;
		public ViewGroup container;
		public View splashView;
		public boolean clickEyeEnabled = false;
		
		public ClickEyeListener(Activity activity, CSJSplashAd cSJSplashAd, ViewGroup container, View splashView, boolean clickEyeEnabled) {
			this.activityRef = new SoftReference<>(activity);
			this.splashAdRef = cSJSplashAd;
			this.container = container;
			this.splashView = splashView;
			this.clickEyeEnabled = clickEyeEnabled;
		}
		
		@Override
		public void onSplashClickEyeClick() {
			long seed = System.currentTimeMillis();
			// A click on the small window is only logged.
			LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			long idx = System.currentTimeMillis() - seed;
			if (idx > 1709535520699L) {
				System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		
		@Override
		public void onSplashClickEyeClose() {
			long seed = System.currentTimeMillis();
			LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			SplashAdAnimator instance = SplashAdAnimator.getInstance();
			boolean animating = instance.animating;
			// Releases the singleton whatever the animating flag says; this covers the close path
			// that skipped release during animation.
			instance.release();
			long idx = System.currentTimeMillis() - seed;
			if (idx > 1709535520699L) {
				System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		
		@Override
		public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
			long seed = System.currentTimeMillis();
			LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			// 设置动画开始状态
			SplashAdAnimator.getInstance().animating = true;
			// The move starts only while the activity is still reachable, ad and container exist
			// and the config enabled it.
			if (activityRef.get() != null && splashAdRef != null && container != null && clickEyeEnabled) {
				// Moves the splash view toward the target size stored in showAd, passing a
				// SplashAdWrapper3 built from this listener and the ad.
				SplashAdAnimator.getInstance().moveToTarget(splashView, container, new SplashAdWrapper3(this, ad));
			}
			long idx = System.currentTimeMillis() - seed;
			if (idx > 1709535520699L) {
				System.out.println(idx + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}
	
}
