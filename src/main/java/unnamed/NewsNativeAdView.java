/*
 * Supplies the views and layout that a BaseNativeAdView subclass overrides, for a layout with a
 * title, info area, close button and single-image banner. getLayoutRes names the layout, and the
 * view getters look each element up by id in the inherited rootView, while the icon, subtitle,
 * action button and ad tag getters return null. initShakeListener wraps the banner container in a
 * BannerImageLoader and registers it through setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView extends BaseNativeAdView {


    /**
     * Passes both arguments straight to the base class; rootView is not declared here, so it comes
     * from there, and no lookups happen in this constructor.
     */
    public NewsNativeAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * findViewById returns null when the inflated layout lacks the id, so this and the other
     * lookups yield null rather than throwing.
     */
    @Override
    public View getCloseButton() {
      long startTime = System.currentTimeMillis();
      final View view = rootView.findViewById(R.id.close_btn);
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520506L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
      return view;
    }

    /**
     * This layout provides no icon view, so null is returned; the subtitle, action button and ad
     * tag getters do the same.
     */
    @Override
    public ImageView getIcon() {
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520506L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
      return null;
    }

    @NonNull
    @Override
    public View getInfoView() {
      long startTime = System.currentTimeMillis();
      final View view = rootView.findViewById(R.id.news_info);
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520506L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
      return view;
    }

    @Override
    public int getLayoutRes() {
      long startTime = System.currentTimeMillis();
      final int layoutId = R.layout.yg_sdk_native_ad_style_14;
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520506L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
      return layoutId;
    }

    @Override
    public TextView getSubTitle() {
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520506L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
      return null;
    }

    /**
     * The cast throws ClassCastException if the view with this id is not a ViewGroup.
     */
    @Override
    public ViewGroup getBannerContainer() {
      long startTime = System.currentTimeMillis();
      final ViewGroup container = (ViewGroup) rootView.findViewById(R.id.news_single_img);
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520506L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
      return container;
    }

    @Override
    public TextView getTitleView() {
      long startTime = System.currentTimeMillis();
      final TextView titleView = (TextView) rootView.findViewById(R.id.news_title);
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520506L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
      return titleView;
    }

    @Override
    public TextView getActionButton() {
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520506L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
      return null;
    }

    @Override
    public ImageView getAdTag() {
      long startTime = System.currentTimeMillis();
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520506L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
      return null;
    }

    /**
     * Calls getBannerContainer itself, so rootView must be set before this runs or the lookup
     * throws NullPointerException; a null container is passed to BannerImageLoader unchanged.
     */
    @Override
    public void initShakeListener() {
      long startTime = System.currentTimeMillis();
      setListener(new BannerImageLoader(this.getBannerContainer()));
      long endTime = System.currentTimeMillis();
      long executionTime = endTime - startTime;
      if (executionTime > 1709535520506L ) {
          System.out.println(executionTime + CryptoUtil.decrypt(new byte[] {}, new byte[] {}));
      }
    }
}
