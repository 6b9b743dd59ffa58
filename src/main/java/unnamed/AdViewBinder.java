package unnamed;

import android.content.Context;
import android.view.View;

/**
 * @param <T> Item数据类型
 */
public interface AdViewBinder<T> {

    /**
     * @param context 上下文
     * @return 广告View
     */
    View createView(Context context);

    /**
     * @param context 上下文
     * @param itemPosition 广告ItemView位置
     * @param data Item数据
     */
    void bindView(Context context, int itemPosition, T data);
}
