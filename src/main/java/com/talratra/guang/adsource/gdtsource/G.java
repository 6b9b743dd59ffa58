/*
 * Registers the ad source entry built by newAdSourceInfo with AdPlatformRegistry during app start
 * through androidx App Startup. create calls initialize, which registers the entry and returns
 * TRUE; dependencies is empty, so nothing has to be initialized first. The entry names
 * AdLoaderFactory4 as declaring class and GdtInitHelper as return type.
 */
package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderFactory4;
import unnamed.AdPlatformRegistry;
import unnamed.AdSourceEntry;
import unnamed.GdtInitHelper;
import unnamed.StringDecoder;

public class G implements Initializer<Boolean> {
    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // create's result is whatever initialize returns, which is TRUE unless an exception
        // escapes the registry call.
        Boolean result = initialize(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520597L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        // The immutable empty list tells App Startup that no other initializer has to run first.
        List<Class<? extends Initializer<?>>> dependencies = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520597L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dependencies;
    }

    @NonNull
    public Boolean initialize(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        //优量汇广告注册
        AdPlatformRegistry.registerConfig(newAdSourceInfo());
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520597L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Creates and fills a new AdSourceEntry on each call; nothing is stored on the initializer
     * itself.
     */
    private AdSourceEntry newAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        AdSourceEntry adSourceEntry=new AdSourceEntry();
        adSourceEntry.methodName=StringDecoder.decode(new byte[]{},new byte[]{});
        adSourceEntry.declaringClass=AdLoaderFactory4.class;
        adSourceEntry.returnType= GdtInitHelper.class;
        // Set to 30002, as in k, while B and C use 30001.
        adSourceEntry.modifiers= 30002;
        adSourceEntry.signature=StringDecoder.decode(new byte[]{},new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520597L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceEntry;
    }
}
