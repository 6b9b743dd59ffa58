package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The native ad view of a component request: the request's {@link AdViewBuilder} builds it in the given container. */
public class NativeAdViewBuilder {
    private final Context context;
    private final ViewGroup container;
    private final AdViewBuilder viewBuilder;

    public NativeAdViewBuilder(Context context, ViewGroup container, AdViewBuilder viewBuilder) {
        this.context = context;
        this.container = container;
        this.viewBuilder = viewBuilder;
    }

    public NativeAdLayout3 build() {
        // Every call goes to the AdViewBuilder with the context and container given at
        // construction.
        return viewBuilder.createView(context, container);
    }
}
