package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public interface AdLoadListener {
    void onAdLoaded2(PositionConfigBean adData);

    void onError(int retryInterval, String lastFillFailAdId);
}
