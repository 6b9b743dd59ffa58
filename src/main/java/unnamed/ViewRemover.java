/*
 * Changes the visibility of views that may be null, or detaches them from their parent. Several
 * methods are aliases: detach, showView and removeChildren only set VISIBLE, hideView and remove
 * set GONE, and removeView calls removeFromParent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 广告视图的显示/隐藏与移除工具（均可传 null）
 */
public class ViewRemover {
    /** 隐藏视图（GONE） */
    public static void remove(View view) {
        if (view != null) {
            // GONE also frees the layout space, unlike INVISIBLE.
            view.setVisibility(View.GONE);
        }
    }

    /** 恢复显示 */
    public static void restore(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /** 显示视图 */
    public static void detach(View view) {
        restore(view);
    }

    public static void showView(View view) {
        restore(view);
    }

    public static void hideView(View view) {
        remove(view);
    }

    /** 显示填好内容的容器 */
    public static void removeChildren(ViewGroup group) {
        restore(group);
    }

    /** 从父容器中移除 */
    public static void removeFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            // A view with no parent, or with a parent that is not a ViewGroup, is left where it
            // is.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    public static void removeView(View view) {
        removeFromParent(view);
    }
}
