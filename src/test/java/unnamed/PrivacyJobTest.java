package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Privacy consent: consent starts unset; with no ad configuration loaded the account is eligible, so a
 * sync result's own switch (its override first) decides whether the privacy state counts as agreed.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyJobTest {

    @Test
    public void syncResultDecidesTheConsentOfAnEligibleAccount() {
        PrivacyPolicyManager privacy = PrivacyPolicyManager.getInstance();
        assertFalse(privacy.isAgreed());

        LoadParams result = new LoadParams();
        result.enabled = false;
        // With enabled false and no override set, the result does not count as agreed.
        assertFalse(privacy.ifPrivacyAgreed(result));
        // A non-null override wins over enabled.
        result.enableOverride = Boolean.TRUE;
        assertTrue(privacy.ifPrivacyAgreed(result));
    }
}
