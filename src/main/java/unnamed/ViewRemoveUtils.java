/*
 * Tells a callback when a view leaves its parent. bindRemoveListener does nothing when parent is
 * null. Given a target view, it watches for that direct child's removal through the parent's
 * hierarchy-change listener. Without a target view, it inserts a zero-size ObservableRemoveView
 * into the parent and forwards that marker's removal event. In both paths, exceptions thrown by
 * the callback are caught and discarded.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

/** * 监听View被移除的工具类 */
public class ViewRemoveUtils {

    public static void observeRemoval(ViewGroup parent,
                                      final ObservableRemoveView.OnRemoveListener removeListener) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520223L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 监听给定的{@code targetView}是否被移除。
     */
    public static void bindRemoveListener(ViewGroup parent,
                                           final View targetView,
                                           final ObservableRemoveView.OnRemoveListener removeListener) {
        long currentTimeMillis = System.currentTimeMillis();
        if (parent != null) {
            if (targetView != null) {
                // A ViewGroup holds only one hierarchy-change listener, so this replaces any
                // listener set earlier on parent. The callbacks only see direct children being
                // added or removed.
                parent.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1709535520223L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        // Matches the child by identity. The listener stays registered, so if
                        // targetView is re-added, onRemove fires again on each later removal.
                        if (removeListener != null && targetView == child) {
                            // Callback exceptions are swallowed so they cannot propagate out of
                            // the parent's removeView call.
                            try {
                                removeListener.onRemove();
                            } catch (Exception e) { }
                        }
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1709535520223L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
            } else {
                ObservableRemoveView removeView = new ObservableRemoveView(parent.getContext());
                // The addView(child, width, height) overload gives the marker 0 x 0 layout params,
                // so it takes no space in parent.
                parent.addView(removeView, 0, 0);
                // onRemove runs when the marker reports its removal, and ObservableRemoveView
                // decides what triggers that report.
                removeView.setRemoveListener(() -> {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    if (removeListener != null) {
                        try {
                            removeListener.onRemove();
                        } catch (Exception e) { }
                    }
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1709535520223L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                });
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709535520223L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
