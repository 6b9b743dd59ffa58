package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Job 40: installed-app queries and app launch (PackageUtils). */
@RunWith(RobolectricTestRunner.class)
public class PackageTrackingJobTest {

    @Test
    public void listsUserAppsAndLaunchesAnInstalledOne() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(packageInfo("com.example.game", 0));
        pm.installPackage(packageInfo("com.android.system.ui", ApplicationInfo.FLAG_SYSTEM));
        ComponentName main = new ComponentName("com.example.game", "com.example.game.Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);

        assertTrue(PackageUtils.getUserInstalledPackages(app).contains("com.example.game"));
        assertFalse(PackageUtils.getUserInstalledPackages(app).contains("com.android.system.ui"));
        assertTrue(PackageUtils.isPackageInstalled(app, "com.example.game"));
        assertFalse(PackageUtils.isPackageInstalled(app, "com.example.absent"));

        assertTrue(PackageUtils.launchApp(app, "com.example.game"));
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
        assertFalse(PackageUtils.launchApp(app, "com.example.absent"));
    }

    private static PackageInfo packageInfo(String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        return info;
    }
}
