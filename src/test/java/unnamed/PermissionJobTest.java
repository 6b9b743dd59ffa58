package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvetor.jieya.permission.JYCheckPermissionActivity;
import com.syvetor.jieya.router.JYMainBusinessService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions as MainActivity starts it: the main service asks through the permission screen, which
 * answers it when the user allows; a denial is remembered, so for a day the main service no longer asks.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionJobTest {

    @Test
    public void permissionScreenIsShownUntilTheUserDenies() {
        List<String> calls = new ArrayList<>();
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onPermissionRequest() {
                calls.add("request");
            }

            @Override
            public void onPermissionGranted() {
                calls.add("granted");
            }
        };

        // With nothing decided yet, the service asks through the permission screen instead of
        // granting.
        new JYMainBusinessService().checkPermission(callback);
        assertEquals(List.of("request"), calls);
        // The screen is built without setup; its check answers the pending callback with granted.
        Robolectric.buildActivity(JYCheckPermissionActivity.class).get().checkStorageNotPhoneStateNeedPermission();
        assertEquals(List.of("request", "granted"), calls);

        JYCheckPermissionActivity screen = Robolectric.buildActivity(JYCheckPermissionActivity.class).get();
        // A denial finishes the screen and is remembered.
        screen.onStorageDenied();
        assertTrue(screen.isFinishing());

        calls.clear();
        // Once denied, the service skips the request and reports granted straight away.
        new JYMainBusinessService().checkPermission(callback);
        assertEquals(List.of("granted"), calls);
    }
}
