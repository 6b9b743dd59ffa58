package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 创建AdLoader的接口
 */
public interface AdLoaderFactory5 {

    /**
     * 创建一个AdLoader
     * @return AdLoader
     */
    AdLoader createLoader(Context context, PausableTask requestLifecycle, PositionConfigBean.PositionConfigItem positionItem, AdListener2 listener, LayoutState layoutState, String requestId);
}
