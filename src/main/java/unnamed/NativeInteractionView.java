/*
 * Native interstitial ad view built on BaseAdView from the layout yg_sdk_interction_style_9. The
 * constructor starts two endless animations: a slow spin on the light view and a pulse on the
 * bottom button. That same button serves as both the action container and the action button. The
 * view getters look their child views up by ID in rootView, while the logo and title getters
 * return null. Once ad data arrives, setNativeDate lets the base class handle it first and then
 * puts a cleaned brand name on the button, and startCountdown drives the countdown text through
 * the nested CountdownTextUpdater.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionView extends BaseAdView {
    /**
     * Found once in the constructor and shared by the pulse animation, both action getters and
     * setNativeDate.
     */
    private final TextView bottomButton;

    public NativeInteractionView(Context context, ViewGroup parent) {
        super(context, parent);
        bottomButton = rootView.findViewById(R.id.bottom_btn);

        View foLight = rootView.findViewById(R.id.fo_light);

        // Spins a full turn about the view's centre every 6000 ms with a linear interpolator, so
        // the speed is constant and each loop joins the next without a visible change of pace.
        Animation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(6000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        foLight.startAnimation(rotateAnimation);

        // Scales between 90% and 105% about the centre; REVERSE with 200 ms per pass gives a
        // grow-then-shrink pulse of 400 ms that repeats forever.
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        bottomButton.setAnimation(animation);
        // setAnimation does not play the animation by itself; start() marks it to begin on the
        // view's next drawn frame.
        animation.start();

    }

    /**
     * Each lookup-based getter searches rootView on every call instead of caching, and gets null
     * if the ID is absent from the layout.
     */
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns null rather than a view, as getTitleView does too.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Same view as getActionButton, read from the field rather than looked up again.
     */
    @NonNull
    @Override
    public View getActionContainer() {
        long startTime = System.currentTimeMillis();
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_interction_style_9;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public TextView getSubTitle() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Wraps the countdown text view in a CountdownTextUpdater and hands it to startTicker; the
     * view lookup happens once, here.
     */
    @Override
    public void startCountdown() {
        long startTime = System.currentTimeMillis();
        startTicker(new CountdownTextUpdater(getCountdownView()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getStyleType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTag() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIcon() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The base class handles the ad first, so the button text set below is written after its
     * updates.
     */
    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(nativeAd);
        String brandName = nativeAd.getBrand();
        // A null brand or one of two characters or fewer leaves the button text as it was; the
        // getter is then called again for the text actually used.
        if (bottomButton != null && brandName != null && brandName.length() > 2) {
            String brand = nativeAd.getBrand().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Drops one trailing newline: for "Go\n", length 3 and lastIndexOf at 2 equals length
            // minus one, so substring(0, 2) leaves "Go".
            if (brand.lastIndexOf("\n") == brand.length() - 1) {
                brand = brand.substring(0, brand.length() - 1);
            }
            bottomButton.setText(brand);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Countdown ticker that writes the remaining tick count into the text view held by
     * CountdownTextBase.
     */
    public static class CountdownTextUpdater extends CountdownTextBase {
        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void onTick(int currentTick) {
            long startTime = System.currentTimeMillis();
            TextView view = getView();
            // getView can return null, and then the tick is skipped.
            if (view != null) {
                // Positive ticks are formatted with the count; at zero or below a fixed text
                // replaces it, so a negative count is never shown.
                if (currentTick > 0) {
                    view.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTick));
                } else {
                    view.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520503L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
