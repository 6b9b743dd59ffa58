/*
 * Static helpers in two groups: turning a content, document or file Uri into a filesystem path,
 * and drawing or transforming bitmaps and drawables. getRealPathFromUri hands off to
 * getDocumentPath, which picks a case by the Uri's authority or scheme and reads one column
 * through getDataColumn. drawWithMode chooses among the tiled, stretched and centered draw helpers
 * by a MODE_ constant, and those helpers wrap their transforms in canvas save/restore so the
 * caller's canvas state comes back unchanged. decodeRotatedBitmap chains readPictureDegree,
 * decodeSampledBitmap and rotateBitmap. The class keeps no state.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtils2 {
    /**
     * Values for the mode argument of drawWithMode, choosing tiling, stretching or centering.
     */
    public final static int MODE_TILE = 0;
    public final static int MODE_STRETCH = 1;
    public final static int MODE_CENTER = 2;

    /**
     * On API 19 and up, a document Uri is handled by its authority: external storage, downloads or
     * media. Any other Uri has its scheme compared against two decoded strings; one queries the
     * content resolver and the other returns the Uri path. Every unmatched case returns null,
     * including an external-storage document whose type does not match.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getDocumentPath(final Context context, final Uri uri) {
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The first part of the split document id picks the storage. Only a matching type
                // builds a path, made from the external storage directory, a decoded separator and
                // the rest of the id.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + split[1];
                }

            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The download id must be decimal, or Long.valueOf throws NumberFormatException.
                // It is appended to a decoded base Uri, and the data column of that row is read.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

                return getDataColumn(context, contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new
                        byte[]{}));

                final String type = split[0];

                // contentUri stays null when the type matches none of the three decoded names, and
                // that null is still passed to getDataColumn.
                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{})
                        .equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                        .equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                        .equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String selection = StringDecoder.decode(new byte[]{}, new
                                byte[]{});
                // The part after the separator becomes the only selection argument, so a media id
                // without a separator throws ArrayIndexOutOfBoundsException here.
                final String[] selectionArgs = new String[]{
                        split[1]
                };

                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            if (isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            }

            return getDataColumn(context, uri, null, null);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    /**
     * Repeats the bitmap across the area with a REPEAT shader, so a 10x10 bitmap in a 35x20 area
     * shows three and a half tiles across and two down. A bitmap larger than the area in either
     * dimension is stretched instead.
     */
    public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        if (bitmap.getWidth() > right - left || bitmap.getHeight() > bottom - top) {
            drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
        } else {
            Rect rect = new Rect(0, 0, right - left, bottom - top);
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            // The paint's shader is swapped in only for this draw and then put back, so the
            // caller's paint is returned as it came.
            Shader originalShader = paint.getShader();
            paint.setShader(bitmapShader);

            canvas.save();
            // Translating first makes the tiles start at the area's top-left corner instead of the
            // canvas origin.
            canvas.translate(left, top);
            canvas.drawRect(rect, paint);
            paint.setShader(originalShader);
            canvas.restore();
        }
    }

    /**
     * Scales each axis on its own so the bitmap fills the area exactly, ignoring aspect ratio. For
     * example, a 150x50 bitmap in a 300x200 area gets scaleX 2 and scaleY 4.
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        float scaleX = (right - left) / (float) (bitmap.getWidth());
        float scaleY = (bottom - top) / (float) (bitmap.getHeight());

        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(
                uri.getAuthority());
    }

    /**
     * Returns the string in a decoded column of the first row, or null when there is no cursor or
     * no row. getColumnIndexOrThrow throws IllegalArgumentException if that column is missing. The
     * finally block closes the cursor on every path, including the early return.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * A bitmap that fits is drawn centered at its own size. One larger in either dimension is
     * shrunk uniformly to fit inside the area, keeping its aspect ratio.
     */
    public static void drawBitmapCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int viewWidth = right - left;
        int viewHeight = bottom - top;

        canvas.save();
        if (bitmapWidth > viewWidth || bitmapHeight > viewHeight) {
            // The cross products compare aspect ratios without dividing; the test is true when the
            // area is relatively wider than the bitmap, so height limits the scale. Example: a
            // 400x200 bitmap in a 200x200 area gives 40000 > 80000, which is false, so scale =
            // 0.5; the bitmap becomes 200x100 and is placed 50 down.
            if (viewWidth * bitmapHeight > viewHeight * bitmapWidth) {
                float scale = viewHeight / (float) bitmapHeight;
                canvas.translate(left + (viewWidth - (int) (bitmapWidth * scale)) / 2, top + (viewHeight - (int) (bitmapHeight * scale)) / 2);
                canvas.scale(scale, scale);
            } else {
                float scale = viewWidth / (float) bitmapWidth;
                canvas.translate(left + (viewWidth - (int) (bitmapWidth * scale)) / 2, top + (viewHeight - (int) (bitmapHeight * scale)) / 2);
                canvas.scale(scale, scale);
            }
        } else {
            // Integer division rounds the offset down: a 100x50 bitmap in a 201x100 area starts 50
            // right and 25 down.
            canvas.translate(left + (viewWidth - bitmapWidth) / 2, top + (viewHeight - bitmapHeight) / 2);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Scales uniformly so the bitmap covers the whole area, centers it, and lets the clip cut off
     * the overflow. Unlike drawBitmapCenter, this also enlarges small bitmaps. A null bitmap draws
     * nothing.
     */
    public static void drawBitmapCropCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        if (bitmap == null) {
            return;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int viewWidth = right - left;
        int viewHeight = bottom - top;

        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        // The test is the reverse of drawBitmapCenter's, so the larger scale wins. Example: a
        // 400x200 bitmap in a 200x200 area gives 40000 < 80000, so scale = 1; the bitmap shifts
        // 100 left and the clip hides 100 pixels on each side.
        if (viewWidth * bitmapHeight < viewHeight * bitmapWidth) {
            float scale = viewHeight / (float) bitmapHeight;
            canvas.translate(left + (viewWidth - (int) (bitmapWidth * scale)) / 2, top + (viewHeight - (int) (bitmapHeight * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            float scale = viewWidth / (float) bitmapWidth;
            canvas.translate(left + (viewWidth - (int) (bitmapWidth * scale)) / 2, top + (viewHeight - (int) (bitmapHeight * scale)) / 2);
            canvas.scale(scale, scale);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new
                byte[]{}).equals(uri.getAuthority());
    }

    /**
     * 读取照片exif信息中的旋转角度
     *
     * @param path 照片路径
     * @return 角度
     */
    public static int readPictureDegree(String path) {
        // Orientations other than the three rotations, such as flips or a missing tag, leave 0. An
        // IOException from reading the file also leaves 0. The result is logged on every call.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(StringDecoder.decode(new byte[]{}, new
                    byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e(StringDecoder.decode(new byte[]{}, new
                byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + degree);
        return degree;
    }

    /**
     * 圆角图片
     *
     * @param bitmap             原图bitmap
     * @param bitmapRoundPixels  圆角半径
     */
    public static Bitmap toRoundCorner(Bitmap bitmap, float bitmapRoundPixels) {
        if (bitmap == null) {
            return null;
        }
        // The output has the source's size in ARGB_8888, so the cut-off corners can be
        // transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, bitmapRoundPixels, bitmapRoundPixels, paint);

        // SRC_IN keeps the bitmap's pixels only where the rounded rectangle was painted, leaving
        // the corners outside the radius transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * bitmap旋转
     *
     * @param degree     角度
     * @param bitmap     图片bitmap
     * @return bitmap
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();
        // The rotation turns about the origin. Bitmap.createBitmap then sizes the result to hold
        // the rotated image, so 90 or 270 degrees swap width and height. The final true turns on
        // filtering.
        matrix.postRotate(degree);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 图片拉伸
     *
     * @param matrix 被拉伸的matrix
     * @param previewWidth  原图宽度
     * @param previewHeight 原图高度
     * @param left          目标区域左边
     * @param top           目标区域上边
     * @param right         目标区域右边
     * @param bottom        目标区域下边
     */
    public static void setScaleMatrix(Matrix matrix, int previewWidth,
                               int previewHeight, int left, int top, int right, int bottom) {
        // Maps a previewWidth x previewHeight image onto the target box. Scaling is applied first,
        // at 1.01 times the box on each axis, then the translation to the box corner, so the image
        // overshoots by 1 percent. Example: a 100x50 preview into a 200x100 box gets scales 2.02
        // and 2.02.
        matrix.setTranslate(left, top);
        matrix.preScale((float) (((right - left) * 1.01) / previewWidth),
                (float) (((bottom - top) * 1.01) / previewHeight));
    }

    /**
     * 适应处理后的bitmap
     *
     * @param img  原图
     * @param width    被处理的宽度
     * @param height   被处理的高度
     * @return bitmap
     */
    public static Bitmap centerCrop(Bitmap img, int width, int height) {
        // A null image, or one already at the target size, is returned as it is.
        if (img == null) return img;
        int bitmapWidth = img.getWidth(); // 源图宽度
        int bitmapHeight = img.getHeight(); // 源图高度
        if (bitmapWidth == width && bitmapHeight == height) return img;

        Matrix m = new Matrix();
        // Starts from the scale that matches the height and switches to the width scale if the
        // image would be too narrow. Either way, the scaled image covers the target in both
        // dimensions.
        float scale = height / (float) bitmapHeight;
        if (bitmapWidth * scale < width)
            scale = width / (float) bitmapWidth;

        m.postScale(scale, scale);

        // w and h are how far the scaled image overshoots the target. Half of each is cut from the
        // leading side: 400x200 to 100x100 scales by 0.5 to 200x100, so w = 100, h = 0, and the
        // crop starts at x = 50. The branch below that only scales runs when the scaled size
        // equals the target exactly.
        float w = bitmapWidth * scale - width;
        float h = bitmapHeight * scale - height;
        if (w > 0 || h > 0) {
            img = Bitmap.createBitmap(img, 0, 0, bitmapWidth, bitmapHeight, m, true);
            int cutW = w > 0 ? (int) w / 2 : 0, cutH = h > 0 ? (int) h / 2 : 0;
            img = Bitmap.createBitmap(img, cutW, cutH, width, height);
        } else img = Bitmap.createBitmap(img, 0, 0, bitmapWidth, bitmapHeight, m, true);

        return img;
    }

    /**
     * 给图片来个水印
     * @param context 上下文
     * @param icon      被处理的icon
     * @param badge     水印图标
     * @return Drawable
     */
    public static Drawable watermarkDrawable(Context context, Drawable icon, Drawable badge) {
        // The icon must report a positive intrinsic width and height, because Bitmap.createBitmap
        // rejects sizes of zero or less. The result has the icon's size.
        int height = icon.getIntrinsicHeight();
        int width = icon.getIntrinsicWidth();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        final int badgeHeight = badge.getIntrinsicHeight();
        final int badgeWidth = badge.getIntrinsicWidth();

        icon.setBounds(0, 0, width, height);
        icon.draw(canvas);
        canvas.save();
        // Puts the badge, at its intrinsic size, in the top-right corner, inset from the right and
        // top edges by ScreenAdapter.dipToPxFloor(5.0F). Any part outside the icon's bitmap is
        // clipped. restore removes the translation after the badge is drawn.
        canvas.translate(width - badgeWidth - ScreenAdapter.dipToPxFloor(5.0F),
                         ScreenAdapter.dipToPxFloor(5.0F));
        badge.setBounds(0, 0, badgeWidth, badgeHeight);
        badge.draw(canvas);
        canvas.restore();

        // With setTargetDensity, the drawable's reported size follows the display density of the
        // given context.
        BitmapDrawable result = new BitmapDrawable(bitmap);
        result.setTargetDensity(context.getResources().getDisplayMetrics());

        return result;
    }

    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new
                byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Draws source2 at its intrinsic size over source1's top-left corner. The canvas has source1's
     * size, so any part of source2 beyond it is cut off.
     */
    public static Drawable mergeDrawables(Context context, Drawable source1, Drawable source2) {
        int height = source1.getIntrinsicHeight();
        int width = source1.getIntrinsicWidth();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        final int badgeHeight = source2.getIntrinsicHeight();
        final int badgeWidth = source2.getIntrinsicWidth();

        source1.setBounds(0, 0, width, height);
        source1.draw(canvas);
        source2.setBounds(0, 0, badgeWidth, badgeHeight);
        source2.draw(canvas);

        BitmapDrawable result = new BitmapDrawable(bitmap);
        result.setTargetDensity(context.getResources().getDisplayMetrics());

        return result;
    }

    /**
     * Only BitmapDrawable and NinePatchDrawable are drawn. Any other drawable, a null or recycled
     * bitmap, or a mode that is not one of the three MODE_ constants draws nothing. A nine-patch
     * ignores the mode and stretches to the bounds through its own patches.
     */
    public static void drawWithMode(Canvas c, Drawable drawable, int mode, int l, int t, int r, int b, Paint paint) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap == null || bitmap.isRecycled()) return;
            switch (mode) {
                case MODE_STRETCH:
                    drawBitmapStretched(c, bitmap, l, t, r, b, paint);
                    break;

                case MODE_CENTER:
                    drawBitmapCenter(c, bitmap, l, t, r, b, paint);
                    break;

                case MODE_TILE:
                    drawBitmapTiled(c, bitmap, l, t, r, b, paint);

            }
        } else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(l, t, r, b);
            drawable.draw(c);
        }
    }

    /**
     * Reads the EXIF angle before decoding, then decodes a sampled copy and rotates it if the
     * angle is not zero. Any exception is printed and gives null. That includes rotating the null
     * left by a failed decode.
     */
    public static Bitmap decodeRotatedBitmap(String filePath, int maxWidth, int maxHeight) {
        try {
            int degree = readPictureDegree(filePath);
            Bitmap rotatingBmp = decodeSampledBitmap(filePath, maxWidth, maxHeight);
            if (degree != 0)
                return rotateBitmap(degree, rotatingBmp);
            else
                return rotatingBmp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Center-crops the source to the aspect ratio of width x height, draws that part into a new
     * bitmap of exactly width x height, and rounds its corners with radius roundPx. Only the
     * source rectangle is narrowed; the source bitmap itself is never scaled.
     */
    public static Bitmap cropRoundedBitmap(Bitmap bitmap, float roundPx, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        int origWidth = bitmap.getWidth();
        int origHeight = bitmap.getHeight();
        Bitmap output;
        final Rect rect = new Rect(0, 0, origWidth, origHeight);
        // When the size already matches, rect stays the whole source.
        if (origWidth != width || origHeight != height) {
            float scale = height / (float) origHeight;
            if (origWidth * scale < width)
                scale = width / (float) origWidth;

            float w = origWidth * scale - width;
            float h = origHeight * scale - height;
            if (w > 0 || h > 0) {
                int left = 0, top = 0, right = origWidth, bottom = origHeight;
                // The overshoot is recomputed in source pixels, since width / scale is how much
                // source width fills the target. Example: a 400x200 source into 100x100 gives
                // scale 0.5, w = 400 - 200 = 200, left = 100 and h = 0, so rect becomes the
                // centered 200x200 square (100, 0, 300, 200).
                w = origWidth - width / scale;
                if (w > 0)
                    left = (int) w / 2;
                h = origHeight - height / scale;
                if (h > 0)
                    top = (int) h / 2;

                // Subtracting left and top from the far edges trims the same amount from each
                // side, which keeps the crop centered.
                rect.set(left, top, right - left, bottom - top);
            }
        }

        output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rectOut = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rectOut);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // drawBitmap scales rect onto the whole output, and SRC_IN keeps it only inside the
        // rounded rectangle.
        canvas.drawBitmap(bitmap, rect, rectOut, paint);
        return output;
    }

    public static Bitmap decodeSampledBitmap(String filePath,int reqWidth, int reqHeight) {
        try {
            File file = new File(filePath);
            // 获取原图片的高宽（注意：option只返回图片的高宽，不将图片加载到内存中）
            BitmapFactory.Options option = new BitmapFactory.Options();
            // With inJustDecodeBounds set, this pass fills only outWidth and outHeight and returns
            // no bitmap. Each pass opens its own stream.
            option.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeStream(in, null, option);
            }
            // 计算合适的采样率
            int inSampleSize = 1;
            // Doubles the sample size as long as halving once more keeps both dimensions at or
            // above the request. Example: 4000x3000 with a 1000x1000 request stops at 2 and
            // decodes 2000x1500, because 4 would give 1000x750.
            while (option.outWidth / inSampleSize / 2 >= reqWidth && option.outHeight / inSampleSize / 2 >= reqHeight) {
                inSampleSize *= 2;
            }
            // 用新的option按采样率解码图片
            BitmapFactory.Options decodeOption = new BitmapFactory.Options();
            decodeOption.inSampleSize = inSampleSize;
            try (FileInputStream in = new FileInputStream(file)) {
                // decodeStream returns null for data it cannot decode. An IOException, such as a
                // missing file, is printed and also gives null.
                return BitmapFactory.decodeStream(in, null, decodeOption);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * From API 19 on, every Uri is resolved by getDocumentPath. Below that, a Uri whose string
     * from index 10 starts with a decoded prefix gives null, and any other Uri is queried through
     * the content resolver.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        final int HONEYCOMB = android.os.Build.VERSION_CODES.KITKAT;
        final boolean isKitKat = Build.VERSION.SDK_INT >= HONEYCOMB;
        if (isKitKat) {
            return getDocumentPath(context, contentUri);
        }
        String string = null;
        if (null != contentUri) {
            String uriPathHelper = contentUri.toString();
            if (uriPathHelper.substring(10, uriPathHelper.length())
                    .startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return null;
            }
        }

        String[] projection = {};
        Cursor cursor = context.getContentResolver().query(contentUri, projection,
                null, null, null);
        // A null cursor leaves the result null. Otherwise the cursor is closed after its first row
        // is read.
        if (null != cursor) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(projection[0]);
            string = cursor.getString(columnIndex);
            cursor.close();
        }
        return string;
    }
}
