package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Signature check: no expected signature fails the check; a check that cannot compute the certificate
 * digest (the digest algorithm name is hidden) lets the app pass, as its contract says.
 */
@RunWith(RobolectricTestRunner.class)
public class SignatureJobTest {

    @Test
    public void missingSignatureFailsAndAnUncomputableDigestPasses() {
        Context app = RuntimeEnvironment.getApplication();
        // An empty expected signature always fails the check.
        assertFalse(SignatureChecker.checkSignature(app, ""));
        // A non-empty expected signature passes here because the digest cannot be computed, and
        // that case lets the app pass.
        assertTrue(SignatureChecker.checkSignature(app, "3A:5F"));
    }
}
