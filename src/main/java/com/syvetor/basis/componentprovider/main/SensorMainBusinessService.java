/*
 * Partial implementation of the main business service that fills four callbacks with Sensors
 * Analytics work: it reports app info on resume, enables data collection once privacy is agreed,
 * and tracks splash ad show and finish events with the JSON it is given. Concrete app services
 * extend it for the rest.
 */
package com.syvetor.basis.componentprovider.main;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

import unnamed.AppHelper;
import unnamed.SensorsAnalyticsHelper;
import unnamed.StringDecoder;

/**
 * 主业务服务的神策埋点部分: 前台、隐私同意与开屏广告的埋点, 其余由具体 App 实现
 */
public abstract class SensorMainBusinessService implements IMainBusinessService {
    /**
     * Event names are decoded once when the class loads and reused for every event.
     */
    private static final String EVENT_SPLASH_AD_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_SPLASH_AD_FINISH = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void onAppResume() {
        SensorsAnalyticsHelper.reportAppInfo(AppHelper.getApplication());
    }

    @Override
    public void onPrivacyAgreed() {
        // Data collection is switched on only from this privacy-agreed callback.
        SensorsDataAPI.sharedInstance().enableDataCollect();
    }

    @Override
    public void onSplashAdShow(JSONObject json) {
        SensorsAnalyticsHelper.trackEvent(EVENT_SPLASH_AD_SHOW, json);
    }

    @Override
    public void onSplashAdFinish(JSONObject json) {
        SensorsAnalyticsHelper.trackEvent(EVENT_SPLASH_AD_FINISH, json);
    }
}
