/*
 * Registers an ad source entry with AdPlatformRegistry at app start through androidx App Startup.
 * Unlike the other initializers here, initialize takes no Context and builds the entry inline:
 * AdLoaderFactoryImpl as declaring class, AdSdkManager as return type, modifiers 30001, and a
 * decoded method name and signature, then hands it to registerConfig.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderFactoryImpl;
import unnamed.AdPlatformRegistry;
import unnamed.AdSdkManager;
import unnamed.AdSourceEntry;
import unnamed.StringDecoder;

public class C implements Initializer<Boolean> {
    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // The Context supplied by App Startup is not forwarded, because initialize has no
        // parameter for it.
        Boolean result = initialize();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        // Declaring no prerequisites means App Startup imposes no order between this initializer
        // and the other ad source initializers.
        List<Class<? extends Initializer<?>>> dependencies = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dependencies;
    }

    @NonNull
    public Boolean initialize() {
        long startTime = System.currentTimeMillis();
        //穿山甲广告注册
        AdSourceEntry adSourceInfo = new AdSourceEntry();
        // All five fields are assigned before registerConfig below, so the registry receives a
        // complete entry; a new entry is created on every call.
        adSourceInfo.methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        adSourceInfo.declaringClass = AdLoaderFactoryImpl.class;
        adSourceInfo.returnType = AdSdkManager.class;
        adSourceInfo.modifiers = 30001;
        adSourceInfo.signature = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdPlatformRegistry.registerConfig(adSourceInfo);
        // TRUE is returned whenever registration returns normally; a failure inside registerConfig
        // surfaces as an exception, not as FALSE.
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520664L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
