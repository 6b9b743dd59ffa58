/*
 * Binds one ad layout's views for BaseAdView: the constructor looks up the action button once and
 * starts a looping pulse on it, and each getter then hands a view from the inherited rootView to
 * the base class. Most getters search rootView on every call rather than caching, so rootView must
 * already hold the inflated layout before any of them runs. The banner image slot is absent here,
 * and the action container and action button are the same view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdLayout extends BaseAdView {
    /**
     * Cached in the constructor so getActionButton and getActionContainer return the same instance
     * that carries the animation.
     */
    private final TextView bottomButton;

    public NativeAdLayout(Context context, @NonNull ViewGroup view) {
        super(context, view);

        // If rootView lacks this id, findViewById returns null and the setAnimation call below
        // throws a NullPointerException.
        bottomButton = rootView.findViewById(R.id.bottom_btn);

        // Scales from 90% to 105% of the view's size on both axes, pivoting on its centre (0.5 of
        // its own width and height), so the button grows and shrinks in place.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeats plays each 200 ms pass forward then backward, so one full
        // grow-and-shrink cycle takes 400 ms and never stops on its own.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);

        // setAnimation attaches the animation to the button, and start makes it begin on the next
        // frame the view draws.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public View getCloseButton() {
		long startTime = System.currentTimeMillis();
        View closeButton = rootView.findViewById(R.id.close_btn);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520503L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return closeButton;
    }

    /**
     * Returns null because this layout has no banner image view, so any caller must handle a null
     * image.
     */
    @Override
    public ImageView getBannerImage() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520503L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return (null);
    }

    @Override
    public TextView getSubTitle() {
		long startTime = System.currentTimeMillis();
        TextView subTitle = rootView.findViewById(R.id.sub_title);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520503L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return subTitle;
    }

    @Override
    public ViewGroup getBannerContainer() {
		long startTime = System.currentTimeMillis();
        ViewGroup container = rootView.findViewById(R.id.advanced_view_container);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520503L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return container;
    }

    @Override
    public TextView getTitleView() {
		long startTime = System.currentTimeMillis();
        TextView title = rootView.findViewById(R.id.title);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520503L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return title;
    }

    /**
     * Looks up the countdown text by id on each call and returns null if the layout lacks it.
     */
    @Override
    public TextView getCountdownView() {
		long startTime = System.currentTimeMillis();
        TextView countdownText = rootView.findViewById(R.id.native_interction_countdown_text);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520503L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return countdownText;
    }

    /**
     * Hands back the pulsing action button itself, so the tappable container and the button are
     * one view.
     */
    @Override
    @NonNull
    public View getActionContainer() {
		long startTime = System.currentTimeMillis();
        TextView bottomButton = getActionButton();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520503L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bottomButton;
    }

    @Override
    public int getStyleType() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520503L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return (1);
    }

    /**
     * Returns the field cached in the constructor instead of doing a fresh lookup.
     */
    @Override
    public TextView getActionButton() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520503L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bottomButton;
    }

    @Override
    public int getLayoutRes() {
		long startTime = System.currentTimeMillis();
        int i = R.layout.yg_sdk_interction_style_8;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520503L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return i;
    }

    @Override
    public ImageView getAdTag() {
		long startTime = System.currentTimeMillis();
        ImageView adTag = rootView.findViewById(R.id.ad_tag);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520503L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adTag;
    }

    @Override
    public ImageView getIcon() {
		long startTime = System.currentTimeMillis();
        ImageView icon = rootView.findViewById(R.id.icon);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520503L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return icon;
    }
}
