/*
 * Supplies the views of one native ad layout to BaseNativeAdView. Each getter looks up a view by
 * id in the inherited rootView and returns it, so every result depends on that layout containing
 * the id. The logo slot is always null, and the action container is the action button itself.
 * initShakeListener wraps the banner container in a BannerImageLoader and registers it as the
 * listener. Every method wraps its work in the same millisecond timing check.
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

public class NativeAdStyle2Holder2 extends BaseNativeAdView {

     /**
      * Passes the context and parent container straight to the base class, which holds the
      * inherited rootView.
      */
     public NativeAdStyle2Holder2(Context context, ViewGroup parentViewGroup) {
        super(context, parentViewGroup);
     }

     @Override
     public View getCloseButton() {
          long startTime = System.currentTimeMillis();
          // findViewById returns null when the id is absent, and callers receive that null
          // unchanged.
          View closeButton = rootView.findViewById(R.id.close_btn);
          long elapsed = System.currentTimeMillis() - startTime;
          // Elapsed-time check; the threshold is far beyond any real duration
          if (elapsed > 1709535520507L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return closeButton;
     }

     @Override
     public ImageView getLogoView() {
          long startTime = System.currentTimeMillis();
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1709535520507L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          // This style has no logo view, so every call returns null.
          return null;
     }

     /**
      * May be null when the layout has no shake group.
      */
     @Nullable
     @Override
     public ViewGroup getShakeContainer() {
          long startTime = System.currentTimeMillis();
          ViewGroup shakeGroup = rootView.findViewById(R.id.fl_shake_group);
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1709535520507L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return shakeGroup;
     }

     @NonNull
     @Override
     public View getActionContainer() {
          long startTime = System.currentTimeMillis();
          // The action button doubles as the action container. The @NonNull promise holds only if
          // default_btn exists in the layout.
          TextView button = getActionButton();
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1709535520507L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return button;
     }

     @Override
     public int getLayoutRes() {
          long startTime = System.currentTimeMillis();
          // Every id looked up by the other getters must exist in this layout, or those getters
          // return null.
          int layoutId = R.layout.yg_sdk_native_ad_style_2;
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1709535520507L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return layoutId;
     }

     @Override
     public TextView getSubTitle() {
          long startTime = System.currentTimeMillis();
          // The generic findViewById casts to the declared type on assignment. A view of another
          // type under this id throws ClassCastException here.
          TextView subtitleView = rootView.findViewById(R.id.ad_subtitle);
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1709535520507L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return subtitleView;
     }

     @Override
     public ViewGroup getBannerContainer() {
          long startTime = System.currentTimeMillis();
          // Also read by initShakeListener, which builds its loader from this container.
          ViewGroup bannerContainer = rootView.findViewById(R.id.advanced_view_container);
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1709535520507L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return bannerContainer;
     }

     @Override
     public TextView getDiscountTag() {
          long startTime = System.currentTimeMillis();
          TextView discountTag = rootView.findViewById(R.id.discount_tag);
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1709535520507L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return discountTag;
     }

     @Override
     public TextView getTitleView() {
          long startTime = System.currentTimeMillis();
          // The title comes from a view id shared with the default ad template rather than one
          // specific to this style.
          TextView titleView = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1709535520507L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return titleView;
     }

     @Override
     public TextView getActionButton() {
          long startTime = System.currentTimeMillis();
          TextView defaultButton = rootView.findViewById(R.id.default_btn);
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1709535520507L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return defaultButton;
     }

     @Override
     public ImageView getAdTag() {
          long startTime = System.currentTimeMillis();
          // Like the other lookups, a view with this id that is not an ImageView throws
          // ClassCastException.
          ImageView adTagView = rootView.findViewById(R.id.ad_tag);
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1709535520507L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return adTagView;
     }

     @Override
     public ImageView getIcon() {
          long startTime = System.currentTimeMillis();
          ImageView adIconView = rootView.findViewById(R.id.ad_icon);
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1709535520507L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return adIconView;
     }

     @Override
     public void initShakeListener() {
          long startTime = System.currentTimeMillis();
          // The banner container is looked up again on each call, so calling this method twice
          // creates and registers a second loader.
          BannerImageLoader loader = new BannerImageLoader(getBannerContainer());
          setListener(loader);
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1709535520507L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
     }
}
