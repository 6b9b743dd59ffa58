/*
 * Locates the APK Signing Block and splits it into ID-value entries. findApkSigningBlock scans the
 * file tail for the ZIP end-of-central-directory record to learn where the central directory
 * starts, checks the 24-byte footer just before it, then reads the whole block. findIdValues walks
 * that block's length-prefixed entries. Every read goes through read(), which fills a
 * little-endian buffer from an absolute offset and moves the channel's position.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 读取 APK 签名块（APK Signing Block，位于中央目录之前）及其中的 ID-值 对，渠道信息写在其中。
 */
public final class ApkSigningBlockReader {
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private ApkSigningBlockReader() {
    }

    /** 找到签名块：first 为整个签名块，second 为它在文件中的偏移。 */
    public static Pair<ByteBuffer, Long> findApkSigningBlock(FileChannel channel) throws IOException, SignatureNotFoundException {
        long centralDirOffset = findCentralDirOffset(channel);
        // The 24-byte footer plus the block's leading 8-byte size field need at least 32 bytes
        // before the central directory.
        if (centralDirOffset < 32) {
            throw new SignatureNotFoundException("APK too small for APK Signing Block");
        }
        ByteBuffer footer = read(channel, centralDirOffset - 24, 24);
        long blockSizeInFooter = footer.getLong(0);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
        }
        // The stored size excludes the leading size field. For example, a stored 4088 gives a
        // 4096-byte block that starts 4096 bytes before the central directory.
        long totalSize = blockSizeInFooter + 8;
        long blockOffset = centralDirOffset - totalSize;
        if (blockSizeInFooter < 24 || totalSize > Integer.MAX_VALUE || blockOffset < 0) {
            throw new SignatureNotFoundException("APK Signing Block size out of range: " + blockSizeInFooter);
        }
        ByteBuffer block = read(channel, blockOffset, (int) totalSize);
        if (block.getLong(0) != blockSizeInFooter) {
            throw new SignatureNotFoundException("APK Signing Block sizes in header and footer do not match");
        }
        return Pair.of(block, blockOffset);
    }

    /** 签名块中的全部 ID-值 对（值为切片，可用 array() 读取）。 */
    public static Map<Integer, ByteBuffer> findIdValues(ByteBuffer block) throws SignatureNotFoundException {
        // duplicate() leaves the caller's position and limit alone, but it resets byte order,
        // hence the order() call. Entries lie between the 8-byte header size and the 24-byte
        // footer.
        ByteBuffer pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        pairs.position(8);
        pairs.limit(block.capacity() - 24);
        Map<Integer, ByteBuffer> idValues = new LinkedHashMap<>();
        while (pairs.hasRemaining()) {
            if (pairs.remaining() < 8) {
                throw new SignatureNotFoundException("Insufficient data to read size of APK Signing Block entry");
            }
            long length = pairs.getLong();
            if (length < 4 || length > pairs.remaining()) {
                throw new SignatureNotFoundException("APK Signing Block entry size out of range: " + length);
            }
            // The length covers the 4-byte ID plus the value, so a length of 12 gives an 8-byte
            // value. next is fixed before reading, so the loop resumes after the value. A repeated
            // ID replaces the earlier value.
            int next = pairs.position() + (int) length;
            int id = pairs.getInt();
            ByteBuffer value = pairs.slice();
            value.limit((int) length - 4);
            idValues.put(id, value);
            pairs.position(next);
        }
        return idValues;
    }

    private static long findCentralDirOffset(FileChannel channel) throws IOException, SignatureNotFoundException {
        long fileSize = channel.size();
        if (fileSize < EOCD_MIN_SIZE) {
            throw new SignatureNotFoundException("File too small to be a ZIP archive");
        }
        int searchSize = (int) Math.min(fileSize, EOCD_MIN_SIZE + 0xffff);
        ByteBuffer tail = read(channel, fileSize - searchSize, searchSize);
        // Scans backward from the last place a 22-byte record fits. A match needs the signature
        // and a comment length reaching exactly to the file end; with comment length 0, pos must
        // be searchSize - 22.
        for (int pos = searchSize - EOCD_MIN_SIZE; pos >= 0; pos--) {
            if (tail.getInt(pos) == EOCD_SIGNATURE && (tail.getShort(pos + 20) & 0xffff) == searchSize - EOCD_MIN_SIZE - pos) {
                // The offset is an unsigned 32-bit field, masked into a long.
                return tail.getInt(pos + 16) & 0xffffffffL;
            }
        }
        throw new SignatureNotFoundException("ZIP End of Central Directory record not found");
    }

    private static ByteBuffer read(FileChannel channel, long offset, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        channel.position(offset);
        // One read may return fewer bytes, so it loops. End of stream stops it and leaves the
        // buffer short.
        while (buffer.hasRemaining() && channel.read(buffer) >= 0) {
            // keep reading until full
        }
        buffer.flip();
        return buffer;
    }
}
