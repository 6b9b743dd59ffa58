/*
 * Read-only contract of configuration values. Every member is a getter with no arguments, and the
 * interface holds no state and needs no call order, so each value comes straight from whatever
 * implementation is supplied. Most values are strings. The counts and limits are int, the cache
 * timeout is a long, getApplication returns the Application and getDefaultScale returns a boxed
 * Float.
 */
package com.syvetor.basis.config;

import android.app.Application;

/**
 * The app's configuration parameters as the host framework asks them (ids, keys, channel, limits, server values);
 * AppConfigImpl answers them.
 */
public interface AppConfig {
    String getSecretKey();

    /**
     * This is a separate int from getMaxRetry. Nothing here ties the two together, so neither
     * bounds the other unless the implementation makes it so.
     */
    int getRetryCount();

    String getChannelId();

    String getAppId();

    String getSplashId();

    String getBannerId();

    int getMaxRetry();

    String getInterstitialId();

    String getChannelWithFallback();

    String getVideoId();

    String getRewardId();

    String getDefaultChannel();

    int getVersionCode();

    String getNativeId();

    Application getApplication();

    String getFeedId();

    String getDrawId();

    String getMetaValue();

    String getServerUrl();

    String getExtraParamA();

    String getExtraParamB();

    String getExtraParamC();

    String getExtraParamD();

    String getExtraParamE();

    String getExtraParamF();

    String getExtraParamG();

    int getDefaultLimit();

    String getExtraParamH();

    String getExtraParamI();

    String getExtraParamJ();

    String getExtraParamK();

    String getExtraParamL();

    String getExtraParamM();

    String getExtraParamN();

    /**
     * The result is a boxed Float, so an implementation may return null. Assigning it straight to
     * a float unboxes it, which throws NullPointerException on null, so check it before unboxing.
     */
    Float getDefaultScale();

    String getExtraParamO();

    String getExtraParamP();

    String getExtraParamQ();

    String getExtraParamR();

    String getExtraParamS();

    String getExtraParamT();

    String getExtraParamU();

    String getExtraParamV();

    String getExtraParamW();

    String getExtraParamX();

    String getExtraParamY();

    String getExtraParamZ();

    String getNullableParam();

    String getExtraParamAa();

    String getExtraParamAb();

    String getExtraParamAc();

    String getExtraParamAd();

    String getExtraParamAe();

    String getExtraParamAf();

    String getExtraParamAg();

    long getCacheTimeoutMillis();

    String getExtraParamAh();

    String getExtraParamAi();

    String getExtraParamAj();

    String getExtraParamAk();

    String getExtraParamAl();

    String getNullableParamB();

    String getExtraParamAm();

    String getExtraParamAn();

    String getExtraParamAo();

    String getExtraParamAp();
}
