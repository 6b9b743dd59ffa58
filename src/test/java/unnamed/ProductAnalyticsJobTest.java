package unnamed;

import static org.junit.Assert.assertEquals;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The home-page event asked for before the app-start event is held back and sent right after it. */
@RunWith(RobolectricTestRunner.class)
public class ProductAnalyticsJobTest {

    @Test
    public void homePageEventWaitsForAppStart() throws Exception {
        SensorsDataAPI.sharedInstance().enableDataCollect();
        // Clears state left by earlier tests, so the app-start event counts as not yet sent.
        AnalyticsEvents.resetState();
        AnalyticsEvents.setSplashAdPassState("splash-passed");
        AnalyticsEvents.setHomePage("home-type", null);
        int before = SensorsDataAPI.sharedInstance().getTrackedEvents().size();

        // Before app start, the home-page event is held back, so the tracked list does not grow.
        AnalyticsEvents.trackHomePage();
        assertEquals(before, SensorsDataAPI.sharedInstance().getTrackedEvents().size());

        // App start sends its own event first and then the held home-page event: two new events,
        // in that order.
        AnalyticsEvents.trackAppStart();
        List<JSONObject> events = SensorsDataAPI.sharedInstance().getTrackedEvents();
        assertEquals(before + 2, events.size());
        // hidden keys are all "": the last value put wins, which tells the two events apart
        assertEquals("splash-passed", events.get(before).getJSONObject("properties").getString(""));
        assertEquals("home-type", events.get(before + 1).getJSONObject("properties").getString(""));
    }
}
