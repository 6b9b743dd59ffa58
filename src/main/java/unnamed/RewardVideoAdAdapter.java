package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 激励视频广告适配器。
 */
public class RewardVideoAdAdapter extends AbstractRewardVideoAd {

    private RewardVideoAD rewardVideoAd;
    private String requestKey;
    private boolean adLoaded = false;
    private boolean adShown = false;
    private ArrayList<String> reportUrls;

    public RewardVideoAdAdapter(Context context, PausableTask task, PositionConfigBean.PositionConfigItem itemInfo,
                                AdListener2 listener, LayoutState layoutState, String posId) {
        super(context, task, itemInfo, listener, layoutState, posId);
        requestKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + itemInfo.getAdPositionType() + hashCode();
        reportUrls = new ArrayList<>();
        reportUrls.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportUrls.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportUrls.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportUrls.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void onFinish() {
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {

            @Override
            public void onADLoad() {
                LogUtil.logDebug(logTag, RewardVideoAdAdapter.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId);

                if (adLoaded) {
                    return;
                }

                adLoaded = true;

                reportPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());

                // 保存广告返回的额外信息。
                storeExtraConfig(rewardVideoAd.getExtraInfo());
                loaded = true;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
                LogUtil.logDebug(logTag, RewardVideoAdAdapter.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADShow() {
                LogUtil.logDebug(logTag, RewardVideoAdAdapter.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId);

                boolean keyConsumed = ActivityAdWrapper.getInstance().consumeKey(requestKey);
                tracker.setStrict(keyConsumed);
                boolean isRepeated = ActivityAdWrapper.getInstance().checkDuplicate(StringDecoder.decode(new byte[]{}, new byte[]{}), tracker.getAddress2());
                tracker.setCrowdFlag(isRepeated);

                if (adListener != null) {
                    adListener.onAdPreloaded();
                }
            }

            @Override
            public void onADExpose() {
                LogUtil.logDebug(logTag, RewardVideoAdAdapter.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId);
            }

            @Override
            public void onADClick() {
                LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    tracker.setEnabledFlag(ActivityAdWrapper.getInstance().isRefreshed());
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtil.logDebug(logTag, RewardVideoAdAdapter.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdCompleted();
                }
            }

            @Override
            public void onADClose() {
                LogUtil.logDebug(logTag, RewardVideoAdAdapter.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdRewarded();
                    tracker.setEnabledFlag(ActivityAdWrapper.getInstance().isRefreshed());
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogUtil.logDebug(logTag, RewardVideoAdAdapter.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object rewardInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logDebug(logTag, RewardVideoAdAdapter.this + String.valueOf(rewardInfo));
                if (adListener != null) {
                    adListener.onAdDismissed();
                }
            }

            @Override
            public void onError(AdError adError) {
                int errorStatus = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorStatus = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                LogUtil.logDebug(logTag, RewardVideoAdAdapter.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? adError.getErrorMsg() : ""));
                if (adError != null) {
                    if (adLoaded) {
                        ActivityAdWrapper.getInstance().consumeKey(requestKey);
                        recordLoadFailure(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        reportFailure(errorStatus, errorMsg);
                    } else {
                        sendTrackingRequest("", 0, 3);
                        recordErrorMessage(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                        notifyLoadFailed();
                    }
                }
            }
        };
        rewardVideoAd = createRewardVideoAD(context, unitId, rewardVideoADListener, slotId);
        rewardVideoAd.loadAD();
    }

    @Override
    public boolean isAdShown() {
        return adShown || (rewardVideoAd != null && rewardVideoAd.hasShown());
    }

    @Override
    public void onBidSuccess(String adnId, int price) {
        if (rewardVideoAd != null) {
            LogUtil.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLayoutState().getCallback() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            rewardVideoAd.sendLossNotification(price, 1, adnId);
        }
    }

    @Override
    public void onBidFailed() {
        if (rewardVideoAd != null) {
            rewardVideoAd.sendWinNotification(bidPrice);
        }
    }

    public JSONObject getRawResponse() throws Throwable {
        Object adDelegate = ReflectionUtils.getFieldValue(rewardVideoAd, rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerDelegate = ReflectionUtils.getFieldValue(adDelegate, adDelegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adImpl = ReflectionUtils.getFieldValue(innerDelegate, innerDelegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectionUtils.getFieldValue(adImpl, adImpl.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Object createTarget() throws Throwable {
        return getRawResponse();
    }

    @Override
    public void showAd(Activity context) {
        if (adShown) {
            LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                adShown = true;
                ActivityAdWrapper.getInstance().setRules(requestKey, reportUrls);
                rewardVideoAd.showAD();
            } else {
                LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
