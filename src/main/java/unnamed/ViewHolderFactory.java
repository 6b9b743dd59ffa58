/*
 * Builds a NativeAdLayout3 for a view type, context, parent view group and native ad.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface ViewHolderFactory {

    /**
     * 创建 ViewHolder 的方法
     */
    NativeAdLayout3 createViewHolder(int viewType, Context context, ViewGroup parent, BaseNativeAd<?> ad);
}
