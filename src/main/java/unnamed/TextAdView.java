/*
 * Supplies the text variant of BaseAdView: a fixed layout resource, style type 1, and getters that
 * locate each part of that layout inside rootView. Every getter calls findViewById again on each
 * call instead of caching. A result therefore reflects rootView as it is at that moment and is
 * null if the id is absent. This variant has no banner image slot.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class TextAdView extends BaseAdView {
    public TextAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Constant 1 for every instance, independent of the layout that getLayoutRes returns.
     */
    @Override
    public int getStyleType() {
       long startTime = System.currentTimeMillis();
       long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520502L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Returns null if rootView does not contain the countdown id.
     */
    @Override public TextView getCountdownView() {
       long startTime = System.currentTimeMillis();

                TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);
       long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520501L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override public View getCloseButton() {
       long startTime = System.currentTimeMillis();

                View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
       long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520501L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always null: this layout offers no banner image, so callers must handle a missing image
     * view.
     */
    @Override public ImageView getBannerImage() {
       long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520502L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Uses the same id as getActionButton, so the action container and the action button are one
     * view. The NonNull promise holds only if the layout contains that id.
     */
    @NonNull @Override public View getActionContainer() {
       long startTime = System.currentTimeMillis();

                View view = rootView.findViewById(R.id.btn);
       long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520501L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Names the layout whose ids every other getter searches for; a replacement layout must keep
     * all of these ids.
     */
    @Override public int getLayoutRes() {
       long startTime = System.currentTimeMillis();

                int layoutRes = R.layout.yg_sdk_interction_style_2;
       long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520502L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override public TextView getSubTitle() {
       long startTime = System.currentTimeMillis();

                TextView textView = rootView.findViewById(R.id.des);
       long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520501L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Returns the inner banner container found in rootView, not the container passed to the
     * constructor.
     */
    @Override public ViewGroup getBannerContainer() {
       long startTime = System.currentTimeMillis();

                ViewGroup viewGroup = rootView.findViewById(R.id.banner_container_inner);
       long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520501L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override public TextView getTitleView() {
       long startTime = System.currentTimeMillis();

                TextView textView = rootView.findViewById(R.id.title);
       long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520501L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Assigns the btn view to a TextView, so that view must be a TextView or a ClassCastException
     * is thrown here.
     */
    @Override public TextView getActionButton() {
       long startTime = System.currentTimeMillis();

                TextView textView = rootView.findViewById(R.id.btn);
       long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520501L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override public ImageView getAdTag() {
       long startTime = System.currentTimeMillis();

                ImageView imageView = rootView.findViewById(R.id.native_interction_ad_tag);
       long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520501L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override public ImageView getIcon() {
       long startTime = System.currentTimeMillis();

                ImageView imageView = rootView.findViewById(R.id.little_icon);
       long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520501L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }
}
