/*
 * Module contract: start it with a Context and receive a Boolean result through the callback.
 */
package unnamed;

import android.content.Context;

/**
 * 广告服务模块：启动，并在结果可用时回调。
 */
public interface AdService {
    void start(Context context);

    void setCallback(SuccessCallback<Boolean> callback);
}
