/*
 * Compresses strings to bytes and back, either as a single-entry zip archive
 * (zipString/unzipString) or as a raw Deflater/Inflater stream (deflateString/inflateString). Text
 * is encoded and decoded with the same CHARSET constant, so bytes must be decompressed by the
 * method paired with the one that produced them. Null or empty input yields null, and I/O or
 * format errors are printed and reported as a null result rather than thrown.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * des: 字符串压缩工具类
 *
 */
public class CompressUtils {

    /**
     * Used for both encoding and decoding; output is only round-trippable when both sides use this
     * same charset.
     */
    public static final String CHARSET = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * zip压缩字符串
     *
     * @param text 待压缩的字符串
     * @return 压缩之后的zip数组
     */
    public static byte[] zipString(String text) {
        // Null or empty text yields null instead of an empty archive, so
        // unzipString(zipString("")) receives null and returns null.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        ZipOutputStream zos = null;
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();
            zos = new ZipOutputStream(outputStream);
            // Only one entry is written, matching unzipString, which reads just the first entry.
            ZipEntry zipEntry = new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{}));
            zos.putNextEntry(zipEntry);
            zos.write(text.getBytes(CHARSET));
            zos.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure null is returned, while the finally block still closes the zip
            // stream.
            return null;
        } finally {
            if (null != zos) {
                try {
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 关闭流之后zip数据才完整
        return outputStream.toByteArray();
    }

    /**
     * 解压zip数据
     *
     * @param data zip数据
     * @return 解压后的字符串
     */
    public static String unzipString(final byte[] data) {
        if (null == data) {
            return null;
        }
        ByteArrayOutputStream out = null;
        ZipInputStream inZip = null;
        ByteArrayInputStream bAI = null;
        String strResult = null;
        try {
            out = new ByteArrayOutputStream();
            bAI = new ByteArrayInputStream(data);
            inZip = new ZipInputStream(bAI);
            // Positions the stream at the first entry; any later entries in the data are ignored.
            inZip.getNextEntry();
            byte[] buffer = new byte[1024];
            while (true) {
                // Copies the entry in 1024-byte chunks until read returns -1 at the end of the
                // entry.
                int offset = inZip.read(buffer);
                if (offset == -1) {
                    break;
                }
                out.write(buffer, 0, offset);
            }
            strResult = out.toString(CHARSET);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try so a failure closing one does not skip closing
            // the others.
            if (inZip != null) {
                try {
                    inZip.close();
                } catch (IOException ei) {
                    ei.printStackTrace();
                }
            }
            if (bAI != null) {
                try {
                    bAI.close();
                } catch (IOException ei) {
                    ei.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ei) {
                    ei.printStackTrace();
                }
            }
        }
        return strResult;
    }

    /**
     * 将字符串压缩
     * <p>
     * 调用{@link Deflater#Deflater(int, boolean)}方法构造压缩对象。
     *
     * @param value 待压缩的字符串
     * @return 压缩后的字节数组
     */
    public static byte[] deflateString(String value, int level, boolean isNowrapFlag) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            int len = value.getBytes(CHARSET).length;
            // The output buffer is the input byte length plus 10 plus a quarter of it rounded up,
            // e.g. 100 input bytes give a 135-byte buffer.
            byte[] b = new byte[len + 10 + new Double(Math.ceil(len * 0.25f)).intValue()];
            Deflater deflater = new Deflater(level, isNowrapFlag);
            deflater.setInput(value.getBytes(CHARSET));
            // finish() marks the input complete, so a single deflate call emits the final block.
            deflater.finish();
            // len now holds the number of compressed bytes written, and copyOf trims the buffer to
            // that size.
            len = deflater.deflate(b);
            deflater.end();
            return Arrays.copyOf(b, len);
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将压缩的字节数组还原为字符串
     * <p>
     * 调用{@link Inflater#Inflater(boolean)}方法构造解压缩对象
     *
     * @param bytes 待还原的字节数组
     * @return 还原的字符串
     */
    public static String inflateString(final byte[] bytes, final int level, final boolean isNowrapFlag) {
        if (null == bytes) {
            return null;
        }
        try {
            int length;
            Inflater inflater = new Inflater(isNowrapFlag);
            inflater.setInput(bytes);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[2955];
            // inflate returns 0 once output is finished or more input would be needed, which ends
            // the copy loop.
            while ((length = inflater.inflate(b)) > 0) {
                out.write(b, 0, length);
            }
            inflater.end();
            return new String(out.toByteArray(), CHARSET);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
