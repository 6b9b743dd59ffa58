/*
 * Keeps process-wide screen metrics in static fields and offers unit-conversion and bitmap helpers
 * for Android. init copies DisplayMetrics into these fields, derives width and height scale
 * factors against an 800 by 480 reference, reads the touch slop, then calls refreshDisplaySize to
 * get the full display size by reflection, the pixel offsets and an orientation code. The
 * conversion methods read the shared fields, so before a successful init they use their defaults:
 * density 1 and scales 1. The design and base sizes only change through their setters and are
 * never derived from the display. The bitmap helpers crop to circles, mask images with other
 * images, render drawables into bitmaps and convert bitmaps to and from Base64 JPEG.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class ScreenAdapter {
    public static final int STROKE_MEDIUM = 2;
    public static final int STROKE_SMALL = 1;
    public static int densityDpi = 0;
    /**
     * Stays -1 until setDesignSize is called; the design getters and scaleToDesign methods read it
     * as it is.
     */
    private static int designHeight = -1;
    private static int designWidth = -1;
    public static float density = 1.0f;
    /**
     * Ratio of the metrics height to the reference height, which is 800 in portrait and 480 in
     * landscape.
     */
    private static float heightScale = 1.0f;
    /**
     * Pixels by which the full display height exceeds the metrics height; set to zero when the
     * reflective query fails.
     */
    private static int heightOffset = 0;
    /**
     * Set only inside init, and only when a usable context was given.
     */
    private static boolean initialized = false;
    private static int realHeight = 0;
    private static int realWidth = 0;
    private static float widthScale = 1.0f;
    private static int widthOffset = 0;

    private static int baseWidth = -1;
    private static int baseHeight = -1;
    /**
     * Cached after the first successful lookup, so later refreshes skip Class.forName.
     */
    private static Class displayClass = null;
    private static Method cachedMethod = null;
    private static Method secondaryCachedMethod = null;
    public static int minWidth = 0;
    /**
     * Holds the computeOrientation code: 1 when the real width exceeds the metrics width,
     * otherwise 2.
     */
    public static int orientation = 0;
    public static float scaledDensity;
    public static int screenHeight = 0;
    public static int screenWidth = 0;
    /**
     * Default used until init reads the scaled touch slop from ViewConfiguration.
     */
    public static int touchSlop = 15;
    public static int spacing = 0;

    /**
     * Only stores the values; the second argument is the height.
     */
    public static void setDesignSize(int width, int i2) {
        designWidth = width;
        designHeight = i2;
    }

    public static void setBaseSize(int width, int i2) {
        baseHeight = i2;
        baseWidth = width;
    }

    /**
     * Because initialized turns true only when the context and its resources are non-null, calls
     * with a null context keep trying init on later calls.
     */
    public static void ensureInitialized(Context context) {
        if (!initialized) {
            init(context);
        }
    }

    public static void init(Context context) {
        if (context != null && context.getResources() != null) {
            initialized = true;
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            density = dm.density;
            scaledDensity = dm.scaledDensity;
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            densityDpi = dm.densityDpi;
            // Landscape only when width is strictly greater, so a square screen is treated as
            // portrait.
            boolean isLandscape = screenWidth > screenHeight;
            // Example: a 1080x1920 portrait screen gives widthScale 1080/480 = 2.25 and
            // heightScale 1920/800 = 2.4; at 1920x1080 in landscape the results are 2.4 and 2.25.
            int i = isLandscape ? 480 : 800;
            widthScale = screenWidth / (isLandscape ? 800f : 480f);
            heightScale = screenHeight / (float) i;
            // Only Errors are swallowed here, which leaves touchSlop at its previous value; a
            // RuntimeException would propagate out of init.
            try {
                ViewConfiguration configuration = ViewConfiguration.get(context);
                if (configuration != null) {
                    touchSlop = configuration.getScaledTouchSlop();
                }
            } catch (Error unused) {
            }
            // Must run after screenWidth and screenHeight are set, because the offsets are
            // measured against them.
            refreshDisplaySize(context);
        }
    }

    // Queries the display through reflection for its full size; falls back to the metrics size.
    private static void refreshDisplaySize(Context context) {
        if (context != null) {
            // Gets the default display from the window manager service named by the decoded
            // string.
            Display defaultDisplay = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            try {
                if (displayClass == null) {
                    displayClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                Point point = new Point();
                // Invokes, by decoded name, a method taking one Point, then reads the full size
                // back from the point's x and y.
                displayClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{Point.class}).invoke(defaultDisplay, new Object[]{point});
                realWidth = point.x;
                realHeight = point.y;
                // Example: metrics 1080x2160 and real 1080x2280 give widthOffset 0 and
                // heightOffset 120.
                widthOffset = point.x - screenWidth;
                heightOffset = point.y - screenHeight;
            } catch (Exception unused) {
                realWidth = screenWidth;
                realHeight = screenHeight;
                heightOffset = 0;
            }
        }
        orientation = computeOrientation();
    }

    /**
     * Before init both widths are 0, so the result is 2.
     */
    public static int computeOrientation() {
        if (realWidth > screenWidth) {
            return 1;
        }
        return 2;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getRealWidth() {
        return realWidth;
    }

    public static int getRealHeight() {
        return realHeight;
    }

    public static int getWidthOffset() {
        return widthOffset;
    }

    public static int getHeightOffset() {
        return heightOffset;
    }

    /**
     * A scale of 0 or 1 returns the input unchanged; otherwise the product is truncated toward
     * zero, for example 10 at scale 2.25 gives 22.
     */
    public static int scaleWidth(int i) {
        return widthScale == 0.0f || widthScale == 1.0f ? i : (int) (((float) i) * widthScale);
    }

    /**
     * Same rule as scaleWidth; 10 at heightScale 2.4 gives 24.
     */
    public static int scaleHeight(int i) {
        return heightScale == 0.0f || heightScale == 1.0f ? i : (int) (((float) i) * heightScale);
    }

    public static int getBaseWidth() {
        return baseWidth;
    }

    public static int getBaseHeight() {
        return baseHeight;
    }

    public static int getDesignWidth() {
        return designWidth;
    }

    public static int getDesignHeight() {
        return designHeight;
    }

    /**
     * Both design values are -1 before setDesignSize, so this returns false.
     */
    public static boolean isNarrowerThanDesign() {
        return designWidth < designHeight;
    }

    /**
     * Treats px as a fraction of the design width: 0.5 with designWidth 720 gives 360, and before
     * setDesignSize the -1 default gives a negative result.
     */
    public static int scaleToDesignWidth(float px) {
        return (int) (px * ((float) designWidth));
    }

    public static int scaleToDesignHeight(float px) {
        return (int) (px * ((float) designHeight));
    }

    /**
     * Adds 0.5 before truncating, so positive values round half up: 10 dip at density 2.75 gives
     * 27.5 + 0.5, which is 28.
     */
    public static int dipToPxFloor(float dip) {
        return (int) ((dip * density) + 0.5f);
    }

    /**
     * Drops the fraction instead: 10 dip at density 2.75 gives 27.
     */
    public static int dipToPxTruncated(float dip) {
        return (int) (density * dip);
    }

    public static float dipToPxFloat(float dip) {
        return density * dip;
    }

    /**
     * 100 px at density 2.75 is 36.36; adding 0.5 and truncating gives 36.
     */
    public static int pxToDipRounded(float px) {
        return (int) ((px / density) + 0.5f);
    }

    public static int pxToDipTruncated(float px) {
        return (int) (px / density);
    }

    /**
     * Multiplies base by denom/num: base 100, num 4, denom 3 gives 75; num 0 with a positive base
     * casts infinity to Integer.MAX_VALUE.
     */
    public static int scaleByRatio(float base, float num, float denom) {
        return (int) (base * (denom / num));
    }

    // Cubic ease-out between start and end.
    public static float easeInterpolate(float start, float end, float factor) {
        // Example: factor 0.5 gives invP 0.5 and weight 1 - 0.125 = 0.875, so going from 0 to 100
        // yields 87.5; factor 0 returns start and factor 1 returns end.
        float invP = 1.0f - factor;
        return start + ((end - start) * (1.0f - ((invP * invP) * invP)));
    }

    public static void setStrokeSmall(TextView tv) {
        applyStrokeWidth(tv, 1);
    }

    public static void setStrokeMedium(TextView tv) {
        applyStrokeWidth(tv, 2);
    }

    public static void setStrokeLarge(TextView tv) {
        applyStrokeWidth(tv, 3);
    }

    public static void setStrokeXLarge(TextView tv) {
        applyStrokeWidth(tv, 4);
    }

    /**
     * Negative widths are clamped to 0; switching the TextView's own paint to FILL_AND_STROKE
     * thickens every glyph by the stroke width.
     */
    public static void applyStrokeWidth(TextView tv, int strokeWidth) {
        if (strokeWidth < 0) {
            strokeWidth = 0;
        }
        tv.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        tv.getPaint().setStrokeWidth((float) strokeWidth);
    }

    /**
     * Wide images keep their centered square, while tall images keep the top square; for 300x200,
     * src is (50,0,250,200) and the output is 200x200 with radius 100. With an odd side such as
     * 101 the radius is 50, so the last row and column fall outside the circle.
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        int h;
        int w = bitmap.getWidth();
        int h2 = bitmap.getHeight();
        int l = 0;
        int b = h2;
        int r = w;
        if (w <= h2) {
            h = w / 2;
            b = w;
        } else {
            h = h2 / 2;
            int l2 = (w - h2) / 2;
            l = l2;
            r = w - l2;
            w = h2;
        }
        Bitmap output = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect src = new Rect(l, 0, r, b);
        Rect dst = new Rect(0, 0, b, b);
        new RectF(dst);
        paint.setAntiAlias(true);
        // Clears the canvas to transparent, so pixels outside the circle stay transparent after
        // SRC_IN.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        float f = (float) h;
        canvas.drawCircle(f, f, f, paint);
        // SRC_IN keeps bitmap pixels only where the circle was painted.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

    /**
     * A mask that is not a BitmapDrawable is rendered through drawableToBitmap; a null mask leads
     * to a null result, and any exception also returns null.
     */
    public static BitmapDrawable maskBitmapWithDrawable(Context context, Bitmap src, Drawable mask) {
        try {
            return maskBitmapWithBitmap(context, src, mask != null ? mask instanceof BitmapDrawable ? ((BitmapDrawable) mask).getBitmap() : drawableToBitmap(mask) : null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Converts both drawables the same way as maskBitmapWithDrawable; only a null mask forces
     * null, while a null src yields a fully transparent mask-sized result.
     */
    public static BitmapDrawable maskDrawables(Context context, Drawable src, Drawable mask) {
        try {
            return maskBitmapWithBitmap(context, src != null ? src instanceof BitmapDrawable ? ((BitmapDrawable) src).getBitmap() : drawableToBitmap(src) : null, mask != null ? mask instanceof BitmapDrawable ? ((BitmapDrawable) mask).getBitmap() : drawableToBitmap(mask) : null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Drawables without an intrinsic size report -1, which makes createBitmap throw an uncaught
     * IllegalArgumentException; the mask helpers catch it. Opacity -1 (PixelFormat.OPAQUE) uses
     * RGB_565, which has no alpha channel, while other opacities use ARGB_8888. Running out of
     * memory returns null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bmp = null;
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        try {
            bmp = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError error) {
            return bmp;
        }
        Canvas canvas = new Canvas(bmp);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bmp;
    }

    // Center-crops src to the mask's size and keeps only the pixels covered by the mask.
    public static BitmapDrawable maskBitmapWithBitmap(Context context, Bitmap src, Bitmap mask) {
        if (mask == null) {
            return null;
        }
        try {
            int maskWidth = mask.getWidth();
            int maskHeight = mask.getHeight();
            Bitmap result = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888);
            Canvas mCanvas = new Canvas(result);
            if (src != null) {
                int srcWidth = src.getWidth();
                int srcHeight = src.getHeight();
                // A zero-sized source returns null instead of dividing by zero in the scale
                // factors.
                if (srcWidth == 0 || srcHeight == 0) {
                    return null;
                }
                Bitmap target = null;
                Matrix matrix = new Matrix();
                int srcX = 0;
                int srcY = 0;
                if (srcWidth > srcHeight) {
                    srcX = (srcWidth - srcHeight) / 2;
                    float scaleX = ((float) maskHeight) / ((float) srcHeight);
                    matrix.postScale(scaleX, scaleX);
                } else {
                    srcY = (srcHeight - srcWidth) / 2;
                    float scaleX2 = ((float) maskWidth) / ((float) srcWidth);
                    matrix.postScale(scaleX2, scaleX2);
                }
                // Example: a 400x300 src with a 100x100 mask gives srcX 50, crops to 300x300 and
                // scales it by 100/300 to 100x100, so both offsets are 0.
                target = Bitmap.createBitmap(src, srcX, srcY, srcWidth - (srcX * 2), srcHeight - (srcY * 2), matrix, true);
                // The vertical offset uses the whole leftover height and so aligns the image to
                // the bottom, while the horizontal offset halves the leftover width to center it.
                int top = Math.max(0, maskHeight - target.getHeight());
                int left = Math.max(0, (maskWidth - target.getWidth()) / 2);
                if (!target.isRecycled()) {
                    mCanvas.drawBitmap(target, (float) left, (float) top, (Paint) null);
                }
            }
            Paint paint = new Paint();
            // DST_IN keeps the pixels already drawn only where the mask has alpha, scaled by that
            // alpha.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            if (!mask.isRecycled()) {
                mCanvas.drawBitmap(mask, 0.0f, 0.0f, paint);
            }
            return new BitmapDrawable(context.getResources(), result);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Flag 0 is Base64.DEFAULT; malformed Base64 throws IllegalArgumentException, and bytes that
     * do not decode as an image yield null.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, 0);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * A null bitmap returns null. JPEG at quality 100 drops any alpha channel, and DEFAULT
     * encoding inserts line breaks into the output.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        if (bitmap != null) {
            try {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                // Reading toByteArray after close works, because closing a ByteArrayOutputStream
                // has no effect.
                result = Base64.encodeToString(baos.toByteArray(), 0);
                if (baos != null) {
                    try {
                        baos.flush();
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e2) {
                e2.printStackTrace();
                if (baos != null) {
                    try {
                        baos.flush();
                        baos.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            } catch (Throwable th2) {
                if (baos != null) {
                    try {
                        baos.flush();
                        baos.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
                throw th2;
            }
        }
        return result;
    }
}
