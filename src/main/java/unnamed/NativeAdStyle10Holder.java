/*
 * Binds a native ad layout to the views its base class asks for by looking up each id in rootView,
 * and sets up an optional marquee view whose look depends on the style number. The constructor
 * styles the marquee and passes it to ViewRemover.remove. setPaused passes the same view to
 * ViewRemover.restore after the base pause handling has run. The title, logo and banner image
 * lookups return null, while the action button and the action container both resolve to the
 * tv_ad_btn view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdStyle10Holder extends BaseNativeAdView {
  private final View marqueeView;
  /**
   * style is passed to the marquee unchanged; only values 2 and 3 also set colours, and any other
   * value keeps the marquee's own colours.
   */
  public NativeAdStyle10Holder(Context context, ViewGroup container, int style) {
    super(context, container);
    marqueeView = rootView.findViewById(R.id.adMarqueeView);
    // findViewById returns null when the inflated layout has no adMarqueeView; then no styling is
    // applied and the field stays null.
    if (marqueeView != null) {
      ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(style);
      // Style 2 sets one two-entry colour array, while style 3 passes two arrays of three colours
      // each through setMultiColors.
      if (style == 2) {
        ((AdMarqueeView) marqueeView).setColors(new int[]{-25423, -25423});
      } else if (style == 3) {
        ((AdMarqueeView) marqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
      }
      ViewRemover.remove(marqueeView);
    }
  }
  @Override
  public View getCloseButton() {
    // Each override here reads the clock before its body. In finally, it prints the elapsed
    // milliseconds joined with the StringDecoder.decode result, but only when that span exceeds
    // the fixed threshold. The return value or exception from try passes through unchanged.
    long s = System.currentTimeMillis();
    try {
      return rootView.findViewById(R.id.close_btn);
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520505L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @Override
  public ImageView getLogoView() {
    long s = System.currentTimeMillis();
    try {
      // This layout exposes no logo view, so callers receive null.
      return null;
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520505L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @Override
  public void setPaused(boolean paused) {
    long s = System.currentTimeMillis();
    try {
      // The base pause handling runs first; then the marquee captured in the constructor is passed
      // to ViewRemover.restore.
      super.setPaused(paused);
      ViewRemover.restore(marqueeView);
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520505L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @Nullable
  @Override
  public ViewGroup getShakeContainer() {
    long s = System.currentTimeMillis();
    try {
      return rootView.findViewById(R.id.fl_shake_group);
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520505L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @NonNull
  @Override
  public View getActionContainer() {
    long s = System.currentTimeMillis();
    try {
      // Uses the same id as getActionButton, so both accessors hand the base class one view.
      return rootView.findViewById(R.id.tv_ad_btn);
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520505L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @Override
  public int getLayoutRes() {
    long s = System.currentTimeMillis();
    try {
      return R.layout.yg_sdk_native_ad_style_10;
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520505L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @Override
  public TextView getSubTitle() {
    long s = System.currentTimeMillis();
    try {
      return rootView.findViewById(R.id.tv_ad_title);
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520505L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @Override
  public ViewGroup getBannerContainer() {
    long s = System.currentTimeMillis();
    try {
      return rootView.findViewById(R.id.fl_ad_img);
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520505L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @Override
  public TextView getTitleView() {
    long s = System.currentTimeMillis();
    try {
      // Returns null; the only title-like view exposed is tv_ad_title, through getSubTitle.
      return null;
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520505L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @Override
  public TextView getActionButton() {
    long s = System.currentTimeMillis();
    try {
      return rootView.findViewById(R.id.tv_ad_btn);
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520505L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @Override
  public ImageView getAdTag() {
    long s = System.currentTimeMillis();
    try {
      return rootView.findViewById(R.id.iv_tag);
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520505L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @Override
  public ImageView getBannerImage() {
    long s = System.currentTimeMillis();
    try {
      // There is no separate banner ImageView; the fl_ad_img container is the only banner view
      // exposed.
      return null;
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520505L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @Override
  public void initShakeListener() {
    long s = System.currentTimeMillis();
    try {
      // Wraps the fl_ad_img container from getBannerContainer in a BannerImageLoader and registers
      // it through setListener; if the id is missing, the loader gets a null container.
      setListener(new BannerImageLoader(getBannerContainer()));
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520505L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
