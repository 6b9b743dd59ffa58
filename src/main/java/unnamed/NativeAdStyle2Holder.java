/*
 * Maps the base native ad view's accessors onto the style 2 layout by looking up each id in
 * rootView, with no extra setup in the constructor. The logo, subtitle and banner image accessors
 * return null, and the action container is whatever getActionButton finds. initShakeListener
 * passes the advanced_view_container group to a BannerImageLoader.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle2Holder extends BaseNativeAdView {
  public NativeAdStyle2Holder(Context context, ViewGroup container) {
    super(context, container);
  }
  @Override
  public View getCloseButton() {
    // Like every override here, the body runs inside a try/finally that times it. It prints the
    // elapsed milliseconds with the StringDecoder.decode result only when the span exceeds this
    // class's fixed threshold, and the returned value is not altered.
    long s = System.currentTimeMillis();
    try {
      return rootView.findViewById(R.id.close_btn);
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520498L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @Override
  public ImageView getLogoView() {
    long s = System.currentTimeMillis();
    try {
      // This layout exposes no logo view, so null is returned.
      return null;
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520498L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @NonNull
  @Override
  public View getActionContainer() {
    long s = System.currentTimeMillis();
    try {
      // Delegates instead of repeating the lookup, so the container and the button are always the
      // same default_btn view, or both null if the id is absent.
      return getActionButton();
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520498L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @Override
  public int getLayoutRes() {
    long s = System.currentTimeMillis();
    try {
      return R.layout.yg_sdk_native_ad_style_2;
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520498L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @Override
  public TextView getSubTitle() {
    long s = System.currentTimeMillis();
    try {
      // This style has no subtitle; getTitleView supplies the only text line.
      return null;
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520498L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @Override
  public ViewGroup getBannerContainer() {
    long s = System.currentTimeMillis();
    try {
      // advanced_view_container serves as the banner container and is also the target given to
      // BannerImageLoader in initShakeListener.
      return rootView.findViewById(R.id.advanced_view_container);
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520498L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @Override
  public TextView getTitleView() {
    long s = System.currentTimeMillis();
    try {
      return rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520498L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @Override
  public TextView getActionButton() {
    long s = System.currentTimeMillis();
    try {
      return rootView.findViewById(R.id.default_btn);
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520498L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @Override
  public ImageView getAdTag() {
    long s = System.currentTimeMillis();
    try {
      return rootView.findViewById(R.id.ad_tag);
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520498L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @Override
  public ImageView getBannerImage() {
    long s = System.currentTimeMillis();
    try {
      // Returns null; the container from getBannerContainer is the only banner view this style
      // exposes.
      return null;
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520498L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @Override
  public void initShakeListener() {
    long s = System.currentTimeMillis();
    try {
      // getBannerContainer runs first, and its result, possibly null, becomes the
      // BannerImageLoader's container before setListener registers the loader.
      setListener(new BannerImageLoader(getBannerContainer()));
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520498L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
