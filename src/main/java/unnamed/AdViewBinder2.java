/*
 * Abstract BaseNativeAd whose onExposure ignores the container and content view apart from a
 * timing check. The constructor hands the wrapped ad and the listener, which may be null, straight
 * to BaseNativeAd.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * onExposure 为空实现的 BaseNativeAd 子类
 */
public abstract class AdViewBinder2<T> extends BaseNativeAd<T> {

    public AdViewBinder2(T nativeAd, @Nullable AdListener2 listener) {
        super(nativeAd, listener);
    }

    @Override
    public void onExposure(@NonNull ViewGroup container, @NonNull View contentView) {
        long _tmpStartTime = System.currentTimeMillis();
        // 什么也不做
        long _tmpEndTime = System.currentTimeMillis() - _tmpStartTime;
        if (_tmpEndTime > 1709535520331L){
            System.out.println(_tmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
