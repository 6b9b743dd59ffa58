/*
 * Fills a banner container with a native ad and sizes the container to the ad's proportions.
 * onResult either adds the ad's own view or loads the ad's first image URL into an ImageView built
 * by createImageView. For an ad view, videoMode picks a global-layout listener that resizes either
 * the container or the media surface. The image path loads through ImageLoader2, retries once on
 * failure via startLoad and reloadImage, and posts displayBitmap to the container to compute a
 * height from the bitmap's aspect ratio. imageStyle and videoMode must be set before onResult, and
 * the retry and deferred-layout counters are never reset in this class.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class BannerImageLoader extends AspectRatioBase {

    public static final String TAG = FunctionUtil.decode(new byte[]{}, new byte[]{});

    /**
     * When true, createImageView makes a circular RoundImageView, taking precedence over any
     * corner settings.
     */
    private boolean autoCircle;

    /**
     * Uniform corner radius; only values above zero produce a rounded view, and the constructors
     * use -1 for none.
     */
    private int cornerRadius;
    private boolean useCustomCorners;//使用自定义圆角
    /**
     * Per-corner radii, read only when useCustomCorners has been set by the four-corner
     * constructor.
     */
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomLeft;
    private int cornerBottomRight;

    /**
     * displayBitmap and adjustContainerHeight compare imageStyle against this value to choose
     * between a fixed 16:9 height and one derived from the media.
     */
    public static final int STYLE_DEFAULT = 1;

    @ImageStyle
    private int imageStyle = STYLE_DEFAULT;

    /**
     * The first image URL from the ad, kept so a retry can fetch the same image; fetchImage does
     * nothing while it is null or empty.
     */
    private String imageUrl;

    /**
     * 0 makes onResult resize the container and 1 resizes the media surface; other values leave
     * sizes untouched.
     */
    @VideoMode
    private int videoMode = 0;


    //宽度为0时通过onLayoutChange监听大小变化,只添加一次
    private boolean layoutListenerAdded;
    /**
     * Receives every added view and every height change; onResult returns early when it is null.
     */
    public ViewGroup container;
    /**
     * Guards the deferred redisplay in displayBitmap; it is only ever incremented, so that
     * redisplay runs at most once per loader.
     */
    private final AtomicInteger loadCounter = new AtomicInteger(0);
    /**
     * Counts reload attempts: the first failure makes it 1 and allows a retry, and any later
     * failure makes it 2 or more and stops.
     */
    private int callCount;

    /**
     * Delegates with no circle and radius -1, so createImageView returns a plain ImageView.
     */
    public BannerImageLoader(ViewGroup container) {
        this(container, false);
    }

    public BannerImageLoader(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    public BannerImageLoader(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    /**
     * callCount starts at zero so the first failed load may retry.
     */
    public BannerImageLoader(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        this.callCount = 0;
    }

    /**
     * The parameters arrive as topLeft, bottomLeft, bottomRight, topRight and are stored so
     * createImageView can pass them as top-left, top-right, bottom-left, bottom-right. Setting
     * cornerRadius to -1 makes createImageView skip the uniform branch and reach the per-corner
     * one.
     */
    public BannerImageLoader(ViewGroup container, int topLeft, int bottomLeft, int bottomRight, int topRight) {
        this.container = container;
        this.autoCircle = false;
        useCustomCorners = true;
        cornerRadius = -1;
        cornerTopLeft = topLeft;//左上角
        cornerTopRight = topRight;
        cornerBottomLeft = bottomLeft;
        cornerBottomRight = bottomRight;
        callCount = 0;
    }

    //失败后只重新加载一次
    private void reloadImage(ImageLoadListener loadListener) {
        // Incremented before the check so the limit counts this call: at 1 one fetch is made, at 2
        // the method returns without fetching.
        callCount++;
        LogUtil.logInfoQuiet(TAG, FunctionUtil.decode(new byte[]{}, new byte[]{}) + callCount);
        if (callCount > 1) {
            LogUtil.logErrorQuiet(TAG, FunctionUtil.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogUtil.logInfoQuiet(TAG, FunctionUtil.decode(new byte[]{}, new byte[]{}));
        // The same listener is passed again, so a second failure comes back here through
        // onLoadingFailed and hits the limit.
        fetchImage(loadListener);
    }

    private void fetchImage(ImageLoadListener2 loadListener2) {
        // With no URL nothing is requested, so no listener callback can follow from this call.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader2.getInstance()
                    .displayImage(imageUrl, DisplayOptionsProvider.getConfig(), loadListener2);
        }
    }


    /**
     * 根据图片尺寸调整容器高度并显示图片
     */
    public void displayBitmap(Bitmap resource, ImageView imageView) {
        // Runs from the runnable posted by the load listener, or again from the layout listener
        // registered below.
        LogUtil.logInfoQuiet(TAG, FunctionUtil.decode(new byte[]{}, new byte[]{}));
        int lOriginWidth = resource.getWidth();
        int lOriginHeight = resource.getHeight();
        // The container's current width drives the result; zero means it has not been laid out
        // yet, so sizing is deferred.
        int width = container.getWidth();
        if (width != 0) {
            // 高度 = 宽度 / 横纵比
            float ratio = 16 / 9F;
            //默认16:9的高度,也用来判断是否需要更新布局
            int defaultHeight = (int) (width / ratio);

            int height;
            // Image width over height; a 600x800 image gives 0.75.
            double where = lOriginWidth / (double) lOriginHeight;
            // Tall images (ratio 0.8 or less) under the default style get the 16:9 box and keep
            // the view's scale type, so 600x800 in width 1080 gets 607. Otherwise the height
            // follows the image: 1200x600 gives ratio 2 and height 540.
            if (imageStyle == STYLE_DEFAULT && where <= 0.8) {
                LogUtil.logInfoQuiet(TAG, FunctionUtil.decode(new byte[]{}, new byte[]{}) + defaultHeight);
                height = defaultHeight;
            } else {
                //宽度维持满屏，高度按照图片自己的比例
                height = (int) (width / where);
                //要保证图片充满
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LogUtil.logInfoQuiet(TAG, FunctionUtil.decode(new byte[]{}, new byte[]{}) + height);
            }

            LogUtil.logInfoQuiet(TAG, FunctionUtil.decode(new byte[]{}, new byte[]{}) + lOriginWidth + FunctionUtil.decode(new byte[]{}, new byte[]{}) + lOriginHeight + FunctionUtil.decode(new byte[]{}, new byte[]{}) + width + FunctionUtil.decode(new byte[]{}, new byte[]{}) + height);
            //设置布局高度
            container.getLayoutParams().height = height;
            // The height is written to the layout params in every case, but a relayout is
            // requested only when it differs from the 16:9 default, so 540 triggers one and 607
            // does not.
            if (defaultHeight != height) {
                LogUtil.logInfoQuiet(TAG, FunctionUtil.decode(new byte[]{}, new byte[]{}) + defaultHeight + FunctionUtil.decode(new byte[]{}, new byte[]{}) + height);
                container.requestLayout();
            }
        } else {
            //有的时候宽度获取到的数值是0,没法设置高度,所以增加一个监听器来监听其大小改变
            if (!layoutListenerAdded) {
                LogUtil.logInfoQuiet(TAG, FunctionUtil.decode(new byte[]{}, new byte[]{}));
                // Set before registering so repeated zero-width calls add only one listener.
                layoutListenerAdded = true;
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v,
                                               int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        LogUtil.logInfoQuiet(FunctionUtil.decode(new byte[]{}, new byte[]{}), FunctionUtil.decode(new byte[]{}, new byte[]{}) + left + FunctionUtil.decode(new byte[]{}, new byte[]{}) + top + FunctionUtil.decode(new byte[]{}, new byte[]{}) + right + FunctionUtil.decode(new byte[]{}, new byte[]{}) + bottom);
                        // Removed on its first callback so the listener fires once.
                        imageView.removeOnLayoutChangeListener(this);
                        // Only the first such callback across this loader redraws; if the width is
                        // still zero then, no new listener is added because layoutListenerAdded
                        // stays true.
                        if (getLoadCounter(BannerImageLoader.this).getAndIncrement() == 0) {
                            displayBitmap(resource, imageView);
                        }
                    }
                });
            }
        }
        //最后都要显示在imageView上面
        imageView.setImageBitmap(resource);
    }

    public void setImageStyle(@ImageStyle int imageStyle) {
        this.imageStyle = imageStyle;
    }


    /**
     * Static accessor read from the anonymous listener in adjustContainerHeight.
     */
    public static int getImageStyle(BannerImageLoader bannerImageLoader) {
        return bannerImageLoader.imageStyle;
    }

    /**
     * Chooses the view by precedence: autoCircle first, then a positive cornerRadius, then
     * per-corner radii, and otherwise a plain ImageView.
     */
    public ImageView createImageView() {
        ImageView imageView;
        if (autoCircle) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            roundImageView.setAutoCircle(true);
            imageView = roundImageView;
        } else if (cornerRadius > 0) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            roundImageView.setCusCorner(cornerRadius);
            imageView = roundImageView;
        } else if (useCustomCorners) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            roundImageView.setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomLeft, cornerBottomRight);
            imageView = roundImageView;
        } else {
            imageView = new ImageView(container.getContext());
        }
        // CENTER_CROP is the starting scale; displayBitmap switches it to FIT_XY when the height
        // follows the image's own ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * A non-null view from createAdView is placed directly; otherwise the first image URL is
     * loaded into a new ImageView.
     */
    @Override
    public void onResult(BaseNativeAd<?> baseNativeAd) {
        if (container == null || baseNativeAd == null) {
            return;
        }
        View view = baseNativeAd.createAdView();
        if (view == null) {
            List<String> imageUrls = baseNativeAd.getImageUrls();
            // Nothing is added to the container when the ad has neither a view nor image URLs.
            if (imageUrls == null || imageUrls.size() == 0) {
                return;
            }
            ImageView imageView = createImageView();
            // Only the first URL is used, and it is stored in the field so reloadImage can fetch
            // it again.
            imageUrl = imageUrls.get(0);
            LogUtil.logInfoQuiet(TAG, FunctionUtil.decode(new byte[]{}, new byte[]{}) + imageUrl);
            // The listener captures imageView, so a retry draws into the same view that is added
            // below.
            fetchImage(new ImageLoadListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    //加载失败了,就重新加载
                    startLoad(BannerImageLoader.this, this);
                }

                private void showBitmap(Bitmap resource, ImageView imageView) {
                    displayBitmap(resource, imageView);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    LogUtil.logInfoQuiet(FunctionUtil.decode(new byte[]{}, new byte[]{}), FunctionUtil.decode(new byte[]{}, new byte[]{}));
                    //Ui线程去set
                    container.post(() -> showBitmap(loadedImage, imageView));
                }
            });
            // Because drawing is posted, displayBitmap runs after this addView even when the
            // loader answers at once.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            //移除可能的父View
            ViewRemover.removeFromParent(view);
            //填满容器
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Copied to a local so the branch reads one value; any value other than 0 or 1 leaves
            // the ad view at MATCH_PARENT with no resizing.
            int videoMode = this.videoMode;
            if (videoMode == 0) {
                adjustContainerHeight(view);
            } else if (videoMode == 1) {
                fitMediaLayout(view);
            }
        }
    }

    public static AtomicInteger getLoadCounter(BannerImageLoader bannerImageLoader) {
        return bannerImageLoader.loadCounter;
    }

    /**
     * Routes the image listener's failure into reloadImage, which enforces the one-retry limit.
     */
    public static void startLoad(BannerImageLoader bannerImageLoader, ImageLoadListener imageLoadListener) {
        bannerImageLoader.reloadImage(imageLoadListener);
    }

    public void setVideoMode(@VideoMode int videoMode) {
        this.videoMode = videoMode;
    }

    /**
     * Waits for the ad view's first layout with a non-zero size, then sets the container height to
     * the container width divided by a ratio chosen from orientation and style. The listener is
     * removed on that pass, so it runs once.
     */
    public void adjustContainerHeight(View adView) {
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //还没有尺寸时等下一次布局
                if (adView.getWidth() == 0 || adView.getHeight() == 0) {
                    return;
                }
                adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int originWidth = adView.getWidth();
                int originHeight = adView.getHeight();
                double ratio = originWidth / (double) originHeight;
                int imageStyle = getImageStyle(BannerImageLoader.this);
                boolean isDefaultStyle = imageStyle == STYLE_DEFAULT;
                // Worked cases for container width 1080: the default style keeps a 1920x1080
                // video's own ratio and gets 607, while other styles use 9/16 and get 1920. In
                // portrait, the default style forces 16/9 and gets 607, while other styles keep a
                // 720x1280 video's 0.5625 and get 1920. A square view takes the portrait branch.
                if (originHeight < originWidth) {
                    //横屏视频
                    if (!isDefaultStyle) {
                        ratio = 9d / 16;
                    }
                } else {
                    //竖屏视频
                    if (isDefaultStyle) {
                        ratio = 16f / 9;
                    }
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                //高度根据宽度和比例计算
                int adHeight = (int) ((float) containerWidth / ratio);

                LogUtil.logInfoQuiet(FunctionUtil.decode(new byte[]{}, new byte[]{}), FunctionUtil.decode(new byte[]{}, new byte[]{}) + originWidth + FunctionUtil.decode(new byte[]{}, new byte[]{}) + originHeight);
                LogUtil.logInfoQuiet(FunctionUtil.decode(new byte[]{}, new byte[]{}), FunctionUtil.decode(new byte[]{}, new byte[]{}) + containerWidth + FunctionUtil.decode(new byte[]{}, new byte[]{}) + containerHeight);
                // Layout is requested only when the height actually changes.
                if (adHeight != containerHeight) {
                    LogUtil.logInfoQuiet(FunctionUtil.decode(new byte[]{}, new byte[]{}), FunctionUtil.decode(new byte[]{}, new byte[]{}) + containerHeight + FunctionUtil.decode(new byte[]{}, new byte[]{}) + adHeight);
                    container.getLayoutParams().height = adHeight;
                    container.requestLayout();
                }

            }
        });
    }


    /**
     * Resizes the media surface, which is the inner media view when adView is a MediaViewLayout
     * and adView itself otherwise, to the container width. Landscape keeps its own ratio; portrait
     * gets a 16:9 height with its width narrowed to keep its proportions.
     */
    public void fitMediaLayout(View adView) {
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View surfaceView = adView;
                if (adView instanceof MediaViewLayout) {
                    MediaViewLayout mediaViewLayout = (MediaViewLayout) adView;
                    surfaceView = mediaViewLayout.getMediaView();
                }
                int originWidth = surfaceView.getWidth();
                int originHeight = surfaceView.getHeight();
                if (originHeight == 0 || originWidth == 0) {
                    return;
                }
                boolean portrait;
                double ratio = originWidth / (double) originHeight;
                double heightRatio;
                // A square surface counts as portrait.
                if (originHeight < originWidth) {
                    portrait = false;
                    heightRatio = ratio;
                } else {
                    heightRatio = 16f / 9;
                    portrait = true;
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                //高度根据宽度和比例计算
                int expectHeight = (int) ((float) containerWidth / heightRatio);
                // For width 1080, a 1280x720 video gives expectHeight 607 and expectWidth
                // (int)(607 × 1.78) = 1079. A 720x1280 video gives 607 and (int)(607 × 0.5625) =
                // 341.
                int expectWidth = (int) ((float) expectHeight * ratio);
                LogUtil.logInfoQuiet(FunctionUtil.decode(new byte[]{}, new byte[]{}), FunctionUtil.decode(new byte[]{}, new byte[]{}) + originWidth + FunctionUtil.decode(new byte[]{}, new byte[]{}) + originHeight);
                LogUtil.logInfoQuiet(FunctionUtil.decode(new byte[]{}, new byte[]{}), FunctionUtil.decode(new byte[]{}, new byte[]{}) + containerWidth + FunctionUtil.decode(new byte[]{}, new byte[]{}) + containerHeight);
                if (expectHeight != containerHeight || expectWidth != containerWidth) {
                    LogUtil.logInfoQuiet(FunctionUtil.decode(new byte[]{}, new byte[]{}), FunctionUtil.decode(new byte[]{}, new byte[]{}) + containerHeight + FunctionUtil.decode(new byte[]{}, new byte[]{}) + expectHeight);

                    surfaceView.getLayoutParams().height = expectHeight;
                    // A zero width is not written, so the params keep their existing width.
                    if (expectWidth != 0) {
                        surfaceView.getLayoutParams().width = expectWidth;
                    }
                    //竖屏视频设置背景色
                    if (portrait) {
                        // Portrait surfaces are narrower than the container, so the ad view's
                        // background fills the space at the sides.
                        adView.setBackgroundColor(Color.parseColor(FunctionUtil.decode(new byte[]{}, new byte[]{})));
                    }


                    // The listener is removed only after a resize; while the sizes already match,
                    // it stays registered and rechecks on each global layout.
                    container.requestLayout();
                    adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }
}
