package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Channel read from the installed APK (ApkChannelReader → ChannelReader → signing block). The host's APK has
 * no signing block with a channel, so the read gives no channel, the same on every call; an APK whose signing block
 * carries the channel JSON (id 0x71777777) gives its channel and values.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelJobTest {

    @Test
    public void channelReadFromTheSigningBlock() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Read twice: with no channel in the signing block, each call gives the same empty answer.
        assertEquals("", ApkChannelReader.getChannel(app));
        assertEquals("", ApkChannelReader.getChannel(app));

        app.getApplicationInfo().sourceDir = apkWithChannel("{\"channel\":\"1024\",\"market\":\"store\"}").getPath();
        // Clears the channel kept from the first read, so the new sourceDir is read.
        ApkChannelReader2.channel = null;
        assertEquals("1024", ApkChannelReader.getChannel(app));
        assertEquals("1024", ApkChannelReader2.getChannel(app));
        assertEquals("store", ApkChannelUtils.getApkMetaValue(app, "market"));
    }

    /** A zip with one entry and an APK Signing Block holding the value under id 0x71777777 before its central dir. */
    private static File apkWithChannel(String value) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(1);
        }
        ByteBuffer apk = ByteBuffer.wrap(zip.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        // The zip has no comment, so its end-of-central-directory record is the last 22 bytes.
        // Offset 16 in that record holds the central directory's start.
        int eocd = apk.capacity() - 22;
        int cdOffset = apk.getInt(eocd + 16);
        byte[] v = value.getBytes(StandardCharsets.UTF_8);
        // Size field (8) + pair length and id (12) + value + trailing size field and 16-byte magic
        // (24). A 40-byte value gives 84 bytes.
        ByteBuffer block = ByteBuffer.allocate(8 + 12 + v.length + 24).order(ByteOrder.LITTLE_ENDIAN);
        // The size fields count the block without its leading 8 bytes. The pair length covers the
        // 4-byte id plus the value.
        block.putLong(block.capacity() - 8).putLong(4 + v.length).putInt(0x71777777).put(v)
                .putLong(block.capacity() - 8).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        // The central directory moves back by the block's size, so its recorded start moves with
        // it.
        apk.putInt(eocd + 16, cdOffset + block.capacity());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Layout: entries, then the signing block, then the central directory and its end record.
        out.write(apk.array(), 0, cdOffset);
        out.write(block.array());
        out.write(apk.array(), cdOffset, apk.capacity() - cdOffset);
        File file = File.createTempFile("channel", ".apk");
        Files.write(file.toPath(), out.toByteArray());
        return file;
    }
}
