/*
 * Immutable snapshot of everything needed to load one image: URI, disk and memory cache keys,
 * target size, scale types, downloader, extra data and the sync flag. All fields are final and set
 * once in the constructor. The options object supplies the scale type, extra data, sync flag and
 * decoding options. Decoding options are copied field by field into a new BitmapFactory.Options,
 * so later changes to those fields on the source do not reach this instance. API-gated helpers
 * copy the fields that exist only on newer platforms.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * 图加载信息。
 * <p>
 * 在这里使用不可变类
 */
public class ImageLoadInfo {

    /**
     * 图链接
     */
    private final String imageUri;
    /**
     * 图缓存key
     */
    private final String cacheKey;
    /**
     * 内存缓存key
     */
    private final String memoryCacheKey;
    /**
     * 图组件尺寸
     */
    private final ImageSize imageAware;
    /**
     * 图缩放类型
     */
    private final ImageScaleType imageScaleType;
    /**
     * 图视图缩放类型
     */
    private final ViewScaleType viewScaleType;
    /**
     * 图下载器
     */
    private final ImageDownloader downloader;
    /**
     * 扩展信息
     */
    private final Object extra;

    /**
     * Taken from options and exposed through isSyncLoading.
     */
    private final boolean syncLoading;

    /**
     * 解码配置
     */
    private final BitmapFactory.Options decodeOptions;

    /**
     * 构造。
     *
     * @param imageUri       图URL
     * @param cacheKey       缓存key
     * @param memoryCacheKey 内存缓存key
     * @param imageAware     图组件尺寸
     * @param viewScaleType  图视图缩放类型
     * @param downloader     图下载器
     * @param options        图加载选项
     */
    public ImageLoadInfo(String imageUri,
            String cacheKey,
            String memoryCacheKey,
            ImageSize imageAware,
            ViewScaleType viewScaleType,
            ImageDownloader downloader,
            HeaderMap options) {
        this.imageUri = imageUri;
        this.cacheKey = cacheKey;
        this.memoryCacheKey = memoryCacheKey;
        this.imageAware = imageAware;
        // options must be non-null. Scale type, extra data and the sync flag come from it, while
        // the view scale type comes from the separate parameter.
        this.imageScaleType = options.getImageScaleType();
        this.viewScaleType = viewScaleType;
        this.downloader = downloader;
        this.extra = options.getExtra();
        this.syncLoading = options.isSyncLoading();

        // A fresh Options object keeps this instance from sharing the caller's decode settings. A
        // null value from getDecodingOptions would make the copy throw NullPointerException.
        decodeOptions = new BitmapFactory.Options();
        copyDecodeOptions(options.getDecodingOptions(), decodeOptions);
    }

    /**
     * Api10以上使用的copy缓存用选项方法。
     *
     * @param srcOptions  复制源
     * @param destOptions 复制目标
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
    private void copyOptionsApi10(BitmapFactory.Options srcOptions, BitmapFactory.Options destOptions) {
        // Only this field is added at API 10.
        destOptions.inPreferQualityOverSpeed = srcOptions.inPreferQualityOverSpeed;
    }

    /**
     * 复制解码选项。
     *
     * @param srcOptions  复制源
     * @param destOptions 复制目标
     */
    private void copyDecodeOptions(BitmapFactory.Options srcOptions, BitmapFactory.Options destOptions) {
        // These fields are copied on every platform version. inTempStorage copies the array
        // reference, so source and copy share one buffer.
        destOptions.inDensity = srcOptions.inDensity;
        destOptions.inDither = srcOptions.inDither;
        destOptions.inInputShareable = srcOptions.inInputShareable;
        destOptions.inJustDecodeBounds = srcOptions.inJustDecodeBounds;
        destOptions.inPreferredConfig = srcOptions.inPreferredConfig;
        destOptions.inPurgeable = srcOptions.inPurgeable;
        destOptions.inSampleSize = srcOptions.inSampleSize;
        destOptions.inScaled = srcOptions.inScaled;
        destOptions.inScreenDensity = srcOptions.inScreenDensity;
        destOptions.inTargetDensity = srcOptions.inTargetDensity;
        destOptions.inTempStorage = srcOptions.inTempStorage;

        // The version checks keep older platforms from touching fields they lack. For example, API
        // 10 adds only inPreferQualityOverSpeed, while API 11 and above run both helpers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
            copyOptionsApi10(srcOptions, destOptions);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            copyOptionsApi11(srcOptions, destOptions);
        }
    }

    /**
     * Api11以上使用的copy缓存用选项方法。
     *
     * @param srcOptions  源
     * @param destOptions 目标
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void copyOptionsApi11(BitmapFactory.Options srcOptions, BitmapFactory.Options destOptions) {
        // The bitmap reference is copied, so both option sets point at the same reusable bitmap.
        destOptions.inBitmap = srcOptions.inBitmap;
        destOptions.inMutable = srcOptions.inMutable;
    }

    public ImageSize getImageAware() {
        return imageAware;
    }

    public ImageScaleType getImageScaleType() {
        return imageScaleType;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public BitmapFactory.Options getDecodeOptions() {
        // Returns the internal Options object itself, not a copy.
        return decodeOptions;
    }

    public ViewScaleType getViewScaleType() {
        return viewScaleType;
    }

    public Object getExtra() {
        return extra;
    }

    public ImageDownloader getDownloader() {
        return downloader;
    }

    public boolean isSyncLoading() {
        return syncLoading;
    }

    public String getMemoryCacheKey() {
        return memoryCacheKey;
    }
}
