/*
 * Registers one ad source entry with AdPlatformRegistry when the app starts through androidx App
 * Startup. create hands off to initialize, which passes the entry built by buildAdSourceInfo to
 * AdPlatformRegistry.registerConfig and then reports TRUE. The entry pairs AdLoaderProvider as
 * declaring class with AdSdkInitializer as return type, plus method name and signature strings
 * from StringDecoder.decode.
 */
package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderProvider;
import unnamed.AdPlatformRegistry;
import unnamed.AdSdkInitializer;
import unnamed.AdSourceEntry;
import unnamed.StringDecoder;

public class B implements Initializer<Boolean> {
    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // This Boolean becomes the initializer's result; it is TRUE whenever initialize returns
        // normally, and any exception from the registry call propagates out of create instead.
        Boolean result = initialize(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520651L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        // An empty list means App Startup need not run any other initializer before this one; the
        // list from Collections.emptyList is immutable.
        List<Class<? extends Initializer<?>>> dependencies = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520651L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dependencies;
    }

    @NonNull
    public Boolean initialize(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        //百度广告注册
        AdPlatformRegistry.registerConfig(buildAdSourceInfo());
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520651L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a fresh AdSourceEntry on each call and caches nothing, so calling initialize twice
     * hands the registry two separate entries.
     */
    private AdSourceEntry buildAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        AdSourceEntry adSourceInfo = new AdSourceEntry();
        adSourceInfo.methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        adSourceInfo.declaringClass = AdLoaderProvider.class;
        adSourceInfo.returnType = AdSdkInitializer.class;
        adSourceInfo.modifiers = 30001;
        adSourceInfo.signature = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520651L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceInfo;
    }
}
