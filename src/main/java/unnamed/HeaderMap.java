/*
 * Holds the final-field options for one image load, built only through ConfigBuilder. The builder
 * starts from defaults: power-of-two sampling, a fresh BitmapFactory.Options, ImageLoaderFactory's
 * default displayer, no placeholders, no caching and no delay. Its setters change single fields
 * and return the builder for chaining, and build copies the current values into a new HeaderMap.
 * cloneFrom loads an existing instance back into a builder so a variant can be made. A resource id
 * of 0 means "no drawable" in both the should* checks and the drawable getters.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/**
 * Display options of one image load (Universal-Image-Loader's DisplayImageOptions): placeholders, caching, decoding,
 * pre/post processing, displayer and the handler the result is delivered on. Made by {@link ConfigBuilder}.
 */
public final class HeaderMap {

    private final int imageResOnLoading;
    private final int imageResForEmptyUri;
    private final int imageResOnFail;
    private final boolean resetViewBeforeLoading;
    private final boolean cacheInMemory;
    private final boolean cacheOnDisk;
    private final ImageScaleType imageScaleType;
    /**
     * Held by reference. The builder, every HeaderMap built from it and every builder cloned from
     * one share the same Options object, so changing it changes them all.
     */
    private final BitmapFactory.Options decodingOptions;
    private final int delayBeforeLoading;
    private final boolean considerExifParams;
    private final Object extraForDownloader;
    private final BitmapProcessor preProcessor;
    private final BitmapProcessor postProcessor;
    /**
     * ImageLoaderFactory's default displayer unless the builder was given another, which may be
     * null.
     */
    private final BitmapLoadCallback displayer;
    /**
     * Null unless set through the builder.
     */
    private final Handler handler;
    private final boolean syncLoading;

    /**
     * Private: instances come only from ConfigBuilder.build, which passes itself so each field is
     * copied at that moment. Later builder changes do not reach this instance.
     */
    private HeaderMap(ConfigBuilder builder) {
        imageResOnLoading = builder.imageResOnLoading;
        imageResForEmptyUri = builder.imageResForEmptyUri;
        imageResOnFail = builder.imageResOnFail;
        resetViewBeforeLoading = builder.resetViewBeforeLoading;
        cacheInMemory = builder.cacheInMemory;
        cacheOnDisk = builder.cacheOnDisk;
        imageScaleType = builder.imageScaleType;
        decodingOptions = builder.decodingOptions;
        delayBeforeLoading = builder.delayBeforeLoading;
        considerExifParams = builder.considerExifParams;
        extraForDownloader = builder.extraForDownloader;
        preProcessor = builder.preProcessor;
        postProcessor = builder.postProcessor;
        displayer = builder.displayer;
        handler = builder.handler;
        syncLoading = builder.syncLoading;
    }

    /** Options with every default: no placeholders, no caching */
    public static HeaderMap createSimple() {
        return new ConfigBuilder().build();
    }

    public boolean shouldShowImageOnLoading() {
        // Android resource ids are never 0, so 0 marks that no placeholder was set; the same holds
        // for the two checks below.
        return imageResOnLoading != 0;
    }

    public boolean shouldShowImageForEmptyUri() {
        return imageResForEmptyUri != 0;
    }

    public boolean shouldShowImageOnFail() {
        return imageResOnFail != 0;
    }

    public boolean shouldPreProcess() {
        return preProcessor != null;
    }

    public boolean shouldPostProcess() {
        return postProcessor != null;
    }

    public boolean shouldDelayBeforeLoading() {
        // Only a positive delay counts; 0 and negative values both answer false.
        return delayBeforeLoading > 0;
    }

    public Drawable getImageOnLoading(Resources res) {
        // Returns null when no id was set; a nonzero id missing from res throws
        // Resources.NotFoundException.
        return imageResOnLoading != 0 ? res.getDrawable(imageResOnLoading) : null;
    }

    public Drawable getImageForEmptyUri(Resources res) {
        return imageResForEmptyUri != 0 ? res.getDrawable(imageResForEmptyUri) : null;
    }

    public Drawable getImageOnFail(Resources res) {
        return imageResOnFail != 0 ? res.getDrawable(imageResOnFail) : null;
    }

    public boolean isResetViewBeforeLoading() {
        return resetViewBeforeLoading;
    }

    public boolean isCacheInMemory() {
        return cacheInMemory;
    }

    public boolean isCacheOnDisk() {
        return cacheOnDisk;
    }

    public ImageScaleType getImageScaleType() {
        return imageScaleType;
    }

    public BitmapFactory.Options getDecodingOptions() {
        return decodingOptions;
    }

    public int getDelayBeforeLoading() {
        return delayBeforeLoading;
    }

    public boolean isConsiderExifParams() {
        return considerExifParams;
    }

    public Object getExtra() {
        return extraForDownloader;
    }

    public BitmapProcessor getPreProcessor() {
        return preProcessor;
    }

    public BitmapProcessor getPostProcessor() {
        return postProcessor;
    }

    public BitmapLoadCallback getDisplayer() {
        return displayer;
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean isSyncLoading() {
        return syncLoading;
    }

    /**
     * Each setter changes one field and returns this. build can be called repeatedly, and each
     * call gives a separate HeaderMap from the current values.
     */
    public static class ConfigBuilder {
        private int imageResOnLoading;
        private int imageResForEmptyUri;
        private int imageResOnFail;
        private boolean resetViewBeforeLoading;
        private boolean cacheInMemory;
        private boolean cacheOnDisk;
        /**
         * Defaults that createSimple relies on: power-of-two sampling, a fresh Options object per
         * builder, and the factory's default displayer.
         */
        private ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
        private BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
        private int delayBeforeLoading;
        private boolean considerExifParams;
        private Object extraForDownloader;
        private BitmapProcessor preProcessor;
        private BitmapProcessor postProcessor;
        private BitmapLoadCallback displayer = ImageLoaderFactory.createDefaultDisplayer();
        private Handler handler;
        private boolean syncLoading;

        public ConfigBuilder showImageOnLoading(int imageRes) {
            imageResOnLoading = imageRes;
            return this;
        }

        public ConfigBuilder showImageForEmptyUri(int imageRes) {
            imageResForEmptyUri = imageRes;
            return this;
        }

        public ConfigBuilder showImageOnFail(int imageRes) {
            imageResOnFail = imageRes;
            return this;
        }

        public ConfigBuilder resetViewBeforeLoading(boolean reset) {
            resetViewBeforeLoading = reset;
            return this;
        }

        public ConfigBuilder cacheInMemory(boolean cache) {
            cacheInMemory = cache;
            return this;
        }

        public ConfigBuilder cacheOnDisk(boolean cache) {
            cacheOnDisk = cache;
            return this;
        }

        public ConfigBuilder imageScaleType(ImageScaleType scaleType) {
            imageScaleType = scaleType;
            return this;
        }

        public ConfigBuilder decodingOptions(BitmapFactory.Options options) {
            decodingOptions = options;
            return this;
        }

        public ConfigBuilder delayBeforeLoading(int delayMillis) {
            delayBeforeLoading = delayMillis;
            return this;
        }

        public ConfigBuilder considerExifParams(boolean consider) {
            considerExifParams = consider;
            return this;
        }

        public ConfigBuilder extraForDownloader(Object extra) {
            extraForDownloader = extra;
            return this;
        }

        public ConfigBuilder preProcessor(BitmapProcessor processor) {
            preProcessor = processor;
            return this;
        }

        public ConfigBuilder postProcessor(BitmapProcessor processor) {
            postProcessor = processor;
            return this;
        }

        public ConfigBuilder displayer(BitmapLoadCallback bitmapDisplayer) {
            displayer = bitmapDisplayer;
            return this;
        }

        public ConfigBuilder handler(Handler deliveryHandler) {
            handler = deliveryHandler;
            return this;
        }

        public ConfigBuilder syncLoading(boolean sync) {
            syncLoading = sync;
            return this;
        }

        /**
         * Copies every field of options, taking the Options object, processors, displayer and
         * handler by reference. Setters called afterwards change only this builder; for example,
         * cloneFrom(opts).cacheOnDisk(true).build() gives opts with disk caching turned on.
         */
        public ConfigBuilder cloneFrom(HeaderMap options) {
            imageResOnLoading = options.imageResOnLoading;
            imageResForEmptyUri = options.imageResForEmptyUri;
            imageResOnFail = options.imageResOnFail;
            resetViewBeforeLoading = options.resetViewBeforeLoading;
            cacheInMemory = options.cacheInMemory;
            cacheOnDisk = options.cacheOnDisk;
            imageScaleType = options.imageScaleType;
            decodingOptions = options.decodingOptions;
            delayBeforeLoading = options.delayBeforeLoading;
            considerExifParams = options.considerExifParams;
            extraForDownloader = options.extraForDownloader;
            preProcessor = options.preProcessor;
            postProcessor = options.postProcessor;
            displayer = options.displayer;
            handler = options.handler;
            syncLoading = options.syncLoading;
            return this;
        }

        public HeaderMap build() {
            return new HeaderMap(this);
        }
    }
}
