/*
 * Supplies one concrete ad layout to BaseAdView by returning its layout resource and mapping each
 * view slot the base class asks for onto a view id inside rootView. The description and
 * banner-image slots return null because this template has neither. adjustStatusBarHeight first
 * runs the base behaviour, then sizes a placeholder view to the system status bar height.
 * getStyleType always reports 1. Every getter only looks up ids, so it relies on rootView already
 * holding this layout. Each method also times itself and prints the elapsed milliseconds when they
 * pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AdTemplateView extends BaseAdView {

    public AdTemplateView(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public int getLayoutRes() {
        long mark = System.currentTimeMillis();
        // Every id looked up by the getters below must exist in this layout; if the layout
        // changes, the matching ids must change with it.
        int layoutId = R.layout.yg_sdk_interction_style_13;
          long elapsed = System.currentTimeMillis() - mark;
          if (elapsed > 1709535520501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
          }
          return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long mark = System.currentTimeMillis();
        // findViewById returns null when the id is not inside rootView, and the cast passes that
        // null through, so a missing id shows up only where the view is used.
        TextView titleView = (TextView) rootView.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1709535520501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getSubTitle() {
        long mark = System.currentTimeMillis();
        TextView subTitleView = (TextView) rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1709535520501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return subTitleView;
    }

    @Override
    public TextView getActionButton() {
        long mark = System.currentTimeMillis();
        // No explicit cast is needed here because the generic findViewById infers TextView from
        // the assignment.
        TextView actionTextView = rootView.findViewById(R.id.tv_action_text);
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1709535520501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return actionTextView;
    }

    @Override
    public TextView getDescView() {
        long mark = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1709535520501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        // This template has no description view, so anything calling getDescView receives null and
        // must handle it.
        return null;
    }

    @Override
    public ImageView getBannerImage() {
        long mark = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1709535520501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        // This template has no banner image view, so callers get null; the banner container from
        // getBannerContainer is still provided.
        return null;
    }

    @Override
    public ImageView getAdTag() {
        long mark = System.currentTimeMillis();
        ImageView adTagView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1709535520501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public View getCloseButton() {
        long mark = System.currentTimeMillis();
        View closeButton = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1709535520501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    @NonNull
    public View getActionContainer() {
        long mark = System.currentTimeMillis();
        // The click button view serves as the whole action container for this template.
        View clickButton = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1709535520501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return clickButton;
    }

    @Override
    public ImageView getIcon() {
        long mark = System.currentTimeMillis();
        ImageView adIconView = rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1709535520501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return adIconView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long mark = System.currentTimeMillis();
        ViewGroup bannerContainer = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1709535520501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public void adjustStatusBarHeight() {
        long mark = System.currentTimeMillis();
        // The base adjustment runs first, so the height set below is the one that remains for the
        // placeholder.
        super.adjustStatusBarHeight();
        View statusBarView = rootView.findViewById(R.id.tv_status_bar);
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        // The height is written onto the view's existing LayoutParams object, using the status bar
        // height that StatusBarUtils reads from this context's resources.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getContext().getResources());
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1709535520501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
    }

    @Override
    public int getStyleType() {
        long mark = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1709535520501L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[]{}));
        }
        // The style type is the constant 1 for this template, whatever the ad content.
        return 1;
    }
}
