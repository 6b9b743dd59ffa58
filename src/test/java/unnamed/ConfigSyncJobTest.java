package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Remote config / user-state sync: the connectivity service is looked up under its hidden name, so the
 * sync finds no network and answers its listener at once with the offline code -1, cached or forced.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigSyncJobTest {

    @Test
    public void syncWithoutNetworkAnswersOffline() {
        List<Integer> codes = new ArrayList<>();
        SyncManager.getInstance().requestData(result -> codes.add(result.statusCode), false);
        SyncManager.getInstance().requestData(result -> codes.add(result.statusCode), true);
        assertEquals(List.of(-1, -1), codes);
    }

    /** The device report goes out once the ad-id request has answered, and carries the device's ad id. */
    @Test
    public void deviceReportCarriesTheAdIds() throws Exception {
        // a user who agreed to the privacy policy, on a device with an Android id (its settings name is hidden: "")
        PrivacyPolicyManager.getInstance().setAgreed(true, false);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "", "android-1");
        List<Request<?>> queued = new ArrayList<>();
        VolleyManager.getDefaultRequestQueue(RuntimeEnvironment.getApplication()).addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                queued.add(request);
            }
        });
        new AdReportClient(RuntimeEnvironment.getApplication()).reportDeviceInfo(null, null);
        ShadowLooper.idleMainLooper();
        assertEquals(1, queued.size());
        String body = new String(Base64.getDecoder().decode(BodyCompressor.decompressToString(queued.get(0).getBody())), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("android-1"));
    }

    /** A report date is written in the locale asked for, whichever locale formatted the same pattern before. */
    @Test
    public void datesFormatInTheLocaleAsked() {
        Date may = new Date(1684000000000L);
        assertEquals("May", DateFormatUtils.formatWithLocale(may, "MMMM", Locale.US));
        assertEquals("Mai", DateFormatUtils.formatWithLocale(may, "MMMM", Locale.GERMANY));
    }
}
