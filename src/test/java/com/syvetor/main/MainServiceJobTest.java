package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MainParams;

/**
 * MainActivity hands its start intent to the main business service, which posts the page address as a sticky
 * MainParams once the main page is shown, and only once per intent.
 */
@RunWith(RobolectricTestRunner.class)
public class MainServiceJobTest {

    @Test
    public void startIntentAddressIsPostedOnceWhenTheMainPageShows() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("", "page://home");
        // pause().resume() shows the main page a second time; the address must still be posted
        // only once.
        Robolectric.buildActivity(MainActivity.class, intent).setup().pause().resume();
        // Posting goes through the main looper, so it is idled before the sticky event is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Removing it lets the second check see whether the second resume posted it again.
        MainParams params = EventBus.getDefault().removeStickyEvent(MainParams.class);
        assertEquals("page://home", params.mainParams);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(EventBus.getDefault().getStickyEvent(MainParams.class));
    }
}
