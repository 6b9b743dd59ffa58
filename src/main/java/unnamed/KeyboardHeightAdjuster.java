/*
 * Resizes the activity's first content child so it fits above the on-screen keyboard. The
 * constructor registers a global layout listener on that child, and each layout pass calls
 * adjustLayout through callAdjustLayout. adjustLayout compares the visible window height with the
 * last one seen and changes the child's layout height only when it differs. release removes the
 * listener, after which layout passes no longer reach this object.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardHeightAdjuster {

  private FrameLayout.LayoutParams childLayoutParams;
  private final FrameLayout contentView;
  /**
   * Starts at 0, so the first pass with a nonzero visible height always applies a height.
   */
  private int previousVisibleHeight;
  private View childView;
  private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

  /**
   * Must run after the content is set: the content view is cast to FrameLayout and its first child
   * is used immediately.
   */
  public KeyboardHeightAdjuster(Activity activity) {
    contentView = (FrameLayout) activity.findViewById(android.R.id.content);
    childView = contentView.getChildAt(0);

    layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        callAdjustLayout(KeyboardHeightAdjuster.this);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520441L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                  new byte[]{}));
        }
      }
    };

    childView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

    // Captured once; adjustLayout mutates this same params object and then requests layout.
    childLayoutParams = (FrameLayout.LayoutParams) childView.getLayoutParams();
  }

  private void adjustLayout() {
    long currentTimeMillis = System.currentTimeMillis();
    int visibleHeight = computeVisibleHeight();

    // Skipping unchanged heights avoids calling requestLayout on every pass, which would trigger
    // this listener again.
    if (visibleHeight != previousVisibleHeight) {
      final int screenHeight = contentView.getMeasuredHeight();
      final int keyboardHeight = screenHeight - visibleHeight;

      // Example: content 2000 px and visible 1200 give a keyboard of 800, more than 500, so the
      // child gets 1200, plus the status bar height on KitKat and later. Visible 1900 gives 100,
      // which counts as no keyboard, so the child gets the full 2000.
      if (keyboardHeight > screenHeight / 4) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          childLayoutParams.height = screenHeight - keyboardHeight + StatusBarUtils.getStatusBarHeight(contentView.getResources());
        } else {
          childLayoutParams.height = screenHeight - keyboardHeight;
        }
      } else {
        childLayoutParams.height = screenHeight;
      }

      childView.requestLayout();
      previousVisibleHeight = visibleHeight;
    }
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1709535520441L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  public static void callAdjustLayout(KeyboardHeightAdjuster adjuster) {
    long currentTimeMillis = System.currentTimeMillis();
    adjuster.adjustLayout();
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1709535520441L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }

  private int computeVisibleHeight() {
    long currentTimeMillis = System.currentTimeMillis();
    Rect r = new Rect();

    // The visible display frame excludes areas covered by the keyboard; its height is bottom minus
    // top.
    childView.getWindowVisibleDisplayFrame(r);

    int n = r.bottom - r.top;

    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1709535520441L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }

    return n;
  }

  public void release() {
    long currentTimeMillis = System.currentTimeMillis();
    // Nulling the listener makes a second call do nothing.
    if (layoutListener != null && childView != null) {
      childView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
      layoutListener = null;
    }
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1709535520441L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{},
              new byte[]{}));
    }
  }
}
