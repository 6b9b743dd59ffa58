/*
 * Reads a value stored under an integer ID in a file's APK Signing Block. readIdValueMap opens the
 * file read-only, locates the block and parses its ID-value pairs. readChannelBytes then looks up
 * the ID and copies its bytes, and readChannelString decodes those bytes as UTF-8. I/O errors, a
 * missing signing block and an absent ID all yield null instead of an exception.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Map;

public final class FileUtils3 {
    private FileUtils3() {
    }

    /**
     * Opens the file afresh on each call. Returns null if reading fails or no signing block is
     * found, and closes the channel and then the file in every case.
     */
    private static Map<Integer, ByteBuffer> readIdValueMap(File file) {
        RandomAccessFile randomAccessFile = null;
        FileChannel fileChannel = null;
        Map<Integer, ByteBuffer> idValueMap = null;

        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            fileChannel = randomAccessFile.getChannel();
            // The first element of the pair from findApkSigningBlock is the buffer whose ID-value
            // pairs are parsed.
            ByteBuffer eocdBuffer = ApkSigningBlockReader.findApkSigningBlock(fileChannel).getFirst();
            idValueMap = ApkSigningBlockReader.findIdValues(eocdBuffer);
        } catch (IOException ignored) {
        } catch (SignatureNotFoundException ignored) {
        } finally {
            // Close errors are ignored, so cleanup never replaces the returned map with an
            // exception.
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }

            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {
                }
            }

        }

        return idValueMap;
    }

    /**
     * Every Java platform must support UTF-8, so the catch branch is not expected to run. A null
     * result still means the ID was absent or unreadable.
     */
    public static String readChannelString(File file, int id) {
        byte[] value = readChannelBytes(file, id);
        if (value == null) {
            return null;
        } else {
            try {
                return new String(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Returns a fresh copy of the value stored under id, or null when the map could not be read or
     * has no entry for id.
     */
    public static byte[] readChannelBytes(File file, int id) {
        Map<Integer, ByteBuffer> idValueMap = readIdValueMap(file);
        if (idValueMap == null) {
            return null;
        } else {
            ByteBuffer byteBuffer = idValueMap.get(id);
            return byteBuffer == null ? null : copyBufferBytes(byteBuffer);
        }
    }

    /**
     * Copies the bytes between position and limit directly from the backing array, leaving the
     * buffer's position untouched. For example, position 4, limit 10 and arrayOffset 2 copy 6
     * bytes starting at array index 6. The buffer must be array-backed, because array() fails
     * otherwise.
     */
    private static byte[] copyBufferBytes(ByteBuffer byteBuffer) {
        byte[] newBuffer = new byte[byteBuffer.limit() - byteBuffer.position()];
        System.arraycopy(byteBuffer.array(), byteBuffer.arrayOffset() + byteBuffer.position(), newBuffer, 0, newBuffer.length);
        return newBuffer;
    }
}
