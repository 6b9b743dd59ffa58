/*
 * Turns a downloaded image into a bitmap sized for its target. decode reads the whole stream into
 * memory once, so the same bytes serve both the bounds pass and the real decode. readRotation puts
 * the EXIF angle into the source size that sampleSize uses. scaleAndRotate then applies that same
 * angle, together with the exact-scale factor, in one matrix.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the image stream of an {@link ImageLoadInfo}: reads the bounds, picks the sample size from the scale type and the
 * target size, decodes, then scales EXACTLY* types to the target and turns local JPEGs by their EXIF orientation when asked.
 */
public class StreamBitmapDecoder implements BitmapDecoder {

    private final boolean considerExifParams;

    public StreamBitmapDecoder(boolean considerExifParams) {
        this.considerExifParams = considerExifParams;
    }

    @Override
    public Bitmap decode(ImageLoadInfo info) throws IOException {
        InputStream imageStream = info.getDownloader().getStream(info.getImageUri(), info.getExtra());
        if (imageStream == null) {
            // A null stream from the downloader ends decoding with null rather than an exception.
            return null;
        }
        byte[] data;
        try {
            data = readAll(imageStream);
        } finally {
            // The stream is closed even when reading fails, and the IOException still propagates.
            StreamUtils.closeQuietly(imageStream);
        }

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // This bounds-only pass allocates no pixels; it fills in only the width, height and MIME
        // type, and on undecodable data the width and height are -1.
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        int rotation = readRotation(info.getImageUri(), bounds.outMimeType);
        ImageSize srcSize = new ImageSize(bounds.outWidth, bounds.outHeight, rotation);

        BitmapFactory.Options decodingOptions = info.getDecodeOptions();
        // The caller's options object is reused, so the bounds flag is forced off here to make
        // this pass return pixels.
        decodingOptions.inJustDecodeBounds = false;
        decodingOptions.inSampleSize = sampleSize(srcSize, info);
        Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length, decodingOptions);
        if (decoded == null) {
            return null;
        }
        return scaleAndRotate(decoded, info, rotation);
    }

    private int sampleSize(ImageSize srcSize, ImageLoadInfo info) {
        ImageScaleType scaleType = info.getImageScaleType();
        // Unknown dimensions, such as -1 from a failed bounds pass, or the NONE type keep the
        // image at full size.
        if (srcSize.getWidth() <= 0 || srcSize.getHeight() <= 0 || scaleType == ImageScaleType.NONE) {
            return 1;
        }
        if (scaleType == ImageScaleType.NONE_SAFE) {
            // NONE_SAFE ignores the target view and takes ImageSizeUtils' minimum sample size for
            // the source alone.
            return ImageSizeUtils.computeMinImageSampleSize(srcSize);
        }
        // The other types size by the target view, and only IN_SAMPLE_POWER_OF_2 asks for a
        // power-of-two factor.
        return ImageSizeUtils.computeImageSampleSize(srcSize, info.getImageAware(), info.getViewScaleType(),
                scaleType == ImageScaleType.IN_SAMPLE_POWER_OF_2);
    }

    private int readRotation(String imageUri, String mimeType) {
        // EXIF is read only when it is enabled, the data is JPEG and the URI is a file, because
        // ExifInterface here opens a local path.
        if (!considerExifParams || !"image/jpeg".equalsIgnoreCase(mimeType)
                || ImageDownloader.Scheme.ofUri(imageUri) != ImageDownloader.Scheme.FILE) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(ImageDownloader.Scheme.FILE.crop(imageUri));
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Flipped and transposed orientations fall to 0, so mirrored images are not
                // corrected.
                default:
                    return 0;
            }
        } catch (IOException e) {
            AppLogger.logWarning("Can't read EXIF tags from file [%s]", imageUri);
            return 0;
        }
    }

    private Bitmap scaleAndRotate(Bitmap subsampled, ImageLoadInfo info, int rotation) {
        Matrix m = new Matrix();
        ImageScaleType scaleType = info.getImageScaleType();
        if (scaleType == ImageScaleType.EXACTLY || scaleType == ImageScaleType.EXACTLY_STRETCHED) {
            // The size is taken from the subsampled bitmap, so the scale makes up only what
            // sampling left over.
            ImageSize srcSize = new ImageSize(subsampled.getWidth(), subsampled.getHeight(), rotation);
            float scale = ImageSizeUtils.computeImageScale(srcSize, info.getImageAware(), info.getViewScaleType(),
                    scaleType == ImageScaleType.EXACTLY_STRETCHED);
            // An exact 1.0 skips scaling, so an unrotated bitmap can come back as it is.
            if (Float.compare(scale, 1f) != 0) {
                m.setScale(scale, scale);
            }
        }
        if (rotation != 0) {
            // Rotation follows the scale; for example, a 400x200 bitmap scaled by 0.5 and turned
            // 90 degrees ends up 100x200.
            m.postRotate(rotation);
        }
        if (m.isIdentity()) {
            return subsampled;
        }
        Bitmap result = Bitmap.createBitmap(subsampled, 0, 0, subsampled.getWidth(), subsampled.getHeight(), m, true);
        // createBitmap may hand back the source itself, so the source is recycled only when a new
        // bitmap was made.
        if (result != subsampled) {
            subsampled.recycle();
        }
        return result;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamUtils.copy(in, out, null);
        return out.toByteArray();
    }
}
