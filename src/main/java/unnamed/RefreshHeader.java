/*
 * Declares what a pull-to-refresh header must provide to the layout that hosts it: its view,
 * spinner style and whether dragging is allowed. It also declares the callbacks the host makes
 * into it during initialization, movement, start and finish of animation, and horizontal drag.
 * Most of these callbacks carry the header's height and maximum drag height.
 */
package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader extends RefreshComponent {

    /**
     * 获取视图显示样式
     */
    @NonNull
    SpinnerStyle getSpinnerStyle();

    @NonNull
    View getView();

    boolean isDragEnabled();

    /**
     * RestrictTo limits these callbacks to the library group and to subclasses, so app code should
     * not call them directly on a header.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);

    /**
     * 初始化
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onInitialized(@NonNull RefreshController kernel, int height, int maxDragHeight);

    /**
     * percent and offset describe how far the header has been pulled, and isDragging tells a live
     * drag from an animated move.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull InitConfig layout, int height, int maxDragHeight);

    /**
     * The int result is handed back to the caller, unlike the void callbacks around it.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinishAnimation(@NonNull InitConfig layout, boolean success);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onFinish(@NonNull InitConfig layout, int height, int maxDragHeight);

    /**
     * 水平拖动
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

}
