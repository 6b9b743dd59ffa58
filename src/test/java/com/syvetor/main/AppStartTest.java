package com.syvetor.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meldabex.jszm.R;
import com.syvetor.jieya.JYApplication;
import com.syvetor.jieya.router.JYMainBusinessService;
import com.syvetor.jieya.router.JYWebBusinessService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
