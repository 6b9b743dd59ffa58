/*
 * Tests PackageUtils against Robolectric's package manager and InstalledAppTracker's stored click
 * records. The first test installs a user app with a launcher activity and a system-flagged app,
 * then checks listing, presence and launching. The tracking tests feed AdSourceSession objects to
 * the tracker singleton. They then poll MMKV until the background save has written the JSON map of
 * package name to AdClickRecord, and read that map back through Gson.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Installed-app queries and app launch (PackageUtils); ad-app install tracking (InstalledAppTracker). */
@RunWith(RobolectricTestRunner.class)
public class PackageTrackingJobTest {

    @Test
    public void listsUserAppsAndLaunchesAnInstalledOne() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // Flag 0 marks a user app; FLAG_SYSTEM on the second makes it the one
        // getUserInstalledPackages must leave out.
        pm.installPackage(packageInfo("com.example.game", 0));
        pm.installPackage(packageInfo("com.android.system.ui", ApplicationInfo.FLAG_SYSTEM));
        ComponentName main = new ComponentName("com.example.game", "com.example.game.Main");
        // A MAIN/LAUNCHER filter on this activity gives the package a launch intent, which
        // launchApp needs to return true.
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);

        assertTrue(PackageUtils.getUserInstalledPackages(app).contains("com.example.game"));
        assertFalse(PackageUtils.getUserInstalledPackages(app).contains("com.android.system.ui"));
        assertTrue(PackageUtils.isPackageInstalled(app, "com.example.game"));
        assertFalse(PackageUtils.isPackageInstalled(app, "com.example.absent"));

        assertTrue(PackageUtils.launchApp(app, "com.example.game"));
        // The started intent must target the exact launcher component registered above.
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
        assertFalse(PackageUtils.launchApp(app, "com.example.absent"));
    }

    @Test
    public void tracksClickedAdAppsAndStoresTheirRecords() throws Exception {
        Map<String, AdClickRecord> stored = null;
        // One click at a time: the tracker's save thread reads the records that track() writes.
        for (String pkg : new String[] {"com.example.a", "com.example.b"}) {
            // The model field carries the app package; it comes back as the record's package name
            // and as the referrer's city field.
            TimedRecord source = new TimedRecord();
            source.setModel(pkg);
            source.setRequestId("req-" + pkg);
            source.setTitle("title-" + pkg);
            InstalledAppTracker.getInstance().track(AdSourceSession.create(source));
            // Waits for this package before tracking the next one, so each click is saved before
            // another is tracked.
            stored = awaitStored(pkg);
        }
        AdClickRecord record = stored.get("com.example.b");
        assertEquals("com.example.b", record.getAdAppPackageName());
        // The referrer is stored as JSON; reading it back as TimedRecord shows which source fields
        // carried over.
        TimedRecord referrer = GsonUtils.fromJson(record.getReferrer(), TimedRecord.class);
        assertEquals("com.example.b", referrer.getCity());
        assertEquals("req-com.example.b", referrer.getRequestId());
        assertEquals("title-com.example.b", referrer.getTitle6());
        // The first click's record must still be in the map after the second save.
        assertNotNull(stored.get("com.example.a"));
    }

    @Test
    public void storesEveryClickTrackedWhileTheSaveThreadChecksTheRecords() throws Exception {
        // 100 clicks are tracked back to back without waiting, so the save thread runs while
        // records are still being added.
        for (int i = 0; i < 100; i++) {
            TimedRecord source = new TimedRecord();
            source.setModel("com.example.burst" + i);
            InstalledAppTracker.getInstance().track(AdSourceSession.create(source));
        }
        // Waits for the last package only; the loop below then checks that all 100 are in the same
        // stored map.
        Map<String, AdClickRecord> stored = awaitStored("com.example.burst99");
        for (int i = 0; i < 100; i++) {
            assertNotNull("com.example.burst" + i, stored.get("com.example.burst" + i));
        }
    }

    /**
     * Polls up to 500 times at 20 ms, about 10 s, parsing the stored JSON each time. It returns
     * the last map read, which is null or lacks pkg if the save never lands.
     */
    private static Map<String, AdClickRecord> awaitStored(String pkg) throws InterruptedException {
        Map<String, AdClickRecord> stored = null;
        for (int i = 0; i < 500 && (stored == null || !stored.containsKey(pkg)); i++) {
            // Sleeps before each read because the save runs on another thread.
            Thread.sleep(20);
            stored = GsonUtils.fromJson(MmkvCache.getMmkv("").decodeString(""),
                    new TypeToken<Map<String, AdClickRecord>>() {}.getType());
        }
        return stored;
    }

    /**
     * Builds a minimal PackageInfo with an ApplicationInfo, since the flags live there.
     */
    private static PackageInfo packageInfo(String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        return info;
    }
}
