package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meldabex.jszm.R;
import com.syvetor.jieya.JYApplication;
import com.syvetor.jieya.router.JYMainBusinessService;
import com.syvetor.jieya.router.JYWebBusinessService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActivityLifecycleTracker;
import unnamed.AliasTargetTwo;
import unnamed.BuyFunction;
import unnamed.DeviceInfo;
import unnamed.DeviceInfoProvider;
import unnamed.ModuleRegistry;
import unnamed.ScreenAdapter;
import unnamed.SdkProxy;
import unnamed.UserService;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsOnTheManifestApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof JYApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.main_container));
    }

    @Test
    public void routesLeadToTheBusinessServices() {
        assertTrue(ARouter.getInstance().build(MainActivity.MAIN_SERVICE).navigation() instanceof JYMainBusinessService);
        assertTrue(ARouter.getInstance().build("/web_business/service/main").navigation() instanceof JYWebBusinessService);
    }

    /**
     * The start sequence registered the modules the code looks up (ClassAliasBootstrap + JYApplication), each made
     * once for this Application.
     */
    @Test
    public void startSequenceRegistersTheModules() {
        DeviceInfo deviceInfo = ModuleRegistry.getModule(DeviceInfo.class);
        assertTrue(deviceInfo instanceof DeviceInfoProvider);
        assertSame(RuntimeEnvironment.getApplication(), deviceInfo.getApplication());
        assertTrue(ModuleRegistry.getModule(UserService.class) instanceof SdkProxy);
        assertTrue(ModuleRegistry.getModule(BuyFunction.class) instanceof AliasTargetTwo);
    }

    /** The start's attach sets ScreenAdapter up: a 480-wide portrait design width scales to the screen's width. */
    @Test
    public void startScalesTheDesignWidthToTheScreen() {
        assertEquals(ScreenAdapter.getScreenWidth(), ScreenAdapter.scaleWidth(480));
    }

    /** The start registers ActivityLifecycleTracker, which follows the page on top. */
    @Test
    public void lifecycleTrackerFollowsTheLauncher() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(activity, ActivityLifecycleTracker.getCurrentActivity());
    }

    /**
     * The start installs AppEventBusIndex into the default bus: an indexed subscriber is looked up by its method names,
     * which are hidden (""), so registering MainActivity fails on the index instead of scanning the class.
     */
    @Test
    public void defaultBusLooksSubscribersUpInTheIndex() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        EventBusException e = assertThrows(EventBusException.class, () -> EventBus.getDefault().register(activity));
        assertTrue(e.getMessage().startsWith("Could not find subscriber method in class " + MainActivity.class.getName()));
    }
}
