/*
 * Startup initializer that installs a crash-restart handler, runs the base initialization, and
 * then hands a filled AdRequestParams to the ad component. The auto-start check stays off except
 * on one channel.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class AppInitializer3 extends BaseInitializer {

    public AppInitializer3(Application application) {
        super(application);
    }

    @Override
    public void initialize() {
        new CrashRestartHandler().installHandler();

        super.initialize();

        AdRequestParams adRequestParams = new AdRequestParams();
        // Defaults to false; it can only become true on the alt-channel-five path, when the
        // decoded value differs from AdConstants5.currency.
        adRequestParams.checkAutoStart = false;
        // 是否检查允许自启动开关
        if (ChannelChecker.isAltChannelFive(context)) {
            boolean equals = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(AdConstants5.currency);
            adRequestParams.checkAutoStart = !equals;
        }
        adRequestParams.context = AppContext.getContext();
        adRequestParams.startupHelper = new StartupHelper();
        // The helper is started before init, so the ad component receives a helper that is already
        // running.
        adRequestParams.startupHelper.start();
        ComponentManager.ComponentAccessor.getInstance().getAdComponent().init(adRequestParams);
    }
}
