/*
 * Parses a JSON string held in a field into a BottomAdPoolConfig with fastjson, passes it to an
 * optional callback, then times the work.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolConfigLoader {

    private final String configJson = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );


    public void loadBottomAdPoolConfig(SuccessCallback<BottomAdPoolConfig> callback) {
        long startTime = System.currentTimeMillis();
        final BottomAdPoolConfig bottomAdPoolConfig = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // With a null callback the config is still parsed, then dropped.
        if (callback != null) {
            callback.onSuccess(bottomAdPoolConfig);
        }
        long costTime = System.currentTimeMillis() - startTime;
        // Elapsed milliseconds are printed only when they exceed this fixed limit.
        if (costTime > 1709535520371L) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}
            ));
        }
    }
}
