/*
 * Checks the gzip body codec, the ordered JSON writer, the AES helper, its error reporting and the
 * cache-key digest, each against fixed expected values. The decrypt test shares state with the app
 * through the EventTracker singleton: its attached filter collects each event's result_info so the
 * assertion can see what the error path reported.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Request/response body codec (gzip) and the download engine's cache keys. */
@RunWith(RobolectricTestRunner.class)
public class CodecJobTest {

    @Test
    public void gzippedBodiesRoundTripAndPlainBodiesPassThrough() throws Exception {
        byte[] body = "{\"id\":1,\"name\":\"\u4e2d\u6587\"}".getBytes(StandardCharsets.UTF_8);
        byte[] gz = BodyCompressor.compress(body);

        // A gzip stream starts with the magic byte 0x1F. Masking with 0xFF turns the signed Java
        // byte into 31 so the int comparison holds.
        assertEquals(0x1F, gz[0] & 0xFF);
        assertEquals("{\"id\":1,\"name\":\"\u4e2d\u6587\"}", BodyCompressor.decompressToString(gz));
        // The raw bytes carry no gzip header, yet the same text must come back, so such input is
        // read as plain UTF-8.
        assertEquals("{\"id\":1,\"name\":\"\u4e2d\u6587\"}", BodyCompressor.decompressToString(body));
    }

    @Test
    public void orderedJsonKeepsInsertionOrder() throws Exception {
        JsonArray names = new JsonArray(java.util.Arrays.asList("zeta", "alpha", "list"));
        JsonArray values = new JsonArray(java.util.Arrays.asList(1.5, "a\"b", java.util.Arrays.asList(2, true)));

        // Keys pair with values by position, so the output keeps list order (zeta before alpha),
        // escapes the quote and writes the nested list as an array.
        assertEquals("{\"zeta\":1.5,\"alpha\":\"a\\\"b\",\"list\":[2,true]}", values.toJsonBuilder(names).toString());
        assertEquals("1.5|\"a\\\"b\"|[2,true]", values.join("|"));
    }

    @Test
    public void aesCipherEncryptsWithTheGivenKeyAndIv() throws Exception {
        AesCipher cipher = AesCipher.getInstance();
        String key = "0123456789abcdef";
        String iv = "abcdef9876543210";

        assertEquals("TcLytCqrKBAN6PfhanEpGw==", cipher.encrypt("hello world", key, iv, "AES/CBC/PKCS5Padding", "AES"));
        assertEquals("", cipher.encrypt("", key, iv, "AES/CBC/PKCS5Padding", "AES"));
    }

    @Test
    public void aesDecryptErrorIsReportedToTheStatistics() throws Exception {
        List<String> reported = new ArrayList<>();
        // a filter that takes (drops) each event records what reaches EventTracker
        EventTracker.getInstance(RuntimeEnvironment.getApplication())
                .attachFilter((name, data) -> reported.add(data.optString("result_info")));

        // the key's charset name is hidden (""): decrypt ends in its error path, reported through DeviceInfo.reportError
        assertNull(AesCipher.getInstance().decrypt("bm90IGFlcw==", "0123456789abcdef", "abcdef9876543210",
                "AES/CBC/PKCS5Padding", "AES"));
        // Exactly one event must arrive, and its result_info is the ciphertext given to decrypt.
        assertEquals(Collections.singletonList("bm90IGFlcw=="), reported);
    }

    @Test
    public void cacheKeysAreMd5Hex() {
        // The expected value is the standard MD5 digest of "abc" as 32 lowercase hex digits with
        // no separators.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", ObfuscatedStrings.encode("abc"));
    }
}
