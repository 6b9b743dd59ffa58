package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Builds the view of a native ad for a component request (AdRequest.adapter): AdRewardController hands it to
 * {@link NativeAdViewBuilder} when the ad layer asks for a native ad's view.
 */
public interface AdViewBuilder {

    /**
     * Each call builds the native layout from the given context and the container the ad layer
     * supplied.
     */
    NativeAdLayout3 createView(Context context, ViewGroup container);
}
