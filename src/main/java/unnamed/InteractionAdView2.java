/*
 * Ad view built on BaseAdView for one fixed layout. The constructor looks up the bottom button,
 * the countdown title row and the scene title image in rootView and starts an endless pulsing
 * scale animation on the button. The overridden getters hand the base class views found by id, and
 * return null for the icon, description and banner image. setNativeDate writes the ad's brand onto
 * the button, and startCountdown runs a CountdownTextUpdater that shows the remaining seconds and,
 * at zero, swaps the countdown title row for the scene title image.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView2 extends BaseAdView {

	private final TextView bottomButton;
	/**
	 * Hidden by CountdownTextUpdater once the countdown reaches zero, when sceneTitleImage is
	 * shown in its place.
	 */
	private final LinearLayout countdownTitleLayout;
	private final ImageView sceneTitleImage;

	public InteractionAdView2(Context context, ViewGroup adContainer) {
		super(context, adContainer);
		// rootView is read right after super(), so the base constructor must already have set it,
		// or every lookup here fails.
		bottomButton = rootView.findViewById(R.id.bottom_btn);
		countdownTitleLayout = rootView.findViewById(R.id.ll_countdown_title);
		sceneTitleImage = rootView.findViewById(R.id.scene_title_iv);

		// Scales the button between 90% and 100% of its size in both axes, pivoting on its own
		// centre (0.5, 0.5 relative to itself).
		final ScaleAnimation scaleAnimation = new ScaleAnimation(
				0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		// REVERSE with INFINITE repeats plays 0.9 to 1.0 and back again without end; each leg
		// lasts 200 ms, so one full pulse takes 400 ms.
		scaleAnimation.setRepeatMode(Animation.REVERSE);
		scaleAnimation.setRepeatCount(Animation.INFINITE);
		scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		scaleAnimation.setDuration(200);
		// Attached and started here and never cancelled in this class, so the pulse lasts as long
		// as the button is shown.
		bottomButton.setAnimation(scaleAnimation);
		scaleAnimation.start();
	}

	@Override
	public View getCloseButton() {
		long startTime = System.currentTimeMillis();
		// Looked up on every call rather than cached, unlike the three fields set in the
		// constructor.
		View closeButton = rootView.findViewById(R.id.close_btn);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520501L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return closeButton;
	}

	@Override
	public ImageView getIcon() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520501L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// Always null for this style, so callers must cope with a missing icon view.
		return null;
	}

	@NonNull
	@Override
	public View getActionContainer() {
		long startTime = System.currentTimeMillis();
		// Same bottom_btn view that getActionButton finds, but read from the cached field, so the
		// @NonNull promise rests on the constructor lookup succeeding.
		TextView button = bottomButton;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520501L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return button;
	}

	@Override
	public int getLayoutRes() {
		long startTime = System.currentTimeMillis();
		// Layout whose ids (bottom_btn, close_btn, ad_tag and the others) every lookup in this
		// class expects to find.
		int layoutId = R.layout.yg_sdk_interction_style_12;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520501L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return layoutId;
	}

	@Override
	public TextView getSubTitle() {
		long startTime = System.currentTimeMillis();
		TextView subTitle = rootView.findViewById(R.id.sceneadsdk_sub_title);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520501L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return subTitle;
	}

	@Override
	public ViewGroup getBannerContainer() {
		long startTime = System.currentTimeMillis();
		ViewGroup container = rootView.findViewById(R.id.advanced_view_container);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520501L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return container;
	}

	@Override
	public TextView getDescriptionText() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520501L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// Null for this style, like getIcon and getBannerImage.
		return null;
	}

	@Override
	public TextView getCountdownView() {
		long startTime = System.currentTimeMillis();
		TextView countdownText = rootView.findViewById(R.id.native_interction_countdown_text);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520501L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return countdownText;
	}

	@Override
	public void startCountdown() {
		long startTime = System.currentTimeMillis();
		// Wraps whatever getCountdownView returns; if that id is missing, the updater holds null
		// and each tick is skipped.
		startTicker(new CountdownTextUpdater(getCountdownView()));
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520501L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public int getStyleType() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520501L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// Constant 1 for every instance of this view.
		return 1;
	}

	@Override
	public TextView getActionButton() {
		long startTime = System.currentTimeMillis();
		// Finds the same view as the cached bottomButton field, but by a fresh lookup on each
		// call.
		TextView button = rootView.findViewById(R.id.bottom_btn);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520501L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return button;
	}

	@Override
	public ImageView getAdTag() {
		long startTime = System.currentTimeMillis();
		ImageView adTag = rootView.findViewById(R.id.ad_tag);
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520501L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adTag;
	}

	@Override
	public ImageView getBannerImage() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520501L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	@Override
	public void setNativeDate(BaseNativeAd<?> ad) {
		long startTime = System.currentTimeMillis();
		// Base handling runs first even for a null ad; only a non-null ad updates the button text.
		super.setNativeDate(ad);
		if (ad != null) {
			// The button shows the brand string rather than any call-to-action text.
			bottomButton.setText(ad.getBrand());
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520501L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}


	/**
	 * Inner, non-static class, because a finished countdown must reach the outer view's
	 * countdownTitleLayout and sceneTitleImage.
	 */
	public class CountdownTextUpdater extends CountdownTextBase {

		public CountdownTextUpdater(TextView textView) {
			super(textView);
		}

		@Override
		public void onCountdownTick(int seconds) {
			long startTime = System.currentTimeMillis();
			TextView textView = getView();
			if (textView != null) {
				if (seconds > 0) {
					textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), seconds));
				} else {
					countdownTitleLayout.setVisibility(View.GONE);
					sceneTitleImage.setVisibility(View.VISIBLE);
				}
			}
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1709535520500L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}
}
