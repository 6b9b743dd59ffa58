/*
 * Plain mutable holder grouping one ad loader with its position config item, load index, match
 * result and dimensions, plus an atomic loaded flag that starts false.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionState {

    public final AtomicBoolean loaded = new AtomicBoolean(false);
    public AdLoader loader;
    public RuleMatcher.MatchResult callback;
    public int loadIndex;
    public PositionConfigBean.PositionConfigItem positionItem;
    public Catalog.Dimensions listener;

}
