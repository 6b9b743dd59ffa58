/*
 * Declares the callbacks an ad loader's owner receives: load, show, close, expiry and progress
 * events, reporting, and bid outcomes. It also declares queries on loader identity, readiness and
 * whether a loader can be shown.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 广告加载回调
 */
public interface AdLoaderListener {

    void onLoadResult(AdLoader adLoader, boolean newChannel);

    void onShowResult(AdLoader adLoader, boolean result);

    void onAdClosed();

    void onReport(String channelName, String platform, String strategy);

    void onAdExpired();

    void onAdShown();

    void onLoadProgress(AdLoader adLoader, int i);

    boolean isSameLoader(AdLoader adLoader, AdLoader adLoader1);

    void destroy();

    boolean isLoaded();

    boolean canShow(AdLoader adLoader);

    String getLoaderName(AdLoader adLoader);

    /**
     * A successful bid delivers a list of position states, and a failed one calls onBidError with
     * a message.
     */
    void onBidsReceived(List<AdPositionState> adPositionStates);

    void onBidError(String s);
}
