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
    // This holder always rejects construction.
    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  @Override
  public View getCloseButton() {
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
  public View getCtaView() {
    long s = System.currentTimeMillis();
    try {
      return getDefaultButton();
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520498L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @Override
  public int getLayoutResId() {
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
  public TextView getDescView() {
    long s = System.currentTimeMillis();
    try {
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
  public TextView getDefaultButton() {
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
  public ImageView getAdTagView() {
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
  public ImageView getImageView() {
    long s = System.currentTimeMillis();
    try {
      return null;
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520498L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @Override
  public void attachBannerContainer() {
    long s = System.currentTimeMillis();
    try {
      this.attachBanner(new BannerImageLoader(getBannerContainer()));
    } finally {
      long e = System.currentTimeMillis();
      if (e - s > 1709535520498L) {
        System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
