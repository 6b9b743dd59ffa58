/*
 * Loads one Kuaishou feed ad through the SDK and places its view into the holder's container.
 * onFinish builds a request for a single ad sized to the container's width and defers it until the
 * SDK is ready. The callbacks in requestFeedAd then take one of two paths. On failure they call
 * finishLoading and then handleLoadFailure. On success they store the first ad, mute its video,
 * attach an interaction listener that forwards show, click and dislike events to the listener, and
 * call onAdLoaded. showAd and createTarget rely on the ad stored by a successful load, so they
 * only work after one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手信息流广告加载器
 * 负责加载和显示快手SDK提供的信息流广告
 */
public class KsFeedAdLoader extends KsBiddingAdLoader {

    /**
     * Null until the first successful load assigns it, and it stays unchanged when a load fails.
     */
    private KsFeedAd feedAd; // 快手信息流广告实例
    /**
     * Built in onFeedAdLoad and set on the ad there, then set again in showAd just before the view
     * is added.
     */
    private KsFeedAd.AdInteractionListener interactionListener; // 广告交互监听器

    /**
     * 构造函数
     * @param context 上下文
     * @param task 可暂停任务
     * @param positionItem 广告位配置
     * @param listener 广告监听器
     * @param holder 布局状态持有者
     * @param positionName 广告位名称
     */
    public KsFeedAdLoader(Context context, PausableTask task, PositionConfigBean.PositionConfigItem positionItem, AdListener2 listener,
                          LayoutState holder, String positionName) {
        super(context, task, positionItem, listener, holder, positionName);
    }

    /**
     * 通过反射读取广告实例中的广告信息
     * @return AdInfo 对象
     */
    @Override
    public Object createTarget() throws Throwable {
        // getDeclaredField only searches fields declared on the ad's runtime class itself, not
        // inherited ones, and throws NoSuchFieldException if none matches, which propagates
        // through the throws clause.
        Field declaredField = this.feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field may be non-public, so access checks are turned off before it is read.
        declaredField.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than an AdInfo,
        // while a null value passes through unchanged.
        AdInfo info = (AdInfo) declaredField.get(this.feedAd);
        return info;
    }

    /**
     * Reports availability without checking whether an ad has been loaded.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * 启动广告加载任务
     * 构建快手广告请求并发起广告加载
     */
    @Override
    public void onFinish() {
        // The base builder comes from the superclass, and this method only sets the ad count and,
        // when known, the width.
        final KsScene.Builder builder = buildSceneBuilder();
        // 设置每次请求的广告数量为1
        builder.adNum(1);

        // 如果提供了容器视图且宽度不为0，将其宽度设置为广告宽度
        if (holder != null && holder.getContainer() != null) {
            // getWidth is 0 until the container has been laid out, and in that case the builder's
            // width is left untouched.
            final int width = holder.getContainer().getWidth();
            if(width != 0) {
                builder.width(width);
            }
        }

        // The request runs through runWhenSdkReady, and the builder it captures already has its
        // count and width set.
        runWhenSdkReady(() -> {
            // 发起广告加载请求
            requestFeedAd(builder);
        });
    }

    /**
     * 绑定广告视图到容器
     * @param activity 上下文
     */
    @Override
    public void showAd(Activity activity) {
        // A feed view that already has a parent counts as shown, so a second call adds nothing and
        // ViewGroup.addView cannot throw IllegalStateException for a view with a parent.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null) {
            // Without a container nothing is attached and the listener is not set.
            if (holder != null && holder.getContainer() != null) {
                // 设置交互监听器
                feedAd.setAdInteractionListener(interactionListener);
                // 添加广告视图
                holder.getContainer().addView(feedAd.getFeedView(activity));
            }
        }
    }

    /**
     * 发起广告请求
     */
    private void requestFeedAd(KsScene.Builder builder) {
        // 使用快手加载管理器加载信息流广告
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {

            /**
             * 广告加载失败回调
             * @param errorCode 错误码
             * @param errorMsg 错误信息
             */
            @Override
            public void onError(int errorCode, String errorMsg) {
                // Logs the code and message under sceneId. finishLoading then runs before
                // handleLoadFailure receives the code joined to the message.
                LogUtil.logErrorQuiet(getPositionId(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                resetAdState(KsFeedAdLoader.this);

                // 通知广告加载失败
                notifyLoadError(KsFeedAdLoader.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
            }

            /**
             * 广告加载成功回调
             * @param feedAdList 信息流广告列表
             */
            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> feedAdList) {
                // Logged under sceneId before the list is checked.
                LogUtil.logErrorQuiet(getSceneId(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 检查广告列表是否有效
                if(feedAdList == null || feedAdList.size() <= 0 || feedAdList.get(0) == null) {
                    // A null list, an empty list or a null first entry counts as a failure.
                    // finishLoading then handleLoadFailure run, and any previously stored ad is
                    // kept.
                    resetAd(KsFeedAdLoader.this);

                    // 通知广告加载失败
                    notifyLoadFailed(KsFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // 获取广告实例并处理回调数据
                setFeedAd(KsFeedAdLoader.this, feedAdList.get(0));
                // Only the first ad is kept even if more are returned, and its media extra info
                // reaches handleCallbackData before any listener is attached.
                handleCallbackData(getFeedAd(KsFeedAdLoader.this).getMediaExtraInfo());

                // 设置视频播放音量为关闭状态
                getFeedAd(KsFeedAdLoader.this).setVideoSoundEnable(false);

                // 创建广告交互监听器
                setInteractionListener(KsFeedAdLoader.this, new KsFeedAd.AdInteractionListener() {
                    /**
                     * 广告展示回调
                     */
                    @Override
                    public void onAdShow() {
                        LogUtil.logInfoQuiet(getSlotId(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The check and the call use different helpers, but both read the same
                        // listener field, so onAdStarted runs only when a listener is set.
                        if (getShowCallback(KsFeedAdLoader.this) != null) {
                            getShowTarget(KsFeedAdLoader.this).onAdStarted();
                        }
                    }

                    /**
                     * 广告点击回调
                     */
                    @Override
                    public void onAdClicked() {
                        LogUtil.logInfoQuiet(getAdTag(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Same pattern as the show callback, guarding onAdClicked with a null
                        // check on the listener field.
                        if (getActionCallback(KsFeedAdLoader.this) != null) {
                            getClickCallback(KsFeedAdLoader.this).onAdClicked();
                        }
                    }

                    /**
                     * 显示下载提示对话框回调
                     */
                    @Override
                    public void onDownloadTipsDialogShow() {
                    }

                    /**
                     * 关闭下载提示对话框回调
                     */
                    @Override
                    public void onDownloadTipsDialogDismiss() {
                    }

                    /**
                     * 不喜欢按钮点击回调
                     */
                    @Override
                    public void onDislikeClicked() {
                        // A dislike is reported to the listener as a close through onAdClosed.
                        LogUtil.logInfoQuiet(getDislikeTag(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getDislikeCallback(KsFeedAdLoader.this) != null) {
                            getCloseCallback(KsFeedAdLoader.this).onAdClosed();
                        }
                    }
                });
                // 设置交互监听器
                getFeedAd(KsFeedAdLoader.this).setAdInteractionListener(getInteractionListener(KsFeedAdLoader.this));

                // 通知广告加载成功
                if (getLoadCallback(KsFeedAdLoader.this) != null) {
                    // onAdLoaded fires only after the ad is stored, muted and given its listener,
                    // so a showAd call made from it finds all of them set.
                    getLoadedCallback(KsFeedAdLoader.this).onAdLoaded();
                }
            }
        });
    }

    /**
     * getSceneId, getSlotId, getAdTag, getDislikeTag and getPositionId all return sceneId, which
     * each callback uses as its log tag.
     */
    public static String getSceneId(KsFeedAdLoader object) {
        return object.sceneId;
    }

    public static String getSlotId(KsFeedAdLoader object) {
        return object.sceneId;
    }

    public static String getAdTag(KsFeedAdLoader object) {
        return object.sceneId;
    }

    public static String getDislikeTag(KsFeedAdLoader object) {
        return object.sceneId;
    }

    public static String getPositionId(KsFeedAdLoader object) {
        return object.sceneId;
    }

    /**
     * Read when the listener is set on the ad after it is created.
     */
    public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdLoader object) {
        return object.interactionListener;
    }

    /**
     * notifyLoadFailed and notifyLoadError both call handleLoadFailure; the empty-list path uses
     * the first and the SDK error path the second.
     */
    public static void notifyLoadFailed(KsFeedAdLoader object, String message) {
        object.handleLoadFailure(message);
    }

    public static void notifyLoadError(KsFeedAdLoader object, String message) {
        object.handleLoadFailure(message);
    }

    /**
     * All eight listener getters return the same listener field, and the callbacks use one for the
     * null check and another for the call.
     */
    public static AdListener2 getDislikeCallback(KsFeedAdLoader object) {
        return object.listener;
    }

    public static AdListener2 getLoadCallback(KsFeedAdLoader object) {
        return object.listener;
    }

    public static AdListener2 getClickCallback(KsFeedAdLoader object) {
        return object.listener;
    }

    public static AdListener2 getShowCallback(KsFeedAdLoader object) {
        return object.listener;
    }

    public static AdListener2 getLoadedCallback(KsFeedAdLoader object) {
        return object.listener;
    }

    public static AdListener2 getCloseCallback(KsFeedAdLoader object) {
        return object.listener;
    }

    public static AdListener2 getActionCallback(KsFeedAdLoader object) {
        return object.listener;
    }

    public static AdListener2 getShowTarget(KsFeedAdLoader object) {
        return object.listener;
    }

    /**
     * resetAd and resetAdState both call finishLoading, on the empty-list path and the error path
     * respectively.
     */
    public static void resetAd(KsFeedAdLoader object) {
        object.finishLoading();
    }

    public static void resetAdState(KsFeedAdLoader object) {
        object.finishLoading();
    }

    public static KsFeedAd getFeedAd(KsFeedAdLoader object) {
        return object.feedAd;
    }

    /**
     * Returns the assigned value as an assignment expression would, and the load callback ignores
     * it.
     */
    public static KsFeedAd setFeedAd(KsFeedAdLoader object, KsFeedAd feedAd) {
        return (object.feedAd = feedAd);
    }

    /**
     * Also returns the assigned listener, and the callback ignores that result and reads the field
     * back through getInteractionListener.
     */
    public static KsFeedAd.AdInteractionListener setInteractionListener(KsFeedAdLoader object, KsFeedAd.AdInteractionListener listener) {
        return (object.interactionListener = listener);
    }
}
