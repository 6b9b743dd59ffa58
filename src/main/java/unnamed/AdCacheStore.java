package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/**
 * The ad list store of an auto-strategy chain (AdController2.cacheStore): AdPositionLoader2 and its timed variant
 * TimedWaterfallLoader build, sort and hand back the position's list of ad slots.
 */
public interface AdCacheStore {

    List<AdPositionState> sortAds(List<AdPositionState> adItems, Comparator<AdPositionState> comparator);

    List<AdPositionState> getAdItemList();

    void setLogInfo(String logTag, String logPrefix);

    /**
     * Takes the list to load and returns a list that the caller must use in place of the argument.
     */
    List<AdPositionState> loadAds(List<AdPositionState> adItems);

    void setPositionConfig(PositionConfigBean positionConfig);

    void loadAsync(@MainThread ResultCallback2<List<AdPositionState>> callback);

    List<AdPositionState> rankByEcpm(List<AdPositionState> adItems);
}
