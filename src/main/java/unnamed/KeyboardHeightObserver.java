/*
 * Shrinks the activity's first content child so it fits above the soft keyboard. attach registers
 * a global-layout listener on that child. On each layout pass the observer measures the window's
 * visible frame. When the visible height has changed, it sets the child's layout-params height to
 * the visible part or back to the full content height, then requests layout. detach removes the
 * listener; after that the child keeps its last height.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 输入法高度监听
 */
public class KeyboardHeightObserver {

    private final FrameLayout contentLayout;
    private View rootChild;

    /**
     * Starts at 0, so the first callback with a non-zero visible height always adjusts.
     */
    private int lastVisibleHeight;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private FrameLayout.LayoutParams contentLayoutParams;

    private KeyboardHeightObserver(Activity activity) {
        contentLayout = activity.findViewById(android.R.id.content);
        // setContentView must already have run. With no child, getChildAt(0) returns null and the
        // listener registration below throws.
        rootChild = contentLayout.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                handleGlobalLayout(KeyboardHeightObserver.this);
            }
        };
        //给rootChild添加GlobalLayout的监听，以便收到布局变化的通知
        rootChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        //保存rootChild的LayoutParams，调整高度时使用
        contentLayoutParams = (FrameLayout.LayoutParams) rootChild.getLayoutParams();
    }

    public static KeyboardHeightObserver attach(Activity activity) {
        return new KeyboardHeightObserver(activity);
    }

    // 获取被键盘遮挡后的屏幕可视区域的高度。
    private int getVisibleHeight() {
        Rect r = new Rect();
        rootChild.getWindowVisibleDisplayFrame(r);
        // For example, a visible frame with top 75 and bottom 1200 gives a height of 1125.
        return r.bottom - r.top;
    }

    //GlobalLayout 回调
    public static void handleGlobalLayout(KeyboardHeightObserver obs) {
        obs.adjustContentHeight();
    }

    private void adjustContentHeight() {
        //获得当前的可视区域的高度
        int visibleHeight = getVisibleHeight();
        //exit if visibleHeight not change
        if (visibleHeight == lastVisibleHeight) {
            return;
        }

        // For example, content 1920 and visible 1100 give a difference of 820, which is over 480
        // (1920/4). The height becomes 1100, plus the status bar height on KitKat and later.
        int actuallyContentHeight = contentLayout.getMeasuredHeight();
        int heightDifference = actuallyContentHeight - visibleHeight;
        //高度差大于真正高度的1/4，说明键盘弹出
        if (heightDifference > (actuallyContentHeight / 4)) {
            //adjust the FrameLayout's height according by Soft keyboard height
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //4.4及以上补回状态栏的高度
                contentLayoutParams.height = actuallyContentHeight - heightDifference +
                        DeviceUtils.getStatusBarHeight(contentLayout.getContext());
            } else {
                contentLayoutParams.height = actuallyContentHeight - heightDifference;
            }

        } else {
            // keyboard probably just became hidden
            contentLayoutParams.height = actuallyContentHeight;
        }
        // The new params take effect only after requestLayout. That layout fires this callback
        // again, and because lastVisibleHeight now matches, the repeat call returns early.
        rootChild.requestLayout();
        lastVisibleHeight = visibleHeight;
    }

    /**
     * The listener is cleared after removal, so a second detach does nothing.
     */
    public void detach() {
        if (layoutListener != null && rootChild != null) {
            rootChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }
}
