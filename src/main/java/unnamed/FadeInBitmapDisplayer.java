package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Displays bitmap with "fade in" animation
 */
public class FadeInBitmapDisplayer implements BitmapLoadCallback {

    private final int durationMillis;

    private final boolean fadeFromNetwork;
    private final boolean fadeFromDisc;
    private final boolean fadeFromMemory;

    /**
     * @param durationMillis    Duration of "fade-in" animation (in milliseconds)
     *
     */
    public FadeInBitmapDisplayer(int durationMillis) {
        this(durationMillis, true, true, true);
    }

    /**
     * @param durationMillis    Duration of "fade-in" animation (in milliseconds).
     * @param fadeFromNetwork   Whether to animate bitmaps loaded from network
     * @param fadeFromDisc     Whether to animate bitmaps loaded from disc cache
     * @param fadeFromMemory   Whether to animate bitmaps loaded from memory cache
     */
    public FadeInBitmapDisplayer(int durationMillis, boolean fadeFromNetwork, boolean fadeFromDisc, boolean fadeFromMemory) {
        this.durationMillis = durationMillis;
        this.fadeFromNetwork = fadeFromNetwork;
        this.fadeFromDisc = fadeFromDisc;
        this.fadeFromMemory = fadeFromMemory;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(bitmap);

        if ((fadeFromNetwork && loadedFrom == LoadedFrom.NETWORK)
                || (fadeFromDisc && loadedFrom == LoadedFrom.DISC_CACHE)
                || (fadeFromMemory && loadedFrom == LoadedFrom.MEMORY_CACHE)) {
            animate(imageAware.getWrappedView(), durationMillis);
        }
    }

    /**
     * Animates {@link View view} with a "fade-in" if it is not null.
     *
     * @param imageView     {@link View} which display image in
     * @param durationMillis The length of the animation in milliseconds
     */
    public static void animate(View imageView, int durationMillis) {
        if (imageView != null) {
            AlphaAnimation fadeImage = new AlphaAnimation(0, 1);
            fadeImage.setDuration(durationMillis);
            fadeImage.setInterpolator(new DecelerateInterpolator());
            imageView.startAnimation(fadeImage);
        }
    }
}
