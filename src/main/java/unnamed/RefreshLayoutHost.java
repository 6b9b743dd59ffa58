/*
 * Declares one method: the non-null View that is the hosted content.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 刷新布局所承载的内容
 */
public interface RefreshLayoutHost {
    @NonNull
    View getView();
}
