/*
 * Inflates a template layout and fills its views with a native ad's texts, images and ad tag, then
 * gives the inflated root and a list of clickable views back to the ad. The constructor inflates
 * the layout from getLayoutRes() and may install an image-binding listener. bindExtras stores
 * fallback texts, and setShakeEnabled and setLayoutType record flags; setNativeDate reads all of
 * that state in one pass, so those calls should come before it. A shake layer is inflated into
 * getShakeContainer(), or, for layout type 51 when that container is null, laid over the root
 * after its first layout pass.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base class for template-based native ad layouts.
 */
public abstract class AbstractNativeBanner implements NativeAdLayout3 {

    public static final boolean ENABLED = true;
    public static final boolean DISABLED = false;

    /**
     * Holds the application context taken from the constructor argument, not the inflating context
     * itself; getContext returns this value.
     */
    private Context appContext;

    /**
     * Root view inflated from the layout resource.
     */
    public ViewGroup bannerContainer;
    // the inflated root, under the names the render classes read it by
    public ViewGroup rootView, container, adContainer, adRootView, contentView, adView;

    public boolean closeEnabled;

    public boolean clickable;

    public boolean autoPlay;

    /**
     * Compared with 51 in setNativeDate to decide whether the shake layer is overlaid after layout
     * when getShakeContainer() returns null.
     */
    private int layoutType;

    /**
     * Set by initShakeListener during construction when a banner image exists, or replaced through
     * setListener; setNativeDate passes the ad to onResult when it is non-null.
     */
    public AdEventListener3 listener;

    /**
     * Gates the whole shake-layer branch of setNativeDate; while false, layoutType and
     * getShakeContainer() are not consulted.
     */
    private boolean shakeEnabled;

    /**
     * This and fallbackDescription are filled only by bindExtras from a non-empty map and are read
     * through getFallbackTitle when the ad's own text is empty.
     */
    private String fallbackTitle;

    private String fallbackDescription;


    /**
     * Runs getLayoutRes() and, through initShakeListener, getBannerImage() before any subclass
     * constructor body, so those overrides must not rely on subclass fields.
     */
    public AbstractNativeBanner(
        Context context
        , ViewGroup bannerContainer) {
        this.appContext = context.getApplicationContext();
        // attachToRoot is false, so the passed parent only supplies layout params and the new root
        // has no parent until it is added somewhere else.
        this.bannerContainer = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutRes(), bannerContainer, false);
        // All six fields hold the same object; reassigning one later does not update the others.
        rootView = container = adContainer = adRootView = contentView = adView = this.bannerContainer;
        initShakeListener();
    }

    /**
     * Defers the overlay because measured size and position are zero before the first layout pass;
     * it needs getBannerContainer() to have a parent by then.
     */
    private void addShakeLayerAfterLayout() {
        final long time = System.currentTimeMillis();
        LogUtil.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The shake layer is placed over the container once it has been measured
        final ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final long time1 = System.currentTimeMillis();
                // Removing the listener first makes this one-shot; otherwise every later layout
                // pass would add another shake layer.
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The layer goes into the container's parent so it can sit on top of the
                // container; a null parent would fail at addView.
                ViewGroup shakeContainer = (ViewGroup) bannerContainer.getParent();
                View shakeLayer = LayoutInflater.from(bannerContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeContainer, false);
                // The layer takes the container's measured size, e.g. 720 by 300 pixels, and
                // setX/setY copy its position including translation, so the two rectangles
                // coincide.
                shakeContainer.addView(shakeLayer
                    , new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(), bannerContainer.getMeasuredHeight()));
                shakeLayer.setX(bannerContainer.getX());
                shakeLayer.setY(bannerContainer.getY());
                final long endTime = System.currentTimeMillis() - time1;
                if (endTime > 1709535520497L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long EndTime = System.currentTimeMillis() - time;
        if (EndTime > 1709535520498L) {
            System.out.println(EndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the ad's description, or the extras fallback when that is null or empty;
     * setNativeDate uses it for the subtitle.
     */
    private String resolveTitle(BaseNativeAd<?> ad) {
        final long time = System.currentTimeMillis();
        String v = ad.getDescription();
        if (TextUtils.isEmpty(v)) {
            v = getFallbackTitle();
        }
        final long endTime = System.currentTimeMillis() - time;
        if (endTime > 1709535520498L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Prefers fallbackTitle and drops to fallbackDescription only when the title is null or empty,
     * e.g. title "" and description "Shop" gives "Shop"; the result may still be null.
     */
    private String getFallbackTitle() {
        final long time = System.currentTimeMillis();
        String v = !TextUtils.isEmpty(fallbackTitle) ? fallbackTitle : fallbackDescription;
        final long endTime = System.currentTimeMillis() - time;
        if (endTime > 1709535520498L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * Used by setNativeDate for the title view; an empty or null ad value falls back to the same
     * extras text as resolveTitle.
     */
    private String resolveDescription(BaseNativeAd<?> ad) {
        final long time = System.currentTimeMillis();
        String v = ad.getImageUrl();
        if (TextUtils.isEmpty(v)) {
            v = getFallbackTitle();
        }
        final long endTime = System.currentTimeMillis() - time;
        if (endTime > 1709535520498L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    @Override
    public void setCloseButtonVisible(boolean v) {
        final long time = System.currentTimeMillis();
        this.autoPlay = v;
        final long endTime = System.currentTimeMillis() - time;
        if (endTime > 1709535520498L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setAdTagVisible(boolean v) {
        final long time = System.currentTimeMillis();
        this.clickable = v;
        final long endTime = System.currentTimeMillis() - time;
        if (endTime > 1709535520498L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null here, so the shake branch of setNativeDate reaches the layout-type check unless a
     * subclass supplies a container.
     */
    @Nullable
    public ViewGroup getShakeContainer() {
        final long time = System.currentTimeMillis();
        final long endTime = System.currentTimeMillis() - time;
        if (endTime > 1709535520498L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * A null or empty map leaves earlier fallback values in place; a non-empty map overwrites
     * both, with null for any missing key.
     */
    public void bindExtras(Map<String, String> extras) {
        final long time = System.currentTimeMillis();
        if (extras != null && extras.size() > 0) {
            this.fallbackTitle = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.fallbackDescription = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackTitle + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackDescription);
        }
        final long EndTime = System.currentTimeMillis() - time;
        if (EndTime > 1709535520498L) {
            System.out.println(EndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        final long time = System.currentTimeMillis();
        final Context context = appContext;
        final long EndTime = System.currentTimeMillis() - time;
        if (EndTime > 1709535520498L) {
            System.out.println(EndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Null here, so setNativeDate skips the second title view unless a subclass returns one.
     */
    public TextView getTitleView2() {
        final long time = System.currentTimeMillis();
        final long endTime = System.currentTimeMillis() - time;
        if (endTime > 1709535520498L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setLayoutType(int v) {
        final long time = System.currentTimeMillis();
        this.layoutType = v;
        final long endTime = System.currentTimeMillis() - time;
        if (endTime > 1709535520498L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShakeEnabled(boolean v) {
        final long time = System.currentTimeMillis();
        this.shakeEnabled = v;
        final long endTime = System.currentTimeMillis() - time;
        if (endTime > 1709535520498L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setBannerVisible(boolean v) {
        final long time = System.currentTimeMillis();
        this.closeEnabled = v;
        final long endTime = System.currentTimeMillis() - time;
        if (endTime > 1709535520498L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(AdEventListener3 listener) {
        final long time = System.currentTimeMillis();
        this.listener = listener;
        final long endTime = System.currentTimeMillis() - time;
        if (endTime > 1709535520498L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The cast is unchecked; a caller that expects a more specific type than the root actually is
     * gets a ClassCastException where it assigns the result.
     */
    @Override
    public <T extends ViewGroup> T getContentContainer() {
        final long time = System.currentTimeMillis();
        final ViewGroup bannerContainer = this.bannerContainer;
        final long endTime = System.currentTimeMillis() - time;
        if (endTime > 1709535520498L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) bannerContainer;
    }

    /**
     * Lets collectClickViews skip views a template does not have instead of storing null entries.
     */
    public void addIfNotNull(List<View> views, View child) {
        final long time = System.currentTimeMillis();
        if (child != null) {
            views.add(child);
        }
        final long endTime = System.currentTimeMillis() - time;
        if (endTime > 1709535520498L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdEventListener3 getListener() {
        final long time = System.currentTimeMillis();
        final AdEventListener3 listener = this.listener;
        final long endTime = System.currentTimeMillis() - time;
        if (endTime > 1709535520498L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Order is action button, container, icon, title, subtitle, action container; null views are
     * dropped but nothing removes duplicates when two getters return the same view.
     */
    public List<View> collectClickViews() {
        final long time = System.currentTimeMillis();
        List<View> views = new ArrayList<>();
        addIfNotNull(views, this.getActionButton());
        addIfNotNull(views, this.getBannerContainer());
        addIfNotNull(views, this.getIcon());
        addIfNotNull(views, this.getTitleView());

        addIfNotNull(views, this.getSubTitle());
        addIfNotNull(views, this.getActionContainer());
        final long endTime = System.currentTimeMillis() - time;
        if (endTime > 1709535520498L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return views;
    }

    /**
     * Null here, which makes setNativeDate skip the whole icon block unless a subclass overrides
     * it.
     */
    @Override
    public ImageView getIcon() {
        final long time = System.currentTimeMillis();
        final long endTime = System.currentTimeMillis() - time;
        if (endTime > 1709535520498L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * When getBannerImage() returns a view, the listener becomes a NativeImageBinder on it, which
     * setNativeDate later notifies with the ad.
     */
    public void initShakeListener() {
        final long time = System.currentTimeMillis();
        ImageView view = getBannerImage();
        if (view != null) {
            setListener(new NativeImageBinder(view));
        }
        final long EndTime = System.currentTimeMillis() - time;
        if (EndTime > 1709535520498L) {
            System.out.println(EndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Binds the native ad data to the template views.
     */
    @Override
    public void setNativeDate(BaseNativeAd<?> ad) {
        final long time = System.currentTimeMillis();
        LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null ad leaves every view untouched and registers nothing.
        if (ad == null) {
            final long EndTime = System.currentTimeMillis() - time;
            if (EndTime > 1709535520498L) {
                System.out.println(EndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        TextView title = getTitleView();
        if (title != null) {
            title.setText(resolveDescription(ad));
        }
        // The second title collapses with GONE when the ad title is empty, so it takes no space.
        title = getTitleView2();
        if (title != null) {
            String str = ad.getTitle();
            if (TextUtils.isEmpty(str)) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
                title.setText(str);
            }
        }

        // The ad tag uses a non-zero resource id first, then an ad id loaded as an image source,
        // and is hidden only when both are absent.
        if (ad.getIconResId() != 0) {
            ImageView adTag = getAdTag();
            if (adTag != null) {
                adTag.setImageResource(ad.getIconResId());
            }
            ViewRemover.showView(adTag);
        } else if (!TextUtils.isEmpty(ad.getAdId())) {
            ImageView adTag = getAdTag();
            if (adTag != null) {
                ImageLoader2.getInstance().displayImage(ad.getAdId(), adTag, DisplayOptionsProvider.getConfig());
            }
            ViewRemover.showView(adTag);
        } else {
            ViewRemover.hideView(getAdTag());
        }

        // The action button receives the brand text, and the subtitle receives resolveTitle's
        // result.
        title = getActionButton();
        if (title != null) {
            title.setText(ad.getBrand());
        }
        title = getSubTitle();
        if (title != null) {
            title.setText(resolveTitle(ad));
        }
        // The listener runs after texts and the ad tag are set but before the shake layer, icon
        // and click registration.
        if (this.listener != null) {
            this.listener.onResult(ad);
        }
        // With shakeEnabled true and no shake container, layout type 51 schedules the overlay; any
        // other type adds no layer.
        if (shakeEnabled) {
            ViewGroup shakeContainer = getShakeContainer();
            if (shakeContainer != null) {
                // attachToRoot is true, so the layer becomes a child of the shake container;
                // binding a second ad adds another one.
                LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeContainer, true);
            } else if (layoutType == 51) {
                addShakeLayerAfterLayout();
            }
        }
        // The icon URL is preferred; when it is empty, the first entry of the image URL list is
        // used if the list is non-empty.
        ImageView image = getIcon();
        if (image != null) {
            String url = ad.getIconUrl();
            if (TextUtils.isEmpty(url)) {
                List<String> list = ad.getImageUrls();
                if (list != null && list.size() > 0) {
                    url = list.get(0);
                }
            }
            if (url != null) {
                image.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().displayImage(url, image, DisplayOptionsProvider.getConfig());
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the rest of the template
                // does not shift.
                image.setVisibility(View.INVISIBLE);
            }
        }

        ViewGroup nativeContainer = getBannerContainer();
        // These tags let later code read the layout resource and this renderer back from the root
        // view.
        nativeContainer.setTag(R.id.tag_layout_id, getLayoutRes());
        nativeContainer.setTag(R.id.tag_native_render, this);

        List<View> views = collectClickViews();
        ViewGroup container = getContentContainer();

        // setAdInfo comes before expose and registerClickViews, and the click list is built only
        // after all views are filled.
        ad.setAdInfo(this);
        ad.expose(nativeContainer, container);
        ad.registerClickViews(nativeContainer, views);
        final long EndTime = System.currentTimeMillis() - time;
        if (EndTime > 1709535520498L) {
            System.out.println(EndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
